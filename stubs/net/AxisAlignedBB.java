// Stand-in for the host game engine's axis-aligned box (double bounds).
package net;

public class AxisAlignedBB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AxisAlignedBB(final double x1, final double y1, final double z1, final double x2, final double y2, final double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public AxisAlignedBB expand(final double x, final double y, final double z) {
        return new AxisAlignedBB(x < 0.0D ? this.minX + x : this.minX, y < 0.0D ? this.minY + y : this.minY, z < 0.0D ? this.minZ + z : this.minZ,
                x > 0.0D ? this.maxX + x : this.maxX, y > 0.0D ? this.maxY + y : this.maxY, z > 0.0D ? this.maxZ + z : this.maxZ);
    }

    public AxisAlignedBB grow(final double x, final double y, final double z) {
        return new AxisAlignedBB(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public AxisAlignedBB offset(final double x, final double y, final double z) {
        return new AxisAlignedBB(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public boolean isEmpty() {
        return this.minX >= this.maxX || this.minY >= this.maxY || this.minZ >= this.maxZ;
    }

    public double getSize() {
        return (this.maxX - this.minX + this.maxY - this.minY + this.maxZ - this.minZ) / 3.0D;
    }

    // how far a box moving along Y by offsetY may go before it meets this box
    public double calculateYOffset(final AxisAlignedBB other, double offsetY) {
        if (other.maxX > this.minX && other.minX < this.maxX && other.maxZ > this.minZ && other.minZ < this.maxZ) {
            if (offsetY > 0.0D && other.maxY <= this.minY) {
                offsetY = Math.min(offsetY, this.minY - other.maxY);
            } else if (offsetY < 0.0D && other.minY >= this.maxY) {
                offsetY = Math.max(offsetY, this.maxY - other.minY);
            }
        }
        return offsetY;
    }

    public static AxisAlignedBB fromPoints(final double x1, final double y1, final double z1, final double x2, final double y2, final double z2) {
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    public AxisAlignedBB addCoord(final double x, final double y, final double z) {
        return this.expand(x, y, z);
    }

    public AxisAlignedBB union(final AxisAlignedBB other) {
        return new AxisAlignedBB(Math.min(this.minX, other.minX), Math.min(this.minY, other.minY), Math.min(this.minZ, other.minZ),
                Math.max(this.maxX, other.maxX), Math.max(this.maxY, other.maxY), Math.max(this.maxZ, other.maxZ));
    }

    public double getAverageEdgeLength() {
        return this.getSize();
    }

    public boolean contains(final Bounds point) {
        return point.x > this.minX && point.x < this.maxX && point.y > this.minY && point.y < this.maxY && point.z > this.minZ && point.z < this.maxZ;
    }

    // where the segment from start to end first meets the box, and through which face; null where it misses
    public HitResult calculateIntercept(final Bounds start, final Bounds end) {
        HitResult nearest = null;
        double best = Double.MAX_VALUE;
        final double[][] planes = {
            {0, this.minX}, {0, this.maxX}, {1, this.minY}, {1, this.maxY}, {2, this.minZ}, {2, this.maxZ}};
        final Direction2[] faces = {Direction2.WEST, Direction2.EAST, Direction2.DOWN, Direction2.UP, Direction2.NORTH, Direction2.SOUTH};
        for (int i = 0; i < planes.length; ++i) {
            final int axis = (int) planes[i][0];
            final double from = axis == 0 ? start.x : axis == 1 ? start.y : start.z;
            final double to = axis == 0 ? end.x : axis == 1 ? end.y : end.z;
            if (to == from) {
                continue;
            }
            final double t = (planes[i][1] - from) / (to - from);
            if (t < 0.0D || t > 1.0D) {
                continue;
            }
            final Bounds point = new Bounds(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t, start.z + (end.z - start.z) * t);
            final boolean inside = (axis == 0 || point.x >= this.minX && point.x <= this.maxX)
                    && (axis == 1 || point.y >= this.minY && point.y <= this.maxY)
                    && (axis == 2 || point.z >= this.minZ && point.z <= this.maxZ);
            if (inside && t < best) {
                best = t;
                nearest = new HitResult(point, faces[i]);
            }
        }
        return nearest;
    }
}
