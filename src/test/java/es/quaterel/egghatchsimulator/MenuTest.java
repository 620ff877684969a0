/*
 * Plays the menu through GameHarness taps in 135x255 coordinates and reads world and renderer
 * state on the game thread, so each check sees what a frame has already processed. One game runs
 * for the whole class. Each test starts from a new MenuScreen that has already left the splash,
 * and because newMenu() restarts the log, count() sees only that test's tracker lines.
 */
package es.quaterel.egghatchsimulator;

import static es.quaterel.egghatchsimulator.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import aurelienribon.tweenengine.TweenManager;
import es.quaterel.egghatchsimulator.util.AssetLoader;
import es.quaterel.egghatchsimulator.util.C;

/**
 * The menu, tapped as a person would.
 */
public class MenuTest {

	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	@Before
	public void freshMenu() throws Exception {
		newMenu();
		toMenu();
	}

	@AfterClass
	public static void close() throws Exception {
		quit();
	}

	/**
	 * The three egg buttons sit along y=242, and any value other than 2 or 5 taps the 10 km one.
	 */
	private void tapEgg(int km) throws Exception {
		tap(km == 2 ? 30 : km == 5 ? 73 : 113, 242);
	}

	private void openChooser() throws Exception {
		tap(20, 37);
		waitFor(() -> world().isUi_poke_selector_visible());
	}

	/**
	 * Taps a grid spaced 26 across and 21 down from (6,39), offset 9 into each cell; column 1, row
	 * 0 lands on (41,48).
	 */
	private void tapCell(int c, int r) throws Exception {
		tap(6 + 26 * c + 9, 39 + 21 * r + 9);
	}

	private void tapOK() throws Exception {
		tap(68, 227);
	}

	private int pokemonActual() throws Exception {
		return onRender(() -> renderer().getPokemonSeleccionado());
	}

	private boolean hayPokemonSeleccionado() throws Exception {
		return onRender(() -> renderer().hayPokemonSeleccionado());
	}

	/**
	 * Only the region's x and y are compared, not its size.
	 */
	private void assertShows(TextureRegion region, String sprite) throws Exception {
		Sprite s = rendererValue(sprite);
		assertEquals(region.getRegionX(), s.getRegionX());
		assertEquals(region.getRegionY(), s.getRegionY());
	}

	/**
	 * The egg counts as shaking while the tween manager still holds a tween whose target is the
	 * egg sprite.
	 */
	private boolean eggShakes() throws Exception {
		return onRender(() -> ((TweenManager) field(renderer(), "tweenManager")).containsTarget(field(renderer(), "egg")));
	}

	@Test
	public void eggButtonsChangeTheEggAndASmallerEggClearsTheChoice() throws Exception {
		tapEgg(5);
		// The 5 km egg is index 1 in the world's selection.
		assertEquals(1, (int) onRender(() -> world().getEggSeleccionado()));
		assertShows(AssetLoader.huevo_azul, "egg");
		assertEquals(C.egg5_ui_area[0], GameHarness.<Sprite>rendererValue("egg_selector").getX(), 0f);

		tapEgg(10);
		assertShows(AssetLoader.huevo_rojo, "egg");
		assertEquals(C.egg10_ui_area[0], GameHarness.<Sprite>rendererValue("egg_selector").getX(), 0f);
		openChooser();
		tapCell(0, 0);
		tapOK();
		assertTrue(hayPokemonSeleccionado());

		// Moving from 10 km to the smaller 2 km egg drops the choice and resets the selected index
		// to -1.
		tapEgg(2);
		assertShows(AssetLoader.huevo_verde, "egg");
		assertEquals(C.egg2_ui_area[0], GameHarness.<Sprite>rendererValue("egg_selector").getX(), 0f);
		assertFalse(hayPokemonSeleccionado());
		assertEquals(-1, pokemonActual());
	}

	@Test
	public void eggHatchesOneOfItsPoolAndATouchOnTheResultOnlyClosesIt() throws Exception {
		tapEgg(5);
		// (67,172) taps the egg itself, which starts the shake before the result panel appears.
		tap(67, 172);
		assertTrue(eggShakes());
		waitFor(() -> world().isUi_mid_visible());
		int nPokemon = pokemonActual();
		// The selected value is zero-based while getNumPokemon is one-based, hence the +1; the
		// result must come from the 5 km pool.
		assertTrue(AssetLoader.lista5.stream().anyMatch(p -> p.getNumPokemon() == nPokemon + 1));
		assertShows(AssetLoader.lTPokemons.get(nPokemon), "pokemon");
		// A plain hatch counts a single try and the egg's own 5 km.
		assertEquals(5, (int) rendererValue("kilometros"));
		assertEquals(1, (int) rendererValue("nIntentos"));
		assertEquals(1, count("Tracker: hatch"));

		// Tocar el propio huevo solo cierra el panel
		tap(67, 172);
		assertFalse(onRender(() -> world().isUi_mid_visible()));
		assertFalse(eggShakes());
		assertEquals(1, count("Tracker: hatch"));
	}

