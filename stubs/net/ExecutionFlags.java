// Stand-in for the host game engine's minecart kind, which also holds the guard flags that the entity classes read
// (each kept at the value under which its callers take their real path).
package net;

public enum ExecutionFlags {
    RIDEABLE,
    CHEST,
    TNT,
    SPAWNER,
    HOPPER,
    COMMAND_BLOCK;

    private static boolean active = true;

    public int getId() {
        return this.ordinal();
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(final boolean value) {
        active = value;
    }

    public static boolean isAltMode() {
        return false;
    }

    public static boolean isFlagged() {
        return false;
    }

    public static boolean isChecking() {
        return true;
    }

    public static boolean isBypassing() {
        return false;
    }

    public static boolean flagA() {
        return false;
    }

    public static boolean flagB() {
        return false;
    }

    public static boolean isUnflagged() {
        return true;
    }

    public static boolean isStandard() {
        return true;
    }

    public static boolean isAlternate() {
        return false;
    }

    public static boolean isInverted() {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isStrictMode() {
        return true;
    }
}
