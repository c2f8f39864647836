/*
 * Generates a tree at a position. It checks the ground and the headroom, then scatters foliage
 * cluster points through the upper part of a sphere of the chosen size. It lays stacked leaf discs
 * at each point, builds a log trunk, and joins each cluster to the trunk with log branches.
 * generate runs these steps in a fixed order: scatterPoints fills the points list, which
 * processPoints and connectPoints then read, and every step uses the world, random and center that
 * generate stores.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class ScatterGenerator extends AbstractTreeFeature {
    private World world;
    private Random random;
    private BlockPos center = BlockPos.ORIGIN;
    int size;
    int height;
    /**
     * Fraction of size used as the trunk height.
     */
    double innerRatio = 0.618D;
    /**
     * For each block of horizontal distance from the trunk, a branch's base sits this many blocks
     * lower than its cluster.
     */
    double outerRatio = 0.381D;
    double radiusScale = 1.0D;
    double sizeScale = 1.0D;
    /**
     * A value of 2 makes placeAxes build a 2x2 trunk; any other value builds a single column.
     */
    int mode = 1;
    /**
     * When no size is set, size is drawn from 5 to 5 + randomRange - 1.
     */
    int randomRange = 12;
    int layerCount = 4;
    /**
     * Holds IndexedBlockPos entries whose index is the absolute Y where that cluster's branch
     * meets the trunk.
     */
    List points;

    public ScatterGenerator(boolean notify) {
        super(notify);
    }

    void scatterPoints() {
        this.height = (int)(this.size * this.innerRatio);
        if (this.height >= this.size) {
            this.height = this.size - 1;
        }
        // The cluster count per layer grows with the square of size; size 13 with sizeScale 1
        // gives (int)(1.382 + 1) = 2, and at least one cluster is kept.
        int clusterCount = (int)(1.382D + Math.pow(this.sizeScale * this.size / 13.0D, 2.0D));
        if (clusterCount < 1) {
            clusterCount = 1;
        }
        int topY = this.center.getY() + this.height;
        // The topmost cluster sits size - layerCount above center and is tied to the trunk top,
        // topY.
        int startY = this.size - this.layerCount;
        this.points = Lists.newArrayList();
        this.points.add(new IndexedBlockPos(this.center.up(startY), topY));
        for (int y = startY; y >= 0; y--) {
            float radius = canopyRadius(y);
            if (radius < 0.0F) {
                continue;
            }
            for (int groupIdx = 0; groupIdx < clusterCount; groupIdx++) {
                // Distance from the trunk runs from 0.328 up to under 1.328 times the layer
                // radius, scaled by radiusScale.
                double dist = this.radiusScale * radius * (this.random.nextFloat() + 0.328D);
                double angle = this.random.nextFloat() * 2.0F * Math.PI;
                double dx = dist * Math.sin(angle) + 0.5D;
                double dz = dist * Math.cos(angle) + 0.5D;
                // y is relative to center, and the cluster is placed one block below the layer
                // being scanned.
                BlockPos point = this.center.addDouble(dx, (y - 1), dz);
                // A cluster is kept only if the column of layerCount blocks above it is clear.
                int traceResult = traceToSolid(point, point.up(this.layerCount));
                if (traceResult == -1) {
                    // traceResult is reused here to hold the X offset to the trunk.
                    traceResult = this.center.getX() - point.getX();
                    int zOffset = this.center.getZ() - point.getZ();
                    // Example: a cluster at Y 70 that is 5 blocks out gives a base of 70 - 5 *
                    // 0.381 = 68.1, which is lowered to topY if higher and truncated to 68.
                    double linkHeight = point.getY() - Math.sqrt((traceResult * traceResult + zOffset * zOffset)) * this.outerRatio;
                    if (linkHeight > topY) {
                        linkHeight = topY;
                    }
                    BlockPos linkTarget = new BlockPos(this.center.getX(), (int)linkHeight, this.center.getZ());
                    // The branch path from the trunk to the cluster must also be clear.
                    if (traceToSolid(linkTarget, point) == -1)
                        this.points.add(new IndexedBlockPos(point, linkTarget.getY()));
                }
            }
        }
    }

    /**
     * Fills one horizontal disc around pos, not a sphere, and replaces only air and leaves.
     */
    void fillSphere(BlockPos pos, float radius, BlockState state) {
        int range = (int)(radius + 0.618D);
        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                // Tests the far corner of each cell; radius 3 accepts (2,1), since 6.25 + 2.25 <=
                // 9, but rejects (2,2) at 12.5.
                if (Math.pow(Math.abs(dx) + 0.5D, 2.0D) + Math.pow(Math.abs(dz) + 0.5D, 2.0D) <= (radius * radius)) {
                    BlockPos p = pos.add(dx, 0, dz);
                    Material3 material = this.world.getBlockState(p).getBlock().getMaterial();
                    if (material == Material3.AIR || material == Material3.LEAVES)
                        setBlock(this.world, p, state);
                }
            }
        }
    }

    // Radius of the canopy at the given height; -1 below the lower 30% of the size.
    float canopyRadius(int y) {
        // Example with size 10: any y below 3 gives -1; y 3 has offset 2, giving sqrt(25 - 4) ≈
        // 4.58, halved to 2.29; y 10 has offset -5 and gives 0.
        if (y < this.size * 0.3F)
            return -1.0F;
        float half = this.size / 2.0F;
        float offset = half - y;
        float radius = MathUtils.sqrt(half * half - offset * offset);
        if (offset == 0.0F)
            radius = half;
        else if (Math.abs(offset) >= half)
            return 0.0F;
        return radius * 0.5F;
    }

    /**
     * Gives radius 2 for the bottom and top leaf layers and 3 between, so a layerCount of 4 yields
     * 2, 3, 3, 2; an out-of-range y gives -1.
     */
    float circleRadius(int y) {
        if (y < 0)
            return -1.0F;
        if (y >= this.layerCount)
            return -1.0F;
        if (y == 0)
            return 2.0F;
        if (y != this.layerCount - 1)
            return 3.0F;
        return 2.0F;
    }

    void generateLayers(BlockPos pos) {
        // Leaves are placed with decay checking turned off.
        for (int y = 0; y < this.layerCount; y++)
            fillSphere(pos.up(y), circleRadius(y), Blocks2.LEAVES.getDefaultState().withProperty(BlockLeavesDecay.CHECK_DECAY, Boolean.valueOf(false)));
    }

    /**
     * Walks longestAxis(delta) + 1 evenly spaced steps from one end to the other, rounding by
     * adding 0.5, and orients each log using axisOf against the line start.
     */
    void placeLine(BlockPos from, BlockPos to, WorldBlock block) {
        BlockPos delta = to.add(-from.getX(), -from.getY(), -from.getZ());
        int steps = longestAxis(delta);
        float sx = (float) delta.getX() / steps;
        float sy = (float) delta.getY() / steps;
        float sz = (float) delta.getZ() / steps;
        for (int i = 0; i <= steps; i++) {
            BlockPos p = from.addDouble((0.5F + i * sx), (0.5F + i * sy), (0.5F + i * sz));
            Axis axis = axisOf(from, p);
            setBlock(this.world, p, block.getDefaultState().withProperty(AbstractBoxBlock.AXIS, axis));
        }
    }

    private int longestAxis(BlockPos delta) {
        int ax = MathUtils.abs(delta.getX());
        int ay = MathUtils.abs(delta.getY());
        int az = MathUtils.abs(delta.getZ());
        return (az > ax) ? ((az > ay) ? az : ay) : ((ay > ax) ? ay : ax);
    }

    /**
     * Returns Y only when there is no horizontal offset; vertical offset is ignored, so a steep
     * branch still lies along X or Z, and ties go to X.
     */
    private Axis axisOf(BlockPos from, BlockPos to) {
        Axis axis = Axis.Y;
        int dxAbs = Math.abs(to.getX() - from.getX());
        int dzAbs = Math.abs(to.getZ() - from.getZ());
        int maxD = Math.max(dxAbs, dzAbs);
        if (maxD > 0) {
            if (dxAbs == maxD)
                axis = Axis.X;
            else if (dzAbs == maxD)
                axis = Axis.Z;
        }
        return axis;
    }

    void processPoints() {
        for (Object point : this.points)
            generateLayers((IndexedBlockPos) point);
    }

    /**
     * With size 10, branches start only at trunk heights 2 or more above center.
     */
    boolean isBeyondThreshold(int offset) {
        return (offset >= this.size * 0.2D);
    }

    void placeAxes() {
        BlockPos origin = this.center;
        BlockPos end = this.center.up(this.height);
        WorldBlock block = Blocks2.LOG;
        placeLine(origin, end, block);
        // Mode 2 adds the east, south-east and south columns.
        if (this.mode == 2) {
            placeLine(origin.east(), end.east(), block);
            placeLine(origin.east().south(), end.east().south(), block);
            placeLine(origin.south(), end.south(), block);
        }
    }

    void connectPoints() {
        for (Object entry : this.points) {
            IndexedBlockPos point = (IndexedBlockPos) entry;
            int index = point.getIndex();
            BlockPos axisPos = new BlockPos(this.center.getX(), index, this.center.getZ());
            // A point lying exactly on the trunk gets no branch.
            boolean atCenter = axisPos.equals(point);
            if (!atCenter && isBeyondThreshold(index - this.center.getY()))
                placeLine(axisPos, point, Blocks2.LOG);
        }
    }

    // Step at which the line first meets a block that can't be replaced, or -1 if none does.
    int traceToSolid(BlockPos from, BlockPos to) {
        BlockPos delta = to.add(-from.getX(), -from.getY(), -from.getZ());
        int steps = longestAxis(delta);
        float sx = (float) delta.getX() / steps;
        float sy = (float) delta.getY() / steps;
        float sz = (float) delta.getZ() / steps;
        // A zero-length line reports clear.
        if (steps == 0)
            return -1;
        for (int i = 0; i <= steps; i++) {
            BlockPos p = from.addDouble((0.5F + i * sx), (0.5F + i * sy), (0.5F + i * sz));
            // The returned step count doubles as the clear height in checkPlacement.
            if (!canReplace(this.world.getBlockState(p).getBlock()))
                return i;
        }
        return -1;
    }

    /**
     * Raises layerCount to 5, giving leaf radii of 2, 3, 3, 3, 2.
     */
    @Override
    public void setup() {
        this.layerCount = 5;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        this.world = world;
        this.center = pos;
        // A private generator seeded from the caller's keeps this tree's draws apart from the
        // caller's sequence.
        this.random = new Random(random.nextLong());
        // size stays set on the instance, so later calls reuse it, including any reduction made by
        // checkPlacement.
        if (this.size == 0)
            this.size = 5 + this.random.nextInt(this.randomRange);
        boolean canPlace = checkPlacement();
        if (!canPlace)
            return false;
        // Points must exist before leaves and branches are placed; leaves go in before logs.
        scatterPoints();
        processPoints();
        placeAxes();
        connectPoints();
        return true;
    }

    /**
     * Requires grass, dirt or farmland below, then scans size - 1 blocks up. An obstacle 8 up
     * shrinks size to 8, while one closer than 6 rejects the site.
     */
    private boolean checkPlacement() {
        WorldBlock block = this.world.getBlockState(this.center.down()).getBlock();
        if (block != Blocks2.GRASS && block != Blocks2.DIRT && block != Blocks2.FARMLAND)
            return false;
        int height = traceToSolid(this.center, this.center.up(this.size - 1));
        if (height == -1)
            return true;
        if (height < 6)
            return false;
        this.size = height;
        return true;
    }
}
