// Stand-in for the host game engine's flow guard (not rebuilt here).
package net;

public class FlowGuard {
    private static String[] keys;
    private static int guardState;
    private static int guardValue;

    public static int getGuardValue() {
        return guardValue;
    }

    public static void setGuardState(int int0) {
    }

    public static int getGuardState() {
        return guardState;
    }

    public static String[] getKeys() {
        return keys;
    }
}
