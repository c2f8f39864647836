// Stand-in for the host game engine's settings of a walking mob's path search (not rebuilt here): whether it may
// break blocks, open doors and swim, and whether it avoids water. Its steps are the four sides of a point where the
// mob's box is clear and has ground under it, one block up or down.
package net;

public class PathOptions extends ModelCache {
    private boolean canBreakBlocks;
    private boolean canOpenDoors;
    private boolean canSwim;
    private boolean avoidsWater;

    public boolean getCanBreakBlocks() {
        return this.canBreakBlocks;
    }

    public void setCanBreakBlocks(boolean canBreakBlocks) {
        this.canBreakBlocks = canBreakBlocks;
    }

    public void setCanOpenDoors(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }

    public boolean isSwimming() {
        return this.canSwim;
    }

    public void setCanSwim(boolean canSwim) {
        this.canSwim = canSwim;
    }

    public boolean getAvoidsWater() {
        return this.avoidsWater;
    }

    public void setAvoidsWater(boolean avoidsWater) {
        this.avoidsWater = avoidsWater;
    }

    @Override
    public PathPoint getStart(Entity2 entity) {
        return this.getPosition(MathHelper.floor(entity.getBoundingBox().minX), MathHelper.floor(entity.getBoundingBox().minY), MathHelper.floor(entity.getBoundingBox().minZ));
    }

    @Override
    public PathPoint getPointAt(Entity2 entity, double x, double y, double z) {
        return this.getPosition(MathHelper.floor(x - (double)(entity.width / 2.0F)), MathHelper.floor(y), MathHelper.floor(z - (double)(entity.width / 2.0F)));
    }

    @Override
    public int findPathOptions(PathPoint[] points, Entity2 entity, PathPoint current, PathPoint target, float maxDistance) {
        int count = 0;
        for (int side = 0; side < 4; ++side) {
            final Direction2 direction = Direction2.getHorizontal(side);
            final int x = current.x + direction.getXOffset();
            final int z = current.z + direction.getZOffset();
            for (int y = current.y + 1; y >= current.y - 1; --y) {
                if (this.isClear(x, y, z) && !this.isClear(x, y - 1, z)) {
                    final PathPoint point = this.getPosition(x, y, z);
                    if (!point.visited && point.distanceTo(target) < maxDistance) {
                        points[count++] = point;
                    }
                    break;
                }
            }
        }
        return count;
    }

    // Whether no solid block stands in the mob's box with its corner at (x, y, z) (one lower: whether ground is under it).
    private boolean isClear(int x, int y, int z) {
        final MutablePos pos = new MutablePos();
        for (int i = x; i < x + this.chunkRadius; ++i) {
            for (int j = y; j < y + this.chunkHeight; ++j) {
                for (int k = z; k < z + this.chunkSize; ++k) {
                    if (this.world.getBlockState(pos.setPosition(i, j, k)).getBlock().getMaterial().isSolid()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
