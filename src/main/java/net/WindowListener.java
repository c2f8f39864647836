/*
 * Callbacks through which a container reports its full slot list, single slot changes, numeric
 * properties and cursor item to an observer.
 */
package net;

import java.util.List;

public interface WindowListener {
    void setSlots(Container container, List stacks);

    void setSlot(Container container, int slot, ItemStack stack);

    void setProperty(Container container, int property, int value);

    void setCursorItem(Container container, ItemContainer2 cursor);
}
