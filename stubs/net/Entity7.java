// Stand-in for the host game engine's wood type enumeration (not rebuilt here).
package net;

public enum Entity7 {
    JUNGLE;

    public static Entity7 byDamage(int value) {
        return null;
    }

    public static String d() {
        return "";
    }

    public static String getMarker() {
        return "";
    }

    public String getName() {
        return null;
    }
}
