/*
 * Receives a SlotHistory value through its single accept method.
 */
package net;

public interface Callback {
	public void accept(final SlotHistory p0);
}
