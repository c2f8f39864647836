// Stand-in for the host game engine's display transform (not rebuilt here).
package net;

import org.lwjgl.util.vector.Vector3f;

public class DisplayTransform {
    public Object d;
    public static DisplayTransform IDENTITY;
    public Object translation;
    public float rotation;
    public Object scale;

    public DisplayTransform(Vector3f vectorf0, Vector3f vectorf1, Vector3f vectorf2) {
    }
}
