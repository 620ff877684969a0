/*
 * Runs the menu screen's logic once per frame. update() first runs a splash timer, and once a
 * touch or the timeout moves the state to MENU_HATCH it polls named buttons from MenuInputHandler
 * and forwards each hit to MenuRenderer. The class holds the selected egg index and three panel
 * flags that decide which buttons are checked. Each handled touch is followed by input.restart().
 * setRenderer must be called before the first menu-state update, because updateMenu uses the
 * renderer.
 */
package es.quaterel.egghatchsimulator.world;

import es.quaterel.egghatchsimulator.EggHatchSimulator;
import es.quaterel.egghatchsimulator.enums.MenuState;
import es.quaterel.egghatchsimulator.input.MenuInputHandler;
import es.quaterel.egghatchsimulator.renderer.MenuRenderer;
import es.quaterel.egghatchsimulator.util.C;

import java.util.Random;

public class MenuWorld {
	
	private MenuRenderer renderer;
	/**
	 * Starts in SPLASH, and updateSplash only ever changes it to MENU_HATCH, so the splash is
	 * never shown again.
	 */
	private MenuState currentState = MenuState.SPLASH;
	private MenuInputHandler input;
	private float splashTimer;
	// Mapear eggSeleccionado de la siguiente manera:
	// -> 0 es egg de 2km
	// -> 1 es egg de 5km
	// -> 2 es egg de 10km
	private int eggSeleccionado;
	private Random randomGenerator;
	
	private boolean ui_mid_visible;
	private boolean ui_poke_selector_visible;
	private boolean ui_info_visible;
	
	
	public MenuWorld(MenuInputHandler _input) {
		input = _input;
		splashTimer = 0.0f;
		eggSeleccionado = 0;
		randomGenerator = new Random();
		ui_mid_visible = false;
		ui_poke_selector_visible = false;
		ui_info_visible = false;
	}
	
	public void update(float delta) {
		// Every state other than SPLASH is handled by updateMenu.
		switch(currentState) {
			case SPLASH:
				updateSplash(delta);
			break;
			default:
				updateMenu(delta);
		}
	}
	
	public void updateSplash(float delta) {
		splashTimer += delta;
		// Either a touch or the accumulated delta reaching the limit ends the splash; the tracker
		// call runs only once because the state leaves SPLASH right away.
		if (input.isTouchDown() || (splashTimer >= C.splashTimer) ) {
			currentState = MenuState.MENU_HATCH;
			EggHatchSimulator.actionResolver.setTrackerScreenName("es.quaterel.egghatchsimulator.Main");
		}
	}
	
	public void updateMenu(float delta) {

		// Egg buttons are polled only while the selector panel is closed.
		if ( !ui_poke_selector_visible ) {
			
			if ( input.getBoton("egg2_ui").isTouched()) {

				// Si el cambio es desde el egg5 o desde el egg10, 
				// primero los restauramos
				if ( renderer.hayPokemonSeleccionado() && eggSeleccionado > 0 ) {
					renderer.setPokemonSeleccionado(-1);
					renderer.setPokemonSeleccionadoFalse();
				}
				
				// Example: at index 2 with a Pokémon chosen, the check above clears the choice
				// before index 0 is set; tapping egg2 again while already at 0 keeps the choice.
				eggSeleccionado = 0;
				renderer.cambiarHuevo(eggSeleccionado);
				input.restart();
				
			} else if ( input.getBoton("egg5_ui").isTouched()) {

				// Si el cambio es desde el egg10, primero los restauramos
				if ( renderer.hayPokemonSeleccionado() && eggSeleccionado > 1 ) {
					renderer.setPokemonSeleccionado(-1);
					renderer.setPokemonSeleccionadoFalse();
				}
				
				// Only a move down from index 2 clears the choice here; coming from 0 or 1, it is
				// kept.
				eggSeleccionado = 1;
				renderer.cambiarHuevo(eggSeleccionado);
				input.restart();
				
			} else if ( input.getBoton("egg10_ui").isTouched()) {
				eggSeleccionado = 2;
				renderer.cambiarHuevo(eggSeleccionado);
				input.restart();
			}
			
		} 
		
		if ( !ui_poke_selector_visible ) {
			if ( input.getBoton("miniSelector").isTouched() ) {
				renderer.arrancarUiPokeSelector();
				input.restart();
			}
		}
		
		if (ui_poke_selector_visible ) {

			// OK closes the selector through the renderer, and the paging arrows are checked only
			// when OK was not touched.
			if ( input.getBoton("ui_select_OK").isTouched() ) {
				renderer.resetUIPokeSelector();
				input.restart();
			} else {

				// Solo se pasa de página fuera del egg de 2km
				if ( eggSeleccionado != 0 ) {
				
					if ( input.getBoton("ui_select_dcha").isTouched() ) {
						renderer.siguientePagina();
						input.restart();
					} else if ( input.getBoton("ui_select_izda").isTouched() ) {
						renderer.anteriorPagina();
						input.restart();
					}
				}
			}
			
			// Polled on every frame that the selector is open; a non-null result holds two values
			// that go straight to seleccionarPokemon.
			Integer[] salida = input.isButtonTouched();
			if ( salida != null ) {
				renderer.seleccionarPokemon(salida[0], salida[1]);
				input.restart();
			}
		} 
		
		
		if ( !ui_info_visible ) {
			
			if ( input.getBoton("info").isTouched() ) {
				EggHatchSimulator.actionResolver.setTrackerHelp();
				ui_info_visible = true;
				input.restart();
			}
			
		} 
		
		// The touch that opened the panel was reset above, so only a later touch closes it.
		if ( ui_info_visible ) {
			if ( input.isTouchDown() )
				ui_info_visible = false;
		}

		// A touch anywhere closes the middle panel and is consumed, so the egg button in the else
		// branch is not checked on that frame.
		if ( ui_mid_visible ) {
			if ( input.isTouchDown() ) {
				ui_mid_visible = false;
				renderer.resetUIMiddle();
				input.restart();
			}
		}
		else if ( input.getBoton("egg").isTouched()) {

			// Si está seleccionado ya un pokemon, significa que el shake
			// se hará sobre ese pokemon, sin necesidad de hacer fullRandom
			if ( !renderer.hayPokemonSeleccionado() ) {
				EggHatchSimulator.actionResolver.setTrackerHatchEvent();
				renderer.iniciarShakeEggFullRandom();
			} else {
				EggHatchSimulator.actionResolver.setTrackerHatchEventSeleccionado();
				renderer.iniciarShakeEggSelectedPokemon();
			}
			input.restart();
		}
	}
	
	public int getEggSeleccionado() { return eggSeleccionado; }
	
	public Boolean inSplash() { return (currentState == MenuState.SPLASH); }

	public void setRenderer(MenuRenderer _renderer) { renderer=_renderer; }

	public Random getRandomGenerator() { return randomGenerator; }

	public boolean isUi_mid_visible() {
		return ui_mid_visible;
	}

	public void setUi_mid_visible(boolean ui_mid_visible) {
		this.ui_mid_visible = ui_mid_visible;
	}

	public boolean isUi_poke_selector_visible() {
		return ui_poke_selector_visible;
	}

	/**
	 * This setter is the only way the selector flag changes; updateMenu reads the flag but never
	 * writes it.
	 */
	public void setUi_poke_selector_visible(boolean ui_poke_selector_visible) {
		this.ui_poke_selector_visible = ui_poke_selector_visible;
	}

	public boolean isUi_info_visible() {
		return ui_info_visible;
	}
}