	@Test
	public void chooserPicksFromTheGridAndOKKeepsTheChoice() throws Exception {
		openChooser();
		tapCell(1, 0);
		// Cell (1,0) on the first page is entry 1 of the 2 km pool, stored as its number minus
		// one.
		assertEquals(AssetLoader.lista2.get(1).getNumPokemon() - 1, pokemonActual());
		tapOK();
		assertFalse(onRender(() -> world().isUi_poke_selector_visible()));
		assertTrue(hayPokemonSeleccionado());
		// assertSame checks that the renderer holds the very region from lTPokemons, not an equal
		// copy.
		assertSame(AssetLoader.lTPokemons.get(AssetLoader.lista2.get(1).getNumPokemon() - 1), rendererValue("trPokemonActual"));

		// Reabrir borra la elección; la flecha no pagina el huevo de 2 km; una celda vacía no elige
		openChooser();
		assertFalse(hayPokemonSeleccionado());
		assertEquals(-1, pokemonActual());
		// (108,227) is the right arrow.
		tap(108, 227);
		assertEquals(0, (int) rendererValue("paginaSelector"));
		// Cell (3,2) holds an entry but (4,2) does not, so the second tap clears the choice and
		// the preview falls back to the shadowBulbasur region.
		tapCell(3, 2);
		assertTrue(hayPokemonSeleccionado());
		tapCell(4, 2);
		assertFalse(hayPokemonSeleccionado());
		assertEquals(-1, pokemonActual());
		assertSame(AssetLoader.shadowBulbasur, rendererValue("trPokemonActual"));
	}

	@Test
	public void arrowsPageTheBiggerPools() throws Exception {
		tapEgg(10);
		openChooser();
		// On the 10 km pool the right arrow moves to page 1, whose first cell is entry 40.
		tap(108, 227);
		assertEquals(1, (int) rendererValue("paginaSelector"));
		tapCell(0, 0);
		assertEquals(AssetLoader.lista10.get(40).getNumPokemon() - 1, pokemonActual());
		// A second right arrow stays on page 1, and (28,227) is the left arrow back to page 0.
		tap(108, 227);
		assertEquals(1, (int) rendererValue("paginaSelector"));
		tap(28, 227);
		assertEquals(0, (int) rendererValue("paginaSelector"));
		tapCell(0, 0);
		assertEquals(AssetLoader.lista10.get(0).getNumPokemon() - 1, pokemonActual());
	}

	@Test
	public void eggHatchesUntilTheChosenPokemon() throws Exception {
		// Slowpoke, elegido en el huevo de 5 km, se queda al pasar al de 10 km
		tapEgg(5);
		openChooser();
		tapCell(3, 6);
		assertEquals("Slowpoke", AssetLoader.lista5.get(33).getNombre());
		// Cell (3,6) is entry 33 of the 5 km pool, stored as index 78.
		assertEquals(78, pokemonActual());
		tapOK();
		tapEgg(10);
		// Moving to the larger 10 km egg keeps the choice, unlike the move to a smaller egg.
		assertTrue(hayPokemonSeleccionado());

		tap(67, 172);
		waitFor(() -> world().isUi_mid_visible());
		// The hatch repeats until the chosen index comes up.
		assertEquals(78, pokemonActual());
		assertShows(AssetLoader.lTPokemons.get(78), "pokemon");
		int nIntentos = rendererValue("nIntentos");
		assertTrue(nIntentos >= 1);
		// Each try adds the egg's 10 km, so the distance is always tries times 10.
		assertEquals(nIntentos * 10, (int) rendererValue("kilometros"));
		// Reaching the chosen entry logs the selected hatch once, apart from the plain hatch line.
		assertEquals(1, count("Tracker: hatch seleccionado"));

		// Clefairy, elegido en el huevo de 2 km, nace también en los de 5 y 10 km
		tap(67, 172);
		tapEgg(2);
		openChooser();
		// Cell (4,1) of the 2 km pool; the loop expects index 34 from both larger eggs, one egg
		// tap to hatch and one to close the result.
		tapCell(4, 1);
		tapOK();
		for (int km : new int[] {5, 10}) {
			tapEgg(km);
			tap(67, 172);
			waitFor(() -> world().isUi_mid_visible());
			assertEquals(34, pokemonActual());
			tap(67, 172);
		}
	}

	@Test
	public void helpStaysOpenUntilTheNextTouch() throws Exception {
		// (124,14) is the help button, and the panel must stay visible across several frames, not
		// just the next one.
		tap(124, 14);
		for (int i = 0; i < 5; i++) {
			assertTrue(onRender(() -> world().isUi_info_visible()));
		}
		// A touch elsewhere on screen closes the panel.
		tap(67, 60);
		for (int i = 0; i < 5; i++) {
			assertFalse(onRender(() -> world().isUi_info_visible()));
		}
		// Opening help logs its tracker line only once.
		assertEquals(1, count("Tracker: help"));
	}
}
