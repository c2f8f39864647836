// Stand-in for the host game engine's baked model quad: vertex data, tint index, face and sprite (not rebuilt here).
package net;

public class Config2 {
    private static boolean strict = true;
    private static boolean lenient;
    private final int[] data;
    private final int tintIndex;
    private final Direction2 face;
    private final Sprite cell;

    public Config2(int[] data, int tintIndex, Direction2 face, Sprite cell) {
        this.data = data;
        this.tintIndex = tintIndex;
        this.face = face;
        this.cell = cell;
    }

    public int[] data() {
        return this.data;
    }

    public int tintIndex() {
        return this.tintIndex;
    }

    public Direction2 face() {
        return this.face;
    }

    public Sprite cell() {
        return this.cell;
    }

    public static boolean isStrict() {
        return strict;
    }

    public static boolean isLenient() {
        return lenient;
    }
}
