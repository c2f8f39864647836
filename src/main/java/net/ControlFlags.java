package net;

/**
 * Listener priority of an {@link EventHandler2} method; the bus calls higher priorities first.
 * The class also holds the static flags that the event classes read.
 */
public enum ControlFlags {
    LOWEST,
    LOW,
    NORMAL,
    HIGH,
    HIGHEST;

    private static int flags;
    private static int mode = 1;
    private static int state;
    private static String[] names;
    private static boolean enabled = true;

    public static int enter() {
        return flags;
    }

    public static int getFlags() {
        return flags;
    }

    public static void setFlags(int newFlags) {
        flags = newFlags;
    }

    public static int getMode() {
        return mode;
    }

    public static int mode() {
        return state;
    }

    public static int getState() {
        return state;
    }

    public static String[] get() {
        return names;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
