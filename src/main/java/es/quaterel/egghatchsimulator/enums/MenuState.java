/*
 * Lists the three states the menu can be in: splash, hatch and stats.
 */
package es.quaterel.egghatchsimulator.enums;

public enum MenuState {
	SPLASH, MENU_HATCH, MENU_STATS
}
