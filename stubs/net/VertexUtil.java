// Stand-in for the host game engine's vertex util (not rebuilt here).
package net;

import org.lwjgl.util.vector.Vector3f;

public class VertexUtil {
    public static int checksum(int[] data) {
        return java.util.Arrays.hashCode(data);
    }

    public BakedQuad makeQuad(Vector3f vectorf0, Vector3f vectorf1, ComponentEntry componentEntry2, Sprite sprite3, Direction2 direction4, ModelRotation modelRotation5, ElementRotation elementRotation6, boolean boolean7, boolean boolean8) {
        return null;
    }
}
