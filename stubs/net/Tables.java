// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class Tables {

    public int[] getTable() {
        return null;
    }
}
