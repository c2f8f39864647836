package net;

// Stand-in for the host game engine's thresholds holder (not rebuilt here).
public class Thresholds {
    private static final int decodeKey = 1;
    private static final int check = 0;

    // Guard values read by the callers: they take their real path while these stay as they are.
    public static int getDecodeKey() {
        return decodeKey;
    }

    public static int checkKey() {
        return check;
    }
}
