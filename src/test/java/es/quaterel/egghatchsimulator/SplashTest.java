/*
 * Checks both ways out of the splash on a game started just for this test, which quit() ends
 * afterwards.
 */
package es.quaterel.egghatchsimulator;

import static es.quaterel.egghatchsimulator.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/**
 * Leaving the splash.
 */
public class SplashTest {

	@After
	public void close() throws Exception {
		quit();
	}

	@Test
	public void splashEndsAfterTwoSecondsOrOnATouch() throws Exception {
		start();
		// At one second the splash is still up; it ends by itself only once splashTimer reaches 2.
		Thread.sleep(1000);
		assertTrue(onRender(() -> world().inSplash()));
		waitFor(() -> !world().inSplash());
		assertTrue((float) field(world(), "splashTimer") >= 2f);
		assertEquals(1, count("Tracker: screen es.quaterel.egghatchsimulator.Main"));

		// A new menu returns to the splash, and a tap away from every button leaves it before two
		// seconds.
		newMenu();
		tap(132, 100);
		assertFalse(onRender(() -> world().inSplash()));
		assertTrue((float) field(world(), "splashTimer") < 2f);
		// newMenu() restarted the log, so this single line belongs to the second menu.
		assertEquals(1, count("Tracker: screen es.quaterel.egghatchsimulator.Main"));
	}
}
