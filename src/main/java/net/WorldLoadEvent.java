/*
 * Carries one GameClient2, fixed at construction and returned by getValue.
 */
package net;

public class WorldLoadEvent extends AbstractComponent {

	private final GameClient2 value;

	public WorldLoadEvent(GameClient2 value) {
		this.value = value;
	}
	
	public GameClient2 getValue() {
		return value;
	}
}
