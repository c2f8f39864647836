package net;

// Stand-in for the host game engine's weight array helper (not rebuilt here).
public class Checksum {
    public static int compute(int[] values) {
        if (values.length == 0) {
            return 0;
        }
        int sum = 0;
        for (final int value : values) {
            sum += value;
        }
        return sum / values.length;
    }
}
