package net;

// Stand-in for the host game engine's int array lookup helper (not rebuilt here).
public class Matcher2 {
    public static boolean containsInt(int value, int[] values) {
        for (final int each : values) {
            if (each == value) {
                return true;
            }
        }
        return false;
    }
}
