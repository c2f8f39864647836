// Stand-in for the host game engine's holder of a guard table that the mob spawn packet sets (not rebuilt here).
package net;

public class GlobalLootTable {
    private static String[] table;

    public static void reset(String[] value) {
        table = value;
    }
}
