// Stand-in for the host game engine's element rotation (not rebuilt here).
package net;

import org.lwjgl.util.vector.Vector3f;

public class ElementRotation {
    public ElementRotation(Vector3f vectorf0, Direction2 direction1, float float2, boolean boolean3) {
    }
}
