// Stand-in for the host game engine's scrolling list of block statistics on the statistics screen (not rebuilt here):
// on the project's OptionList base, it lists the registry's block statistics that hold a count in one of its three
// columns (crafted, used, mined: the tables its comparator sorts by), sorted by the project's RenderLayerComparator.
package net;

import java.util.ArrayList;
import java.util.Collections;

public class SoundPanel extends OptionList {
    public SoundPanel(MenuScreen2 screen, Minecraft2 mc) {
        super(screen, mc);
        this.entries = new ArrayList();
        for (final Object entry : Registry.entryList) {
            final int id = Item.getIdOf(((ItemStat) entry).getItem());
            if (this.counts(Registry.secondaryTable[id]) || this.counts(Registry.tertiaryTable[id]) || this.counts(Registry.primaryTable[id])) {
                this.entries.add(entry);
            }
        }
        this.comparator = new RenderLayerComparator(this);
        Collections.sort(this.entries, this.comparator);
    }

    private boolean counts(Achievement stat) {
        return stat != null && MenuScreen2.getHandler(this.drawer).getValue(stat) > 0;
    }

    // the columns' names are the registry's hidden names: none is shown
    @Override
    protected String getLabel(int column) {
        return "";
    }

    // the block's icon where its tooltip is looked up, each column's value right-aligned at its header button
    @Override
    protected void drawEntry(int slot, int x, int y, int slotHeight, int mouseX, int mouseY) {
        final ItemStat entry = this.getEntry(slot);
        final int id = Item.getIdOf(entry.getItem());
        MenuScreen2.drawBoxFor(this.drawer, x + 40, y, entry.getItem());
        this.drawStatValue(Registry.secondaryTable[id], x + 115, y, slot % 2 == 0);
        this.drawStatValue(Registry.tertiaryTable[id], x + 165, y, slot % 2 == 0);
        this.drawStatValue(Registry.primaryTable[id], x + 215, y, slot % 2 == 0);
    }

    static MenuScreen2 getContext(SoundPanel panel) {
        return panel.drawer;
    }
}
