// Stand-in for the host game engine's renderer info counter (not rebuilt here).
package net;

public class StateCounter {
    private static int count;

    public static int get() {
        return count;
    }

    public static void set(int value) {
        count = value;
    }
}
