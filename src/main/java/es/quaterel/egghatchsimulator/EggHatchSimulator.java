/*
 * Starts the game and lets any code change screen through one static entry point. The constructor
 * stores itself and the ActionResolver in static fields. create loads assets before showing
 * MenuScreen, and setPantalla forwards to the stored instance.
 */
package es.quaterel.egghatchsimulator;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import es.quaterel.egghatchsimulator.screen.MenuScreen;
import es.quaterel.egghatchsimulator.util.ActionResolver;
import es.quaterel.egghatchsimulator.util.AssetLoader;

public class EggHatchSimulator extends Game {

	public static ActionResolver actionResolver;
	/**
	 * Only the constructor sets this, so calling setPantalla before the game exists throws a
	 * NullPointerException.
	 */
	private static EggHatchSimulator instance = null;

	public EggHatchSimulator(ActionResolver _actionResolver) {
		instance = this;
		actionResolver = _actionResolver;
	}

	@Override
	public void create() {
		Gdx.app.log("EggHatchSimulator", "EggHatchSimulator. CREATE");

		AssetLoader.load();

		Gdx.app.log("EggHatchSimulator", "EggHatchSimulator. POST LOAD");
		setScreen(new MenuScreen());
	}

	public static void setPantalla(Screen screen) {
		instance.setScreen(screen);
	}

	@Override
	public void dispose() {
		Gdx.app.log("EggHatchSimulator", "DISPOSE");
		// Game.dispose hides the current screen first, so the screen stops before AssetLoader
		// frees the assets.
		super.dispose();
		AssetLoader.dispose();
	}

	@Override
	public void resize(int width, int height) {
		Gdx.app.log("EggHatchSimulator", "RESIZE W:"+width+" H:"+height);
		super.resize(width, height);
	}

	@Override
	public void pause() {
		Gdx.app.log("EggHatchSimulator", "PAUSE");
		super.pause();
	}

	@Override
	public void resume() {
		Gdx.app.log("EggHatchSimulator", "RESUME");
		super.resume();
	}

}
