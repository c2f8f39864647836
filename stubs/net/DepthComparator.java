// Stand-in for the host game engine's depth comparator (not rebuilt here).
package net;

public class DepthComparator {
    public DepthComparator(BufferBuilder bufferBuilder0, float[] float1) {
    }
}
