// Stand-in for the host game engine's vertex util (not rebuilt here).
package net;

public class VertexUtil {
    public static Object checksum(int[] int0) {
        return null;
    }
}
