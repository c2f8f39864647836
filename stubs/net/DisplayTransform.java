// Stand-in for the host game engine's item display transform: rotation, translation and scale (not rebuilt here).
package net;

import org.lwjgl.util.vector.Vector3f;

public class DisplayTransform {
    public static final DisplayTransform IDENTITY = new DisplayTransform(new Vector3f(), new Vector3f(), new Vector3f(1.0F, 1.0F, 1.0F));
    public final Vector3f rotation;
    public final Vector3f translation;
    public final Vector3f scale;
    public final Vector3f d;

    public DisplayTransform(Vector3f rotation, Vector3f translation, Vector3f scale) {
        this.rotation = new Vector3f(rotation);
        this.translation = new Vector3f(translation);
        this.scale = new Vector3f(scale);
        this.d = this.scale;
    }
}
