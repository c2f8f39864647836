// Stand-in for the host's guard holder StateFlags (not rebuilt here): its value stays the one under which the callers take
// their real path, and setting it changes nothing.
package net;

public class StateFlags {
    public static boolean getFlag() {
        return true;
    }

    public static boolean primaryFlag() {
        return true;
    }

    public static boolean getSecondaryFlag() {
        return false;
    }

    public static boolean secondaryFlag() {
        return false;
    }

    public static void setFlag(boolean flag) {
    }
}
