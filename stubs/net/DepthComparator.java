// Stand-in for the host game engine's quad depth order: the farthest quad first (not rebuilt here).
package net;

import java.util.Comparator;

public class DepthComparator implements Comparator<Integer> {
    private final BufferBuilder buffer;
    private final float[] depths;

    public DepthComparator(BufferBuilder buffer, float[] depths) {
        this.buffer = buffer;
        this.depths = depths;
    }

    @Override
    public int compare(Integer first, Integer second) {
        return Float.compare(this.depths[second.intValue()], this.depths[first.intValue()]);
    }
}
