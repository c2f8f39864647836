// Stand-in for the host game engine's settings of a walking mob's path search (not rebuilt here): whether it may
// break blocks, open doors and swim, and whether it avoids water. The walking search itself is not rebuilt here: it
// starts and ends at the blocks the mob stands on and offers no steps.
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
        return 0;
    }
}
