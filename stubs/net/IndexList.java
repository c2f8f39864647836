// Stand-in for the host game engine's index list (not rebuilt here).
package net;

import java.util.Iterator;

public class IndexList {
    public void add(Object object0, int int1) {
    }

    public int getIndex(Object object0) {
        return 0;
    }

    public Comparable get(int int0) {
        return null;
    }

    public Iterator iterator() {
        return null;
    }
}
