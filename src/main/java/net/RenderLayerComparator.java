/*
 * Orders item statistics for a SoundPanel. Each entry's item id picks a record from one of three
 * Registry tables, chosen by the panel's selectedIndex, and records are ranked by the value that
 * MenuScreen2's handler gives them. compare casts both arguments and defers to compareEntries.
 */
package net;

import java.util.Comparator;

class RenderLayerComparator implements Comparator
{
    final SoundPanel renderer;
    
    RenderLayerComparator(final SoundPanel renderer) {
        this.renderer = renderer;
    }
    
    public int compareEntries(final ItemStat entry, final ItemStat entry2) {
        final int idOfItem = Item.getIdOf(entry.getItem());
        final boolean enabled = Item.isEnabled();
        final int idOfItem2 = Item.getIdOf(entry2.getItem());
        Achievement achievement = null;
        Achievement achievement2 = null;
        // Without Item.isEnabled(), index 2 reads primaryTable and index 0 reads secondaryTable.
        // Index 1 reads tertiaryTable either way, and any other index leaves both records null.
        if (!enabled && this.renderer.selectedIndex == 2) {
            achievement = Registry.primaryTable[idOfItem];
            achievement2 = Registry.primaryTable[idOfItem2];
        }
        else if (!enabled && this.renderer.selectedIndex == 0) {
            achievement = Registry.secondaryTable[idOfItem];
            achievement2 = Registry.secondaryTable[idOfItem2];
        }
        else if (this.renderer.selectedIndex == 1) {
            achievement = Registry.tertiaryTable[idOfItem];
            achievement2 = Registry.tertiaryTable[idOfItem2];
        }
        // When enabled, a null first record puts that entry first, and the second record is not
        // checked.
        if (enabled) {
            if (achievement == null) {
                return -1;
            }
        }
        else {
            // Otherwise, entries without a record sort after those with one, and two entries
            // without records fall back to item id order.
            if (achievement == null && achievement2 == null) {
                return idOfItem - idOfItem2;
            }
            if (achievement == null) {
                return 1;
            }
            if (achievement2 == null) {
                return -1;
            }
        }
        final int indexOf = MenuScreen2.getHandler(SoundPanel.getContext(this.renderer)).getValue(achievement);
        final int indexOf2 = MenuScreen2.getHandler(SoundPanel.getContext(this.renderer)).getValue(achievement2);
        if (enabled) {
            return indexOf - indexOf2;
        }
        if (indexOf != indexOf2) {
            // hoverRow scales the difference, so a negative value reverses the order; equal values
            // fall back to item ids.
            return (indexOf - indexOf2) * this.renderer.hoverRow;
        }
        return idOfItem - idOfItem2;
    }
    
    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareEntries((ItemStat)o, (ItemStat)o2);
    }
}
