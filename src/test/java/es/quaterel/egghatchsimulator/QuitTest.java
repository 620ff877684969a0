/*
 * Starts its own game, leaves the splash and closes the window the way a user would, then checks
 * what disposing left behind: the log line, every listed texture handle set to 0 and the three egg
 * pools set to null.
 */
package es.quaterel.egghatchsimulator;

import static es.quaterel.egghatchsimulator.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;

import es.quaterel.egghatchsimulator.util.AssetLoader;

/**
 * Closing the window.
 */
public class QuitTest {

	@Test
	public void closingTheWindowDisposesTheAssets() throws Exception {
		start();
		toMenu();
		quit();
		assertTrue(log().contains("[EggHatchSimulator] DISPOSE"));
		for (Texture texture : new Texture[] { AssetLoader.splashTexture, AssetLoader.textures,
				AssetLoader.eggTexture, AssetLoader.pokemons, AssetLoader.font.getRegion().getTexture() }) {
			// A libGDX texture reports handle 0 once its GL object has been deleted.
			assertEquals(0, texture.getTextureObjectHandle());
		}
		assertNull(AssetLoader.lista2);
		assertNull(AssetLoader.lista5);
		assertNull(AssetLoader.lista10);
	}
}
