/*
 * Holds two integer scroll amounts, primary and secondary, both starting at 0 and set by callers
 * after construction.
 */
package net;

public class ScrollEvent extends AbstractComponent {
	
	private int primary = 0;
	private int secondary = 0;
	
	public int getPrimary() {
		return primary;
	}
	
	public int getSecondary() {
		return secondary;
	}

	public void setPrimary(int primary) {
		this.primary = primary;
	}

	public void setSecondary(int secondary) {
		this.secondary = secondary;
	}
}
