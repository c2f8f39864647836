/*
 * Shows one scrolling list built from three parts in order: the rows filled by setEntries, one
 * fixed bottom panel, and the footer rows filled by setFooterEntries. getEntry maps a flat row
 * index onto those parts, and getEntryCount adds their sizes plus one, so the two must change
 * together if the layout changes. selectedIndex is stored here and compared against row indexes,
 * but it is never checked against the list bounds.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class EntryListWidget
extends BaseEntryList {
    private final Gui parentScreen;
    private final List entries = Lists.newArrayList();
    private final List footerEntries = Lists.newArrayList();
    private final ListEntry bottomEntry = new MenuPanel();
    private int selectedIndex = -1;

    public EntryListWidget(Gui parent, Minecraft2 minecraft, int x, int y, int width, int height, int slotHeight) {
        super(minecraft, x, y, width, height, slotHeight);
        this.parentScreen = parent;
    }

    @Override
    public ListEntry getEntry(int index) {
        String[] arrstring = Draw.getStrings();
        if (arrstring != null) {
            if (index < this.entries.size()) {
                return (ListEntry)this.entries.get(index);
            }
        }
        // Rows past the regular entries are rebased to start at zero. With 3 entries and 2
        // footers, row 3 becomes 0 and returns the bottom panel, while row 5 becomes 2, then 1
        // after the decrement, which is the second footer.
        index -= this.entries.size();
        // The bottom entry sits between the regular and the footer entries
        if (arrstring != null) {
            if (index == 0) {
                return this.bottomEntry;
            }
            --index;
        }
        return (ListEntry)this.footerEntries.get(index);
    }

    @Override
    protected int getEntryCount() {
        // The +1 counts the bottom panel, which is always part of the list.
        return this.entries.size() + 1 + this.footerEntries.size();
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    protected boolean isSelected(int index) {
        if (Draw.getStrings() == null) {
            return (index & 1) != 0;
        }
        return index == this.selectedIndex;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Clears the rows and wraps each provider item, in index order, in a ServerInfo tied to the
     * parent screen. The loop returns once n reaches provider.size(), so an empty provider leaves
     * the list empty.
     */
    public void setEntries(EntryProvider provider) {
        String[] arrstring = Draw.getStrings();
        this.entries.clear();
        int n = 0;
        boolean bl = arrstring != null;
        while (true) {
            if (bl) {
                if (n < provider.size()) {
                    bl = false;
                    continue;
                }
                if (arrstring != null) {
                    return;
                }
            } else {
                this.entries.add(new ServerInfo(this.parentScreen, provider.get(n)));
            }
            ++n;
            bl = true;
        }
    }

    /**
     * Replaces the footer rows with one HudOverlay per StampedName, keeping the input list's
     * order.
     */
    public void setFooterEntries(List list) {
        String[] arrstring = Draw.getStrings();
        this.footerEntries.clear();
        Iterator iterator = list.iterator();
        boolean bl = arrstring != null;
        while (true) {
            if (bl && !iterator.hasNext()) {
                return;
            }
            StampedName stampedName = (StampedName)iterator.next();
            this.footerEntries.add(new HudOverlay(this.parentScreen, stampedName));
            bl = true;
        }
    }

    @Override
    protected int getScrollAmount() {
        // Shifts the inherited value by a fixed 30; getWidth below adds a fixed 85 in the same
        // way.
        return super.getScrollAmount() + 30;
    }

    @Override
    public int getWidth() {
        return super.getWidth() + 85;
    }
}
