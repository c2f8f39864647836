// Stand-in for the host game engine's camera view test (not rebuilt here): boxes are tested against the project's
// view frustum relative to the camera's position.
package net;

public class BoxTester {
    private final Frustum frustum = new Frustum();
    private double x;
    private double y;
    private double z;

    public void setOrigin(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean intersects(AxisAlignedBB box) {
        return this.frustum.isBoxInFrustum(box.minX - this.x, box.minY - this.y, box.minZ - this.z, box.maxX - this.x, box.maxY - this.y, box.maxZ - this.z);
    }
}
