package es.quaterel.egghatchsimulator.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import es.quaterel.egghatchsimulator.EggHatchSimulator;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("EggHatchSimulator");
		// El doble de 135x255; C lee el tamaño una sola vez, así que no se redimensiona
		config.setWindowedMode(270, 510);
		config.setResizable(false);
		new Lwjgl3Application(new EggHatchSimulator(new DesktopActionResolver()), config);
	}
}
