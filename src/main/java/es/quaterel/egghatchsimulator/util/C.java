/*
 * Holds shared constants: the log tag, the 135 by 255 game area, the splash delay, one shared
 * Random, the screen size and positions for the three egg buttons.
 */
package es.quaterel.egghatchsimulator.util;

import com.badlogic.gdx.Gdx;

import java.util.Random;

/**
 * 
 * Constantes del juego
 *
 */
public class C {

	// Log Key
	public static final String LogKeyDebug = "EggHatchSimulator";

	// Base screen size
	public static final int baseWidth	= 135;
	public static final int baseHeight	= 255;

	public static final int gameWidth	= baseWidth;
	public static final int gameHeight	= baseHeight;

	// Temporizadores
	public static final float splashTimer = 2.0f;
	
	/**
	 * One Random for the whole game, seeded once when C initialises.
	 */
	public static final Random random = new Random();
	
	/**
	 * Read once when C initialises, so the graphics backend must be up by then, and later resizes
	 * are not reflected. Using LogKeyDebug alone does not trigger that step, since a constant
	 * String is inlined by the compiler.
	 */
	public static final int scrWidth = Gdx.graphics.getWidth();
	public static final int scrHeight = Gdx.graphics.getHeight();
	
	public static final float[] egg2_ui_pos = new float[]{15, 235};
	public static final float[] egg5_ui_pos = new float[]{53, 235};
	public static final float[] egg10_ui_pos = new float[]{90, 235};
	
	public static final float[] egg2_ui_area = new float[]{15, 235, 40, 15};
	public static final float[] egg5_ui_area = new float[]{53, 235, 38, 15};
	public static final float[] egg10_ui_area = new float[]{93, 235, 40, 15};
}
