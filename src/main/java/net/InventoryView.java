/*
 * Declares slot and direction setting, clearing, and per-index colour application.
 */
package net;

public interface InventoryView {

	VertexFormat getStack();

	void setSlot(final int slot);

	void setItem(final Direction2 direction);

	void clear();

	void applyColors(final int index, final float[] colors);
}
