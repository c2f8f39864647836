/*
 * Orders ItemStat entries for the OptionsPanel. It maps each stack's item id through a Registry
 * table chosen from the panel's selected index and Item's sort direction. It then compares the
 * values a MenuScreen2 handler assigns to the looked-up entries.
 */
package net;

import java.util.Comparator;

class ItemComparator implements Comparator
{
    final OptionsPanel	parentPanel;

    ItemComparator(OptionsPanel parentPanel)
    {
        this.parentPanel = parentPanel;
    }

    public int compareItems(ItemStat entry1, ItemStat entry2)
    {
        Achievement		category1 = null;
        Achievement		category2 = null;
        boolean			ascending = Item.isAscending();
        int				i = Item.idOf(entry1.getStack());
        int				j = Item.idOf(entry2.getStack());

        if (parentPanel.selectedIndex == 0 && ascending)
        {
            category1 = Registry.quaternaryTable[i];
            category2 = Registry.quaternaryTable[j];
        }
        else if (parentPanel.selectedIndex == 1 && ascending)
        {
            category1 = Registry.secondaryTable[i];
            category2 = Registry.secondaryTable[j];
        }
        else if (parentPanel.selectedIndex == (ascending ? 2 : 1))
        {
            category1 = Registry.tertiaryTable[i];
            category2 = Registry.tertiaryTable[j];
        }

        // When ascending, an entry with a table entry sorts before one without. If both lack one,
        // the ids decide, so ids 5 and 3 give 2.
        if (ascending && (category1 == null || category2 == null))
        {
            if (category2 != null)
                return	1;

            if (category1 != null)
                return	-1;

            return	i - j;
        }

        if (category1 == null)
            return	-1;

        int index1 = MenuScreen2.getHandler(OptionsPanel.getRegistry(parentPanel)).getValue(category1);
        int index2 = MenuScreen2.getHandler(OptionsPanel.getRegistry(parentPanel)).getValue(category2);

        if (!ascending)
            return	index1 - index2;

        // Equal handler values fall back to the id difference. Otherwise the difference is
        // multiplied by the panel's hoverRow, whose sign sets the direction.
        return	index1	== index2	? i - j	: (index1 - index2) * parentPanel.hoverRow;
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return	compareItems((ItemStat)o1, (ItemStat)o2);
    }
}
