// Stand-in for the host game engine's batch renderer (not rebuilt here).
package net;

public class BatchRenderer {
    public static void register(BufferBuilder bufferBuilder0) {
    }

    public static void bindBuffer(BufferBuilder bufferBuilder0) {
    }

    public static void addIndices(BufferBuilder bufferBuilder0, int[] int1) {
    }

    public static void onIndicesAdded(BufferBuilder bufferBuilder0) {
    }

    public static void onVertexNext(BufferBuilder bufferBuilder0) {
    }

    public static void onVertexAdded(BufferBuilder bufferBuilder0) {
    }
}
