// Stand-in for the host game engine's vertex util (not rebuilt here).
package net;

import org.lwjgl.util.vector.Vector3f;

public class VertexUtil {
    // The face a quad looks to: the direction nearest to the normal of its first three corners, taken in
    // counter-clockwise order; each of the four corners fills a quarter of the data, its position first.
    public static Direction2 facingOf(int[] data) {
        final int stride = data.length / 4;
        final Vector3f first = corner(data, 0);
        final Vector3f edge1 = Vector3f.sub(corner(data, stride), first, null);
        final Vector3f edge2 = Vector3f.sub(corner(data, stride * 2), first, null);
        final Vector3f normal = Vector3f.cross(edge1, edge2, null);
        Direction2 best = Direction2.VALUES[0];
        float bestDot = -Float.MAX_VALUE;
        for (final Direction2 direction : Direction2.VALUES) {
            final float dot = normal.x * direction.getOffsetX() + normal.y * direction.getOffsetY() + normal.z * direction.getOffsetZ();
            if (dot > bestDot) {
                bestDot = dot;
                best = direction;
            }
        }
        return best;
    }

    private static Vector3f corner(int[] data, int offset) {
        return new Vector3f(Float.intBitsToFloat(data[offset]), Float.intBitsToFloat(data[offset + 1]), Float.intBitsToFloat(data[offset + 2]));
    }

    public RegionData2 makeQuad(Vector3f vectorf0, Vector3f vectorf1, ComponentEntry componentEntry2, Sprite sprite3, Direction2 direction4, ModelRotation modelRotation5, ElementRotation elementRotation6, boolean boolean7, boolean boolean8) {
        return null;
    }
}
