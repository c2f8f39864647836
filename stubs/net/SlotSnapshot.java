// Stand-in for the host game engine's view of one page of the spectator menu: its entries and the selected one (not rebuilt here).
package net;

import java.util.List;

public class SlotSnapshot {
    private final EntryList state;
    private final List slots;
    private final int selectedIndex;

    public SlotSnapshot(final EntryList state, final List slots, final int selectedIndex) {
        this.state = state;
        this.slots = slots;
        this.selectedIndex = selectedIndex;
    }

    public PacketHandler getSlot(final int index) {
        return index >= 0 && index < this.slots.size() ? (PacketHandler) this.slots.get(index) : SlotHistory.NONE;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }
}
