// Stand-in for the host game engine's particle flow guard (not rebuilt here): guards held at the values under which their callers take their real path.
package net;

public class FlowGuard {
    private static final String[] KEYS = new String[0];
    private static final int GUARD_VALUE = 0;
    private static int guardState = 1;

    public static int getGuardValue() {
        return GUARD_VALUE;
    }

    public static int getGuardState() {
        return guardState;
    }

    public static void setGuardState(int state) {
        guardState = state;
    }

    public static String[] getKeys() {
        return KEYS;
    }
}
