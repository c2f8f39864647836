// Stand-in for the host game engine's model vertex with texture coordinates (not rebuilt here).
package net;

public class Vec3Box {
    public Bounds origin;
    public float texU;
    public float texV;

    public Vec3Box(float x, float y, float z, float texU, float texV) {
        this(new Bounds(x, y, z), texU, texV);
    }

    public Vec3Box(Bounds origin, float texU, float texV) {
        this.origin = origin;
        this.texU = texU;
        this.texV = texV;
    }

    public Vec3Box offsetBy(float texU, float texV) {
        return new Vec3Box(this.origin, texU, texV);
    }
}
