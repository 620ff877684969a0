/*
 * Runs the main menu: the constructor starts the looping background music, reports a screen name
 * to the tracker, builds the input handler, world and renderer, and makes the handler receive
 * input. Each frame, render updates the world before drawing it and exits the app when the back
 * key is held. It reads AssetLoader.mp3Music, so AssetLoader.load() must have run first.
 */
package es.quaterel.egghatchsimulator.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;

import es.quaterel.egghatchsimulator.EggHatchSimulator;
import es.quaterel.egghatchsimulator.input.MenuInputHandler;
import es.quaterel.egghatchsimulator.renderer.MenuRenderer;
import es.quaterel.egghatchsimulator.util.AssetLoader;
import es.quaterel.egghatchsimulator.util.C;
import es.quaterel.egghatchsimulator.world.MenuWorld;

public class MenuScreen implements Screen {

	/**
	 * Set to the most recently constructed menu; getMenu returns null until a constructor has run.
	 */
	private static MenuScreen menu;
	
	// Variables
	private float runtime;

	// Referencias
	private MenuInputHandler input;
	private MenuWorld world;
	private MenuRenderer renderer;

	public MenuScreen() {
		MenuScreen.menu	= this;
		Gdx.app.log(C.LogKeyDebug, "MenuScreen::Attached");
		
		// Hacer cosas antes de entrar
		AssetLoader.mp3Music.play();
		AssetLoader.mp3Music.setLooping(true);
		AssetLoader.mp3Music.setVolume(0.3f);
		
		// Trackear pantalla
		EggHatchSimulator.actionResolver.setTrackerScreenName("es.quaterel.egghatchsimulator.Splash");
		
		this.runtime = 0;

		this.input = new MenuInputHandler();
		// The world takes the input handler and the renderer takes the world, so setRenderer must
		// come after both exist so that the world can reach its renderer too.
		this.world = new MenuWorld(input);
		this.renderer = new MenuRenderer(world);

		this.world.setRenderer(this.renderer);

		Gdx.input.setInputProcessor(this.input);
		// The back key is left uncaught, so the system still gets it, while render also polls it
		// and exits.
		Gdx.input.setCatchBackKey(false);
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		// runtime is the total seconds since construction; the renderer gets both it and this
		// frame's delta.
		runtime += delta;
		world.update(delta);
		renderer.render(runtime, delta);
		
		// Si se pulsa volver atrás, se sale
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			Gdx.app.exit();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
	
	/**
	 * 
	 * @return MenuScreen
	 */
	public static MenuScreen getMenu(){
		return MenuScreen.menu;
	}
	
	/**
	 * 
	 * @return MenuInputHandler
	 */
	public MenuInputHandler getInput(){
		return this.input;
	}

}
