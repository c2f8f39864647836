package net;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

// Stand-in for the host game engine's structure piece base: a bounded, facing piece of a structure (not rebuilt here).
public abstract class BoundedPiece {
    private static String stringKey;
    protected BoundingBox bounds;
    protected Direction2 facing;
    protected int depth;

    public BoundedPiece() {
    }

    protected BoundedPiece(int depth) {
        this.depth = depth;
    }

    public static String getStringKey() {
        return stringKey;
    }

    public static void setStringKey(String key) {
        stringKey = key;
    }

    public static String getMarker() {
        return getStringKey();
    }

    public static String controlFlag() {
        return getStringKey();
    }

    public static String getFlagString() {
        return getStringKey();
    }

    public static String getFlag() {
        return getStringKey();
    }

    public static BoundedPiece findIntersecting(List pieces, BoundingBox box) {
        Iterator iterator = pieces.iterator();

        while (iterator.hasNext()) {
            BoundedPiece piece = (BoundedPiece) iterator.next();
            BoundingBox other = piece.getBounds();

            if (other != null && other.maxX >= box.minX && other.minX <= box.maxX && other.maxZ >= box.minZ && other.minZ <= box.maxZ
                    && other.maxY >= box.minY && other.minY <= box.maxY) {
                return piece;
            }
        }

        return null;
    }

    protected abstract void writeAdditional(CompoundTag tag);

