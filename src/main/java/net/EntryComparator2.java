/*
 * Orders ResourceEntry2 items by order, then rank, category and name, and uses a shorter rule when
 * the decode key is zero.
 */
package net;

import java.util.Comparator;

class EntryComparator2 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // This is a raw Comparator, so any argument that is not a ResourceEntry2 throws
        // ClassCastException.
        ResourceEntry2 ep1 = (ResourceEntry2) o1, ep2 = (ResourceEntry2) o2;
        int i = ReflectiveMethodInvoker.getDecodeKey();

        // When the key is zero, differing order values are settled by rank, and equal ones by
        // category alone.
        if (i == 0) {
            if (ep1.order != ep2.order) {
                return ep2.rank - ep1.rank;
            }
            return (ep1.category).compareTo(ep2.category);
        }

        // Sorts by ascending order, then descending rank: orders 1 and 3 give -2, and ranks 5 and
        // 2 give -3, so the higher rank sorts first.
        if (ep1.order != ep2.order) {
            return ep1.order - ep2.order;
        }

        if (ep1.rank != ep2.rank) {
            return ep2.rank - ep1.rank;
        }

        return ep1.category.equals(ep2.category) ? (ep1.name).compareTo(ep2.name) : (ep1.category).compareTo(ep2.category);
    }
}
