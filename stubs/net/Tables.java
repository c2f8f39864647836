// Stand-in for the host game engine's table guard holder (not rebuilt here).
package net;

public class Tables {

    private static int[] table;

    public static int[] getTable() {
        return Tables.table;
    }
}