    protected abstract void readAdditional(CompoundTag tag);

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", ComponentRegistry.nameOf(this));
        tag.putIntArray("box", this.bounds.toIntArray());
        tag.putInt("facing", this.facing == null ? -1 : this.facing.getHorizontalIndex());
        tag.putInt("depth", this.depth);
        this.writeAdditional(tag);
        return tag;
    }

    public void loadFromTag(World world, CompoundTag tag) {
        this.bounds = new BoundingBox(tag.getIntArray("box"));
        int facingIndex = tag.getInt("facing");
        this.facing = facingIndex == -1 ? null : Direction2.fromHorizontalIndex(facingIndex);
        this.depth = tag.getInt("depth");
        this.readAdditional(tag);
    }

    public void addChildren(BoundedPiece start, List pieces, Random random) {
    }

    public abstract boolean generateInBounds(World world, Random random, BoundingBox box);

    public BoundingBox getBounds() {
        return this.bounds;
    }

    public int getDepth() {
        return this.depth;
    }

    public BlockPos getCenter() {
        return this.getComponent();
    }

    public BlockPos getComponent() {
        return new BlockPos(this.bounds.minX + (this.bounds.maxX - this.bounds.minX + 1) / 2, this.bounds.minY + (this.bounds.maxY - this.bounds.minY + 1) / 2,
                this.bounds.minZ + (this.bounds.maxZ - this.bounds.minZ + 1) / 2);
    }

    public void move(int x, int y, int z) {
        this.bounds.move(x, y, z);
    }

    // Local x/z of the piece to world x, by the piece's facing.
    protected int getWorldX(int x, int z) {
        if (this.facing == null) {
            return x;
        }

        switch (this.facing) {
            case NORTH:
            case SOUTH:
                return this.bounds.minX + x;
            case WEST:
                return this.bounds.maxX - z;
            case EAST:
                return this.bounds.minX + z;
            default:
                return x;
        }
    }

    protected int getWorldY(int y) {
        return this.facing == null ? y : y + this.bounds.minY;
    }

    protected int getWorldZ(int x, int z) {
        if (this.facing == null) {
            return z;
        }

        switch (this.facing) {
            case NORTH:
                return this.bounds.maxZ - z;
            case SOUTH:
                return this.bounds.minZ + z;
            case WEST:
            case EAST:
                return this.bounds.minZ + x;
            default:
                return z;
        }
    }

    // Turns the horizontal part (low two bits) of a block's metadata by the piece's facing.
    protected int getFacingRotation(WorldBlock block, int meta) {
        if (this.facing == null || this.facing.getHorizontalIndex() < 0) {
            return meta;
        }

        return (meta & ~3) | ((meta + this.facing.getHorizontalIndex()) & 3);
    }

    protected void placeBlock(World world, BlockState state, int x, int y, int z, BoundingBox box) {
        BlockPos pos = new BlockPos(this.getWorldX(x, z), this.getWorldY(y), this.getWorldZ(x, z));

        if (box.contains(pos)) {
            world.setBlockState(pos, state, 2);
        }
    }

    protected BlockState getBlockAt(World world, int x, int y, int z, BoundingBox box) {
        BlockPos pos = new BlockPos(this.getWorldX(x, z), this.getWorldY(y), this.getWorldZ(x, z));
        return box.contains(pos) ? world.getBlockState(pos) : Blocks2.air.getDefaultState();
    }

    protected void fillRegionTwoStates(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState outline, BlockState inside, boolean keepExisting) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (!keepExisting || this.getBlockAt(world, x, y, z, box).getMaterial() != Material3.AIR) {
                        boolean edge = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
                        this.placeBlock(world, edge ? outline : inside, x, y, z, box);
                    }
                }
            }
        }
    }

    protected void clearArea(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean keepExisting) {
        BlockState air = Blocks2.air.getDefaultState();
        this.fillRegionTwoStates(world, box, minX, minY, minZ, maxX, maxY, maxZ, air, air, keepExisting);
    }

    protected void placeBlockRandomly(World world, BoundingBox box, Random random, float chance, int x, int y, int z, BlockState state) {
        if (random.nextFloat() < chance) {
            this.placeBlock(world, state, x, y, z, box);
        }
    }

    // Fills the ellipsoid inscribed in the region, leaving air blocks alone when keepExisting is set.
    protected void fillEllipsoid(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState state, boolean keepExisting) {
        float sizeX = (float) (maxX - minX + 1);
        float sizeY = (float) (maxY - minY + 1);
        float sizeZ = (float) (maxZ - minZ + 1);
        float centerX = (float) minX + sizeX / 2.0F;
        float centerZ = (float) minZ + sizeZ / 2.0F;

        for (int y = minY; y <= maxY; ++y) {
            float dy = (float) (y - minY) / sizeY;

            for (int x = minX; x <= maxX; ++x) {
                float dx = ((float) x - centerX) / (sizeX * 0.5F);

                for (int z = minZ; z <= maxZ; ++z) {
                    float dz = ((float) z - centerZ) / (sizeZ * 0.5F);

                    if (dx * dx + dy * dy + dz * dz <= 1.05F && (!keepExisting || this.getBlockAt(world, x, y, z, box).getMaterial() != Material3.AIR)) {
                        this.placeBlock(world, state, x, y, z, box);
                    }
                }
            }
        }
    }

    // Places the state from y down while the world there is air or liquid.
    protected void fillColumnDown(World world, BlockState state, int x, int y, int z, BoundingBox box) {
        int worldX = this.getWorldX(x, z);
        int worldY = this.getWorldY(y);
        int worldZ = this.getWorldZ(x, z);

        if (box.contains(new BlockPos(worldX, worldY, worldZ))) {
            while ((world.isAirBlock(new BlockPos(worldX, worldY, worldZ)) || world.getBlockState(new BlockPos(worldX, worldY, worldZ)).getMaterial().isLiquid()) && worldY > 1) {
                world.setBlockState(new BlockPos(worldX, worldY, worldZ), state, 2);
                --worldY;
            }
        }
    }

    // Clears the column from y up while the world there is not air.
    protected void fillColumnUp(World world, int x, int y, int z, BoundingBox box) {
        BlockPos pos = new BlockPos(this.getWorldX(x, z), this.getWorldY(y), this.getWorldZ(x, z));

        if (box.contains(pos)) {
            while (!world.isAirBlock(pos) && pos.getY() < 255) {
                world.setBlockState(pos, Blocks2.air.getDefaultState(), 2);
                pos = pos.up();
            }
        }
    }

    // True when a liquid lies on any face of this piece's box within the given box.
    protected boolean checkSurroundings(World world, BoundingBox box) {
        int minX = Math.max(this.bounds.minX - 1, box.minX);
        int minY = Math.max(this.bounds.minY - 1, box.minY);
        int minZ = Math.max(this.bounds.minZ - 1, box.minZ);
        int maxX = Math.min(this.bounds.maxX + 1, box.maxX);
        int maxY = Math.min(this.bounds.maxY + 1, box.maxY);
        int maxZ = Math.min(this.bounds.maxZ + 1, box.maxZ);

        for (int x = minX; x <= maxX; ++x) {
            for (int z = minZ; z <= maxZ; ++z) {
                for (int y = minY; y <= maxY; ++y) {
                    boolean face = x == minX || x == maxX || y == minY || y == maxY || z == minZ || z == maxZ;

                    if (face && world.getBlockState(new BlockPos(x, y, z)).getMaterial().isLiquid()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // Places a chest and fills it from the entries; false when the spot is outside the box or taken by a chest.
    protected boolean placeChestWithLoot(World world, BoundingBox box, Random random, int x, int y, int z, List entries, int count) {
        BlockPos pos = new BlockPos(this.getWorldX(x, z), this.getWorldY(y), this.getWorldZ(x, z));

        if (box.contains(pos) && world.getBlockState(pos).getBlock() != Blocks2.chest) {
            world.setBlockState(pos, Blocks2.chest.getDefaultState(), 2);
            AbstractTileEntity entity = world.getTileEntity(pos);

            if (entity instanceof ItemContainer2) {
                LootEntry.fillInventory(random, entries, (ItemContainer2) entity, count);
            }

            return true;
        }

        return false;
    }

    // True when the piece's x/z span, taken from local corners, meets the box.
    protected boolean isInsideBounds(BoundingBox box, int minX, int minZ, int maxX, int maxZ) {
        int worldMinX = Math.min(this.getWorldX(minX, minZ), this.getWorldX(maxX, maxZ));
        int worldMaxX = Math.max(this.getWorldX(minX, minZ), this.getWorldX(maxX, maxZ));
        int worldMinZ = Math.min(this.getWorldZ(minX, minZ), this.getWorldZ(maxX, maxZ));
        int worldMaxZ = Math.max(this.getWorldZ(minX, minZ), this.getWorldZ(maxX, maxZ));
        return box.maxX >= worldMinX && box.minX <= worldMaxX && box.maxZ >= worldMinZ && box.minZ <= worldMaxZ;
    }

    public void offset(int x, int y, int z) {
        this.move(x, y, z);
    }

    protected int findIndex(WorldBlock block, int meta) {
        return this.getFacingRotation(block, meta);
    }

    protected int withFacing(WorldBlock block, int meta) {
        return this.getFacingRotation(block, meta);
    }

    protected int getMetadataWithOffset(WorldBlock block, int meta) {
        return this.getFacingRotation(block, meta);
    }

    protected void fillDownwards(World world, BlockState state, int x, int y, int z, BoundingBox box) {
        this.fillColumnDown(world, state, x, y, z, box);
    }

    protected void fillBox(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState outline, BlockState inside, boolean keepExisting) {
        this.fillRegionTwoStates(world, box, minX, minY, minZ, maxX, maxY, maxZ, outline, inside, keepExisting);
    }

    protected void fillRegion(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean keepExisting) {
        this.clearArea(world, box, minX, minY, minZ, maxX, maxY, maxZ, keepExisting);
    }

    // Fills the region with the states the selector picks, edge or inside, leaving air alone unless alwaysReplace is set.
    protected void randomFillRegion(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean alwaysReplace, Random random, ChunkDecorator selector) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (!alwaysReplace || this.getBlockAt(world, x, y, z, box).getMaterial() != Material3.AIR) {
                        selector.decorate(random, x, y, z, y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ);
                        this.placeBlock(world, selector.getSettings(), x, y, z, box);
                    }
                }
            }
        }
    }

    protected void fillWithRandomBlocks(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean alwaysReplace, Random random, ChunkDecorator selector) {
        this.randomFillRegion(world, box, minX, minY, minZ, maxX, maxY, maxZ, alwaysReplace, random, selector);
    }

    // Places a door facing the given way: the lower half, then the upper half above it.
    protected void placeFacingBlock(World world, BoundingBox box, Random random, int x, int y, int z, Direction2 facing) {
        this.placeBlock(world, Blocks2.oakDoor.getStateFromMeta(facing.getHorizontalIndex()), x, y, z, box);
        this.placeBlock(world, Blocks2.oakDoor.getStateFromMeta(8), x, y + 1, z, box);
    }

    protected void fillWithOutline(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState outline, BlockState inside, boolean keepExisting) {
        this.fillRegionTwoStates(world, box, minX, minY, minZ, maxX, maxY, maxZ, outline, inside, keepExisting);
    }

    protected void fillWithBlocks(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState outline, BlockState inside, boolean keepExisting) {
        this.fillRegionTwoStates(world, box, minX, minY, minZ, maxX, maxY, maxZ, outline, inside, keepExisting);
    }

    protected void fillArea(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState state) {
        this.fillRegionTwoStates(world, box, minX, minY, minZ, maxX, maxY, maxZ, state, state, false);
    }

    protected void maybePlaceBlock(World world, BlockState state, int x, int y, int z, BoundingBox box) {
        this.fillColumnDown(world, state, x, y, z, box);
    }

    protected int facingMeta(WorldBlock block, int meta) {
        return this.getFacingRotation(block, meta);
    }

    protected int getRotatedMeta(WorldBlock block, int meta) {
        return this.getFacingRotation(block, meta);
    }

    protected boolean hasLiquidInBounds(World world, BoundingBox box) {
        return this.checkSurroundings(world, box);
    }

    protected boolean generateChestContents(World world, BoundingBox box, Random random, int x, int y, int z, List entries, int count) {
        return this.placeChestWithLoot(world, box, random, x, y, z, entries, count);
    }

    protected void setBlockState(World world, BlockState state, int x, int y, int z, BoundingBox box) {
        this.placeBlock(world, state, x, y, z, box);
    }

    protected void placeFloorBlock(World world, BlockState state, int x, int y, int z, BoundingBox box) {
        this.placeBlock(world, state, x, y, z, box);
    }

    // Fills the region like fillRegionTwoStates, each block only with the given chance.
    protected void randomFillRegionWithChance(World world, BoundingBox box, Random random, float chance, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState outline, BlockState inside, boolean keepExisting) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (random.nextFloat() <= chance && (!keepExisting || this.getBlockAt(world, x, y, z, box).getMaterial() != Material3.AIR)) {
                        boolean edge = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
                        this.placeBlock(world, edge ? outline : inside, x, y, z, box);
                    }
                }
            }
        }
    }
}
