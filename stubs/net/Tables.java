// Stand-in for the host game engine's table guard holder (not rebuilt here).
package net;

public class Tables {

    public int[] getTable() {
        return null;
    }
}
