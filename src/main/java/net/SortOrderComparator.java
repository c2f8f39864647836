/*
 * Sorts ResourceEntry2 objects by t, larger first, then by j, and by f when Log.a reports the two
 * j values as matching.
 */
package net;

import java.util.Comparator;

public class SortOrderComparator implements Comparator {
    @Override
    public int compare(final Object resourceEntry1, final Object resourceEntry2) {
        // Subtracting in reverse order gives descending t: t 5 against t 3 yields 3 − 5 = −2, so
        // the 5 sorts first.
        return ((ResourceEntry2) resourceEntry1).t == ((ResourceEntry2) resourceEntry2).t ? Log.a((Object) ((ResourceEntry2) resourceEntry1).j, (Object) ((ResourceEntry2) resourceEntry2).j) ? ((ResourceEntry2) resourceEntry1).f.compareTo(((ResourceEntry2) resourceEntry2).f) : ((ResourceEntry2) resourceEntry1).j.compareTo(((ResourceEntry2) resourceEntry2).j) : (((ResourceEntry2) resourceEntry2).t - ((ResourceEntry2) resourceEntry1).t);
    }
}
