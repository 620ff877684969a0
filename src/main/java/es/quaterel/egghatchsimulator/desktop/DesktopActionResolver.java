package es.quaterel.egghatchsimulator.desktop;

import com.badlogic.gdx.Gdx;

import es.quaterel.egghatchsimulator.util.ActionResolver;
import es.quaterel.egghatchsimulator.util.C;

/**
 * Sustituto en escritorio del tracker de analíticas del móvil, que no se incluye: solo deja en el
 * log cada llamada.
 */
public class DesktopActionResolver implements ActionResolver {

	@Override
	public void setTrackerScreenName(String screenName) {
		Gdx.app.log(C.LogKeyDebug, "Tracker: screen " + screenName);
	}

	@Override
	public void setTrackerHatchEvent() {
		Gdx.app.log(C.LogKeyDebug, "Tracker: hatch");
	}

	@Override
	public void setTrackerHatchEventSeleccionado() {
		Gdx.app.log(C.LogKeyDebug, "Tracker: hatch seleccionado");
	}

	@Override
	public void setTrackerHelp() {
		Gdx.app.log(C.LogKeyDebug, "Tracker: help");
	}
}
