/*
 * Ground path navigation for a creature. createPathFinder builds the PathOptions shared by the
 * finder and the option setters. getEntityPosition gives the start cell, with its height from
 * findGroundY, and onUpdate trims the path while the stuck flag is set and the entity stands in a
 * blocked cell. isClearPath walks the grid cells along the straight XZ line between two positions,
 * testing each with canFitAlong, which asks hasCollision whether the body box is free and then
 * checks the floor under it.
 */
package net;

import java.util.Iterator;

public class PathFollower extends PathNavigator
{
    protected PathOptions navigator;
    private boolean stuck;

    public PathFollower(final EntityCreature entitycreature, final World world) {
        super(entitycreature, world);
    }

    @Override
    protected PathFinder3 createPathFinder() {
        this.navigator = new PathOptions();
        this.navigator.setCanBreakBlocks(true);
        return new PathFinder3(this.navigator);
    }

    @Override
    protected boolean canUpdatePath() {
        final String key = PathNavigator.getKey();
        try {
            // With a non-null key only ground contact counts; otherwise the entity may update on
            // ground, when the swim option is set and canNavigate agrees, or in water only as a
            // ZombieEntity riding a LegacyEntity93.
            if (key != null) {
                return this.entity.onGround;
            }
            if (this.entity.onGround) {
                return true;
            }
            if (this.isSwimming() && this.canNavigate()) {
                return true;
            }
            if (!this.entity.isInWater()) {
                return false;
            }
            return this.entity instanceof ZombieEntity && this.entity.ridingEntity instanceof LegacyEntity93;
        }
        catch (WrappedReportException ex) {
            throw rethrow(ex);
        }
    }

    @Override
    protected Bounds getEntityPosition() {
        return new Bounds(this.entity.posX, this.findGroundY(), this.entity.posZ);
    }

    private int findGroundY() {
        final String key = PathNavigator.getKey();
        try {
            final boolean sneaking = this.entity.isSneaking();
            if (key != null) {
                return sneaking ? 1 : 0;
            }
            // Outside the sneaking-and-swimming case the height is minY rounded to the nearest
            // block, e.g. minY 63.6 gives (int)64.1 = 64 and 63.4 gives 63.
            if (!sneaking || !this.isSwimming()) {
                return (int)(this.entity.getBoundingBox().minY + 0.5);
            }
        }
        catch (WrappedReportException ex) {
            throw rethrow(ex);
        }
        // Sneaking while swimming: scan up from the block at minY through water and air to the
        // first other block and use its Y.
        int n = (int)this.entity.getBoundingBox().minY;
        WorldBlock block = this.world.getBlockState(new BlockPos(MathHelper.floor(this.entity.posX), n, MathHelper.floor(this.entity.posZ))).getBlock();
        int n2 = 0;
        // Move up through the column, giving up after 16 blocks
        while (block == Blocks3.WATER || block == Blocks3.AIR) {
            ++n;
            block = this.world.getBlockState(new BlockPos(MathHelper.floor(this.entity.posX), n, MathHelper.floor(this.entity.posZ))).getBlock();
            ++n2;
            // When no other block turns up, the truncated minY is returned instead of the last Y
            // scanned.
            if (n2 > 16) {
                return (int)this.entity.getBoundingBox().minY;
            }
        }
        return n;
    }

    @Override
    protected void onUpdate() {
        final String key = PathNavigator.getKey();
        super.onUpdate();
        // Trimming only happens when setStuck(true) was called and the block at the entity's feet
        // is not passable; otherwise the path is left alone.
        int i = this.stuck ? 1 : 0;
        if (key == null) {
            if (i == 0) {
                return;
            }
            if (this.world.isPassableAt(new BlockPos(MathHelper.floor(this.entity.posX), (int)(this.entity.getBoundingBox().minY + 0.5), MathHelper.floor(this.entity.posZ)))) {
                return;
            }
            i = 0;
        }
        // Cut the path off before the first passable point
        while (key != null || i < this.path.getCount()) {
            final PathPoint point = this.path.getSource(i);
            if (key == null && !this.world.isPassableAt(new BlockPos(point.x, point.y, point.z))) {
                ++i;
                continue;
            }
            // If point 0 is already passable, the count becomes -1. If no point is passable, the
            // loop ends and the count is left unchanged.
            this.path.setCount(i - 1);
            return;
        }
    }

