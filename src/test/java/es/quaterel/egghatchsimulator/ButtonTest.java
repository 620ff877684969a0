/*
 * Drives Button with null textures over the 5x5 area from (10,10) to (15,15), where (12,12) lies
 * inside and (20,20) lies outside.
 */
package es.quaterel.egghatchsimulator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import es.quaterel.egghatchsimulator.ui.Button;

/**
 * The touch rule that every menu button rests on.
 */
public class ButtonTest {

	@Test
	public void touchedOnlyByADownAndUpInsideUntilTheNextTouchOrRestart() {
		Button boton = new Button("boton", 10f, 10f, 5f, 5f, null, null);
		// A down inside then an up outside does not count, and neither does the reverse, since a
		// down outside leaves the button unpressed.
		boton.isTouchDown(12f, 12f);
		boton.isTouchUp(20f, 20f);
		assertFalse(boton.isTouched());
		boton.isTouchDown(20f, 20f);
		boton.isTouchUp(12f, 12f);
		assertFalse(boton.isTouched());

		boton.isTouchDown(12f, 12f);
		assertFalse(boton.isTouched());
		boton.isTouchUp(12f, 12f);
		assertTrue(boton.isTouched());
		// Any new down, even outside, clears the previous touch.
		boton.isTouchDown(20f, 20f);
		assertFalse(boton.isTouched());

		boton.isTouchDown(12f, 12f);
		// restart() drops the press, so the later up inside finds nothing to complete.
		boton.restart();
		boton.isTouchUp(12f, 12f);
		assertFalse(boton.isTouched());
	}
}
