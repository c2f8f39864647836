package net;

import java.util.Comparator;

/**
 * Orders Selectors so that a PortalPattern comes before an ItemStackSource, and otherwise by
 * descending count; the held RecipeRegistry is not used in comparing.
 */
class RecipeComparator
    implements Comparator
{

    RecipeComparator(RecipeRegistry recipesortable)
    {
        sorter = recipesortable;
    }

    public int compareItems(Selector left, Selector right)
    {
        if(left instanceof ItemStackSource && right instanceof PortalPattern)
        {
            return 1;
        }
        if(right instanceof ItemStackSource && left instanceof PortalPattern)
        {
            return -1;
        }
        // higher counts sort first
        if(right.count() < left.count())
        {
            return -1;
        }
        // Equal counts return 0, so such selectors keep their relative order under a stable sort.
        return right.count() > left.count() ? 1 : 0;
    }

    public int compare(Object obj, Object obj1)
    {
        return compareItems((Selector)obj, (Selector)obj1);
    }
    final RecipeRegistry sorter;
}