    /**
     * n, n2 and n3 are the body's width, height and depth in blocks; the result is false for two
     * positions whose squared XZ distance is under 1e-8, about 1e-4 blocks apart.
     */
    @Override
    protected boolean isClearPath(final Bounds bounds, final Bounds bounds2, int n, final int n2, int n3) {
        final String key = PathNavigator.getKey();
        int floor = MathHelper.floor(bounds.x);
        int floor2 = MathHelper.floor(bounds.z);
        final double n4 = bounds2.x - bounds.x;
        final double n5 = bounds2.z - bounds.z;
        final double n6 = n4 * n4 + n5 * n5;
        final double n8;
        if (key != null) {
            n8 = n6 / 1.0E-8;
        }
        else {
            if (n6 < 1.0E-8) {
                return false;
            }
            // n8 is the inverse length, so n9 and n7 form a unit direction; from (0.5, 0.5) to
            // (3.5, 4.5) the offset (3, 4) has length 5, giving (0.6, 0.8).
            n8 = 1.0 / Math.sqrt(n6);
        }
        final double n9 = n4 * n8;
        final double n7 = n5 * n8;
        // The start position is checked with a margin of one block on each side
        n += 2;
        n3 += 2;
        if (key == null) {
            if (!this.canFitAlong(floor, (int)bounds.y, floor2, n, n2, n3, bounds, n9, n7)) {
                return false;
            }
            n -= 2;
            n3 -= 2;
        }
        // abs and abs2 are how far along the line one full cell is in x and in z; with direction
        // (0.6, 0.8) that is 1.667 and 1.25.
        final double abs = 1.0 / Math.abs(n9);
        final double abs2 = 1.0 / Math.abs(n7);
        double n12 = floor * 1 - bounds.x;
        double n13 = floor2 * 1 - bounds.z;
        final int n16;
        final int n18;
        if (key != null) {
            n16 = (n9 > 0.0) ? 1 : ((n9 == 0.0) ? 0 : -1);
            n18 = (n7 < 0.0) ? -1 : ((n7 == 0.0) ? 0 : 1);
        }
        else {
            if (n9 >= 0.0) {
                ++n12;
            }
            if (n7 >= 0.0) {
                ++n13;
            }
            // n12 and n13 become the line distance to the first x and z cell boundary; from x 0.5
            // moving +0.6 that is 0.5 / 0.6 = 0.833, and from z 0.5 moving +0.8 it is 0.625, so
            // the first step is in z.
            n12 /= n9;
            n13 /= n7;
            n16 = (n9 < 0.0) ? -1 : 1;
            n18 = (n7 < 0.0) ? -1 : 1;
        }
        final int floor3 = MathHelper.floor(bounds2.x);
        final int floor4 = MathHelper.floor(bounds2.z);
        int a = floor3 - floor;
        int b = floor4 - floor2;
        if (key != null) {
            while (true) {
                b = (n12 < n13) ? -1 : ((n12 == n13) ? 0 : 1);
                if (!this.canFitAlong(floor, (int)bounds.y, floor2, n, n2, n3, bounds, n9, n7)) {
                    return false;
                }
                if (a * n16 <= 0) {
                    return ((b * n18) & 0x1) != 0;
                }
            }
        }
        // Walk the grid cells crossed by the line until the target cell is reached
        while (a * n16 > 0 || b * n18 > 0) {
            // Each step moves into whichever neighbouring cell the line enters first, then
            // advances that axis's next boundary by one cell length.
            if (n12 < n13) {
                n12 += abs;
                floor += n16;
                a = floor3 - floor;
            }
            else {
                n13 += abs2;
                floor2 += n18;
                b = floor4 - floor2;
            }
            if (!this.canFitAlong(floor, (int)bounds.y, floor2, n, n2, n3, bounds, n9, n7)) {
                return false;
            }
        }
        return true;
    }

