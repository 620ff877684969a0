package es.quaterel.egghatchsimulator.util;

/**
 * 
 * Interfaz para pasar funciones al juego mientras este está desacoplado
 *
 */
public interface ActionResolver {
	
	/**
	 * Implemented per platform and reached through EggHatchSimulator.actionResolver, so the game
	 * calls these without depending on the platform code.
	 */
	public abstract void setTrackerScreenName(String screenName);
	
	public abstract void setTrackerHatchEvent();
	
	public abstract void setTrackerHatchEventSeleccionado();
	
	public abstract void setTrackerHelp();
	
}
