// Stand-in for the host game engine's integer box of a structure piece.
package net;

public class BoundingBox {
    public int minX;
    public int minY;
    public int minZ;
    public int maxX;
    public int maxY;
    public int maxZ;

    public BoundingBox(final int minX, final int minY, final int minZ, final int maxX, final int maxY, final int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public BoundingBox(final int minX, final int minZ, final int maxX, final int maxZ) {
        this(minX, 1, minZ, maxX, 512, maxZ);
    }

    public BoundingBox(final int[] values) {
        this(values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    public BoundingBox(final BlockPos from, final BlockPos to) {
        this(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ()),
                Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ()));
    }

    public static BoundingBox createEmpty() {
        return new BoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    // a box of the given size at an offset from (x, y, z), turned to face the given direction
    public static BoundingBox createOriented(final int x, final int y, final int z, final int offsetX, final int offsetY, final int offsetZ,
                                             final int width, final int height, final int depth, final Direction2 facing) {
        if (facing == null) {
            return new BoundingBox(x + offsetX, y + offsetY, z + offsetZ, x + width - 1 + offsetX, y + height - 1 + offsetY, z + depth - 1 + offsetZ);
        }
        switch (facing) {
            case NORTH:
                return new BoundingBox(x + offsetX, y + offsetY, z - depth + 1 + offsetZ, x + width - 1 + offsetX, y + height - 1 + offsetY, z + offsetZ);
            case WEST:
                return new BoundingBox(x - depth + 1 + offsetZ, y + offsetY, z + offsetX, x + offsetZ, y + height - 1 + offsetY, z + width - 1 + offsetX);
            case EAST:
                return new BoundingBox(x + offsetZ, y + offsetY, z + offsetX, x + depth - 1 + offsetZ, y + height - 1 + offsetY, z + width - 1 + offsetX);
            default:
                return new BoundingBox(x + offsetX, y + offsetY, z + offsetZ, x + width - 1 + offsetX, y + height - 1 + offsetY, z + depth - 1 + offsetZ);
        }
    }

    public static BoundingBox adjacent(final int x, final int y, final int z, final int offsetX, final int offsetY, final int offsetZ,
                                       final int width, final int height, final int depth, final Direction2 facing) {
        return createOriented(x, y, z, offsetX, offsetY, offsetZ, width, height, depth, facing);
    }

    public static BoundingBox orientedBox(final int x, final int y, final int z, final int offsetX, final int offsetY, final int offsetZ,
                                          final int width, final int height, final int depth, final Direction2 facing) {
        return createOriented(x, y, z, offsetX, offsetY, offsetZ, width, height, depth, facing);
    }

    public static BoundingBox getComponentToAddBoundingBox(final int x, final int y, final int z, final int offsetX, final int offsetY, final int offsetZ,
                                                           final int width, final int height, final int depth, final Direction2 facing) {
        return createOriented(x, y, z, offsetX, offsetY, offsetZ, width, height, depth, facing);
    }

    public static BoundingBox orient(final int x, final int y, final int z, final int offsetX, final int offsetY, final int offsetZ,
                                     final int width, final int height, final int depth, final Direction2 facing) {
        return createOriented(x, y, z, offsetX, offsetY, offsetZ, width, height, depth, facing);
    }

    public static BoundingBox of(final int x, final int y, final int z, final int offsetX, final int offsetY, final int offsetZ,
                                 final int width, final int height, final int depth, final Direction2 facing) {
        return createOriented(x, y, z, offsetX, offsetY, offsetZ, width, height, depth, facing);
    }

    public static BoundingBox oriented(final int x, final int y, final int z, final int offsetX, final int offsetY, final int offsetZ,
                                       final int width, final int height, final int depth, final Direction2 facing) {
        return createOriented(x, y, z, offsetX, offsetY, offsetZ, width, height, depth, facing);
    }

    public static BoundingBox create(final int x, final int y, final int z, final int offsetX, final int offsetY, final int offsetZ,
                                     final int width, final int height, final int depth, final Direction2 facing) {
        return createOriented(x, y, z, offsetX, offsetY, offsetZ, width, height, depth, facing);
    }

    public static BoundingBox orientBox(final int x, final int y, final int z, final int offsetX, final int offsetY, final int offsetZ,
                                        final int width, final int height, final int depth, final Direction2 facing) {
        return createOriented(x, y, z, offsetX, offsetY, offsetZ, width, height, depth, facing);
    }

    public boolean contains(final BlockPos pos) {
        return pos.getX() >= this.minX && pos.getX() <= this.maxX && pos.getZ() >= this.minZ && pos.getZ() <= this.maxZ
                && pos.getY() >= this.minY && pos.getY() <= this.maxY;
    }

    public void offset(final int x, final int y, final int z) {
        this.minX += x;
        this.minY += y;
        this.minZ += z;
        this.maxX += x;
        this.maxY += y;
        this.maxZ += z;
    }

    public void move(final int x, final int y, final int z) {
        this.offset(x, y, z);
    }

    public BlockPos getSize() {
        return new BlockPos(this.maxX - this.minX, this.maxY - this.minY, this.maxZ - this.minZ);
    }

    public int getXSize() {
        return this.maxX - this.minX + 1;
    }

    public int getYSize() {
        return this.maxY - this.minY + 1;
    }

    public int getZSize() {
        return this.maxZ - this.minZ + 1;
    }

    public int getXSpan() {
        return this.getXSize();
    }

    public int getZSpan() {
        return this.getZSize();
    }

    public int getWidth() {
        return this.getXSize();
    }

    public int getHeight() {
        return this.getYSize();
    }

    public int getLength() {
        return this.getZSize();
    }

    public int[] toIntArray() {
        return new int[]{this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ};
    }

    public IntArrayTag toTag() {
        return new IntArrayTag(this.toIntArray());
    }

    public boolean isVecInside(final BlockPos pos) {
        return this.contains(pos);
    }

    public boolean isInside(final BlockPos pos) {
        return this.contains(pos);
    }

    public boolean intersectsWith(final BoundingBox other) {
        return this.maxX >= other.minX && this.minX <= other.maxX && this.maxZ >= other.minZ && this.minZ <= other.maxZ
                && this.maxY >= other.minY && this.minY <= other.maxY;
    }

    public boolean isIntersecting(final BoundingBox other) {
        return this.intersectsWith(other);
    }

    public boolean intersects(final BoundingBox other) {
        return this.intersectsWith(other);
    }

    public boolean intersects(final int minX, final int minZ, final int maxX, final int maxZ) {
        return this.maxX >= minX && this.minX <= maxX && this.maxZ >= minZ && this.minZ <= maxZ;
    }

    // grows this box to hold the other box as well
    public void expandTo(final BoundingBox other) {
        this.minX = Math.min(this.minX, other.minX);
        this.minY = Math.min(this.minY, other.minY);
        this.minZ = Math.min(this.minZ, other.minZ);
        this.maxX = Math.max(this.maxX, other.maxX);
        this.maxY = Math.max(this.maxY, other.maxY);
        this.maxZ = Math.max(this.maxZ, other.maxZ);
    }
}
