/*
 * Starts the game as the desktop launcher does and checks its state once the menu screen is
 * attached.
 */
package es.quaterel.egghatchsimulator;

import static es.quaterel.egghatchsimulator.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import es.quaterel.egghatchsimulator.util.AssetLoader;

/**
 * The start, as DesktopLauncher does it.
 */
public class StartTest {

	@After
	public void close() throws Exception {
		quit();
	}

	@Test
	public void startLoadsTheAssetsShowsTheSplashAndLoopsTheMusic() throws Exception {
		start();
		// The loader logs how many textures it read, and 150 are expected.
		assertTrue(log().contains("AssetLoader: Se han cargado 150 texturas de pokemon"));
		assertEquals(1, count("Tracker: screen es.quaterel.egghatchsimulator.Splash"));
		assertTrue(onRender(() -> world().inSplash()));
		// The music must loop at volume 0.3, allowing a tiny float error.
		assertTrue(onRender(() -> AssetLoader.mp3Music.isLooping()));
		assertEquals(0.3f, onRender(() -> AssetLoader.mp3Music.getVolume()), 0.0001f);
	}
}
