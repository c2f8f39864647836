/*
 * Defines a thin stackable block whose LAYERS property runs from 1 to 8 and is stored as meta 0 to
 * 7. It uses snow material and drops snowballs. Its collision shape, selection bounds and survival
 * rules all come from the layer count, and several methods behave differently depending on whether
 * WoodType.getTag() returns null. Support is rechecked through canSurvive whenever a neighbour
 * changes, and random ticks remove the block under strong block light.
 */
package net;

import java.util.Random;

public class BlockLadder extends WorldBlock
{
    /**
     * Range property from 1 to 8, built in the static initializer; fromMeta and getMetaFromState
     * convert between it and a three-bit meta by adding or subtracting one.
     */
    public static final IntegerRangeSet LAYERS;
    
    protected BlockLadder() {
        super(Material3.SNOW);
        // New blocks start at a single layer.
        this.setDefaultState(this.blockState.getBaseState().withProperty(BlockLadder.LAYERS, Integer.valueOf(1)));
        this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f);
        // Enables randomTick, which is where the light-based removal happens.
        this.setTickRandomly(true);
        this.setCreativeTab(ItemType.SHIELD);
        // Runs after the setBlockBounds call above and replaces it: setLayers(0) leaves a height
        // of zero, so the 0.125 height never stays in effect.
        this.initLayers();
    }
    
    @Override
    public boolean updateLayers(final WorldAccess2 world, final BlockPos pos) {
        final String tag = WoodType.getTag();
        try {
            final int n = (Integer) world.getBlockState(pos).getValue(BlockLadder.LAYERS);
            // With no tag, any odd layer count gives true; with a tag, only counts below five do.
            // For example, 3 gives true both ways and 6 gives false both ways.
            if (tag == null) {
                return (n & 1) != 0;
            }
            return n < 5;
        }
        catch (WrappedReportException ex) {
            // A WrappedReportException from reading the state is rethrown unchanged through
            // unwrap.
            throw unwrap(ex);
        }
    }
    
    @Override
    public AxisAlignedBB getShape(final World world, final BlockPos blockPos, final BlockState blockState) {
        // The collision top sits one layer below the count: one layer gives a flat box at height
        // 0, and eight layers give 7 * 0.125 = 0.875.
        final int n = ((Integer) blockState.getValue(BlockLadder.LAYERS)).intValue() - 1;
        return new AxisAlignedBB(blockPos.getX() + this.minX, blockPos.getY() + this.minY, blockPos.getZ() + this.minZ, blockPos.getX() + this.maxX, blockPos.getY() + n * 0.125f, blockPos.getZ() + this.maxZ);
    }
    
    @Override
    public boolean isFullSize() {
        return false;
    }
    
    @Override
    public boolean isSolidOnAllSides() {
        return false;
    }
    
    @Override
    public void initLayers() {
        this.setLayers(0);
    }
    
    @Override
    public void refreshLayers(final WorldAccess2 world, final BlockPos pos) {
        // Selection bounds follow the stored count, so four layers give a height of 4 / 8.0 = 0.5.
        this.setLayers((Integer) world.getBlockState(pos).getValue(BlockLadder.LAYERS));
    }
    
    protected void setLayers(final int n) {
        final float n2 = 1.0f;
        final float n3 = 1.0f;
        // Only the height varies; x and z always span the full block.
        this.setBlockBounds(0.0f, 0.0f, 0.0f, n2, n / 8.0f, n3);
    }
    
    @Override
    public boolean canSurvive(final World world, final BlockPos pos) {
        final String tag = WoodType.getTag();
        final BlockState blockState = world.getBlockState(pos.down());
        final WorldBlock below = blockState.getBlock();
        // Ice below refuses support before the tag is consulted, so this check applies in both
        // modes.
        if (below == Blocks2.ICE) {
            return false;
        }
        // With no tag, any full-size block below gives support and the later checks are skipped.
        if (tag == null) {
            return below.isFullSize();
        }
        if (below == Blocks2.PACKED_ICE) {
            return false;
        }
        if (below.getMaterial() == Material3.LEAVES) {
            return true;
        }
        // Stacking on the same block needs at least seven layers beneath. Six layers below fail
        // here and fall through to the full-size check, which this block never passes because
        // isFullSize returns false.
        if (below == this && (Integer) blockState.getValue(BlockLadder.LAYERS) >= 7) {
            return true;
        }
        // Otherwise the block below must be full size and its mapColor must block movement.
        return below.isFullSize() && below.mapColor.blocksMovement();
    }
    
    @Override
    public void neighborChanged(final World world, final BlockPos blockPos, final BlockState blockState, final WorldBlock worldBlock) {
        this.removeIfUnsupported(world, blockPos, blockState);
    }
    
    private boolean removeIfUnsupported(final World world, final BlockPos pos, final BlockState state) {
        final String tag = WoodType.getTag();
        final boolean canSurvive = this.canSurvive(world, pos);
        // With no tag, the support result is only reported and nothing is removed.
        if (tag == null) {
            return canSurvive;
        }
        if (canSurvive) {
            return true;
        }
        // Items are dropped from the passed state before the position is cleared to air.
        this.dropBlockAsItem(world, pos, state, 0);
        world.setBlockToAir(pos);
        return false;
    }
    
    @Override
    public void harvestBlock(final World world, final LivingEntity2 livingEntity2, final BlockPos blockPos, final BlockState blockState, final AbstractTileEntity abstractTileEntity) {
        // Spawns one snowball more than the layer count directly, so three layers yield four,
        // independent of quantityDropped.
        this.spawnAsEntity(world, blockPos, new ItemStack(Items.SNOWBALL, ((Integer) blockState.getValue(BlockLadder.LAYERS)).intValue() + 1, 0));
        world.setBlockToAir(blockPos);
        // The stat is looked up in Registry.primaryTable by this block's numeric id, after the
        // block has been cleared.
        livingEntity2.addStat(Registry.primaryTable[WorldBlock.getIdFromBlock(this)]);
    }
    
    @Override
    public Item getDrop(final BlockState blockState, final Random random, final int n) {
        return Items.SNOWBALL;
    }
    
    @Override
    public int quantityDropped(final Random random) {
        // Returns a zero count; snowballs come from harvestBlock instead.
        return 0;
    }
    
    @Override
    public void randomTick(final World world, final BlockPos pos, final BlockState state, final Random random) {
        final String tag = WoodType.getTag();
        final int light = world.getLightFor(LightType.BLOCK, pos);
        // Removal needs a tag and block light above 11, so only levels 12 to 15 clear the block;
        // only LightType.BLOCK is read.
        if (tag != null && light > 11) {
            // The state is read again from the world rather than taken from the passed state.
            this.dropBlockAsItem(world, pos, world.getBlockState(pos), 0);
            world.setBlockToAir(pos);
        }
    }
    
    @Override
    public boolean isTopSolid(final WorldAccess2 worldAccess2, final BlockPos blockPos, final Direction2 direction2) {
        // The upward face reports solid at every layer count; other faces defer to the superclass.
        if (direction2 == Direction2.UP) {
            return true;
        }
        return super.isTopSolid(worldAccess2, blockPos, direction2);
    }
    
    @Override
    public BlockState fromMeta(final int n) {
        // Only the low three bits count, so meta 13 gives 13 & 7 = 5, plus one, six layers; every
        // meta maps into 1 to 8.
        return this.getDefaultState().withProperty(BlockLadder.LAYERS, Integer.valueOf((n & 0x7) + 1));
    }
    
    @Override
    public boolean isSingleLayer(final World world, final BlockPos blockPos) {
        final String tag = WoodType.getTag();
        final int intValue = (Integer) world.getBlockState(blockPos).getValue(BlockLadder.LAYERS);
        // With no tag, odd counts report true; with a tag, only exactly one layer does.
        if (tag == null) {
            return (intValue & 1) != 0;
        }
        return intValue == 1;
    }
    
    @Override
    public int getMetaFromState(final BlockState blockState) {
        // Inverse of fromMeta: eight layers are stored as 7, which fits in three bits.
        return ((Integer) blockState.getValue(BlockLadder.LAYERS)).intValue() - 1;
    }
    
    @Override
    protected EntryGroup createBlockState() {
        return new EntryGroup(this, new Property2[] { BlockLadder.LAYERS });
    }
    
    /**
     * Identity helper that returns the exception it is given so the caller can throw it.
     */
    private static WrappedReportException unwrap(final WrappedReportException ex) {
        return ex;
    }
    
    static {
        final char[] chars = "".toCharArray();
        final int seed = 44;
        // the property name is stored encoded: each char is xor'ed with the seed and a rotating key
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 7) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 126;
                    break;
                case 4:
                    key = 54;
                    break;
                case 5:
                    key = 65;
                    break;
                default:
                    key = 111;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (seed ^ key));
        }
        // The bounds 1 and 8 match the +1 mapping in fromMeta; the name is built from the chars
        // above and interned.
        LAYERS = IntegerRangeSet.create(new String(chars).intern(), 1, 8);
    }
}