    /**
     * n and n3 are the centre cell; the footprint starts half the size back, so centre x 10 with
     * width 3 covers x 9 to 11.
     */
    private boolean canFitAlong(final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final Bounds bounds, final double n7, final double n8) {
        final String key = PathNavigator.getKey();
        final int n9 = n - n4 / 2;
        final int n10 = n3 - n6 / 2;
        final boolean clear = this.hasCollision(n9, n2, n10, n4, n5, n6, bounds, n7, n8);
        int x;
        if (key != null) {
            x = clear ? 1 : 0;
        }
        else {
            if (!clear) {
                return false;
            }
            x = n9;
        }
        boolean checkX = key == null;
        while (true) {
            int z = n10;
            if (checkX && x >= n9 + n4) {
                if (key == null) {
                    return true;
                }
                z = 1;
            }
            boolean checkZ = key == null;
            while (true) {
                if (checkZ && z >= n10 + n6) {
                    ++x;
                    break;
                }
                // Only cells ahead of the start position in the walking direction are checked
                if ((x + 0.5 - bounds.x) * n7 + (z + 0.5 - bounds.z) * n8 >= 0.0) {
                    final Material3 material = this.world.getBlockState(new BlockPos(x, n2 - 1, z)).getBlock().getMapColor();
                    if (material == Material3.LAVA) {
                        return false;
                    }
                    if (key == null) {
                        // Water stops the walk unless the entity is sneaking, while lava and
                        // hazard floors stop it outright.
                        if (material == Material3.WATER && !this.entity.isSneaking()) {
                            return false;
                        }
                        if (material == Material3.HAZARD) {
                            return false;
                        }
                    }
                }
                ++z;
                checkZ = true;
            }
            checkX = true;
        }
    }
    
    private boolean hasCollision(final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final Bounds bounds, final double n7, final double n8) {
        final String key = PathNavigator.getKey();
        // Covers every block from the corner to corner plus size minus one on each axis, so sizes
        // 1, 2, 1 test two blocks stacked vertically.
        final Iterator iterator = BlockPos.getAllInBox(new BlockPos(n, n2, n3), new BlockPos(n + n4 - 1, n2 + n5 - 1, n3 + n6 - 1)).iterator();
        boolean checkNext = key == null;
        while (true) {
            int n9;
            if (checkNext) {
                // Passes alternate between a hasNext check, where 0 ends the walk with true, and
                // reading and testing the next block.
                n9 = iterator.hasNext() ? 1 : 0;
            }
            else {
                final BlockPos blockPos = (BlockPos)iterator.next();
                final double dot = (blockPos.getX() + 0.5 - bounds.x) * n7 + (blockPos.getZ() + 0.5 - bounds.z) * n8;
                n9 = (dot > 0.0) ? 1 : ((dot == 0.0) ? 0 : -1);
                if (key == null) {
                    // Blocks behind the start position are ignored
                    if (n9 >= 0) {
                        final WorldBlock block = this.world.getBlockState(blockPos).getBlock();
                        if (!block.canPassThrough((WorldAccess2)this.world, blockPos)) {
                            return false;
                        }
                    }
                    checkNext = true;
                    continue;
                }
            }
            if (n9 == 0) {
                return true;
            }
            checkNext = false;
        }
    }

    /**
     * The option setters and getters below go through navigator, which stays null until
     * createPathFinder has run.
     */
    public void setAvoidsWater(final boolean avoidsWater) {
        this.navigator.setAvoidsWater(avoidsWater);
    }

    public boolean getAvoidsWater() {
        return this.navigator.getAvoidsWater();
    }

    public void setCanOpenDoors(final boolean canOpenDoors) {
        this.navigator.setCanOpenDoors(canOpenDoors);
    }

    public void setCanBreakBlocks(final boolean canBreakBlocks) {
        this.navigator.setCanBreakBlocks(canBreakBlocks);
    }

    public boolean getCanBreakBlocks() {
        return this.navigator.getCanBreakBlocks();
    }

    public void setCanSwim(final boolean canSwim) {
        this.navigator.setCanSwim(canSwim);
    }

    public boolean isSwimming() {
        return this.navigator.isSwimming();
    }

    /**
     * Read by onUpdate on its next call to decide whether the path gets trimmed.
     */
    public void setStuck(final boolean stuck) {
        this.stuck = stuck;
    }
    
    private static WrappedReportException rethrow(final WrappedReportException t) {
        return t;
    }
}
