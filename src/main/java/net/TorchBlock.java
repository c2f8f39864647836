/*
 * A torch-style block whose single FACING property points away from the block holding it up.
 * Placement and neighbour updates both rely on canPlaceFacing, which checks the block behind a
 * horizontal facing, or the block below for UP. When that support is gone, checkForDrop and
 * dropIfUnsupported drop the block as an item and clear it to air. rayTrace sizes a hit box for
 * each facing, randomDisplayTick emits smoke and flame, and the facing is stored as metadata
 * through the table cached by getFacingIndexMap.
 */
package net;

import java.util.Iterator;
import java.util.Random;

public class TorchBlock extends WorldBlock {

    // Lazily built lookup from facing ordinal to switch index
    private static int[] facingIndexMap;

    public static final EnumOption FACING = EnumOption.createFiltered("".intern(), new NotDownPredicate2());

    /**
     * Starts pointing UP and ticks randomly.
     */
    protected TorchBlock() {
        super(Material3.CIRCUITS);
        this.setDefaultState(this.stateContainer.getBaseState().with(FACING, Direction2.UP));
        this.setTickRandomly(true);
        this.setCreativeTab(ItemType.SHIELD);
    }

    /**
     * Returns null instead of a box for every position and state.
     */
    @Override
    public AxisAlignedBB getItem(World blockAccess, BlockPos pos, BlockState blockState) {
        return null;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    /**
     * A solid top is enough to hold a standing torch; otherwise only half-property blocks, glass,
     * stained glass and cobblestone walls qualify.
     */
    private boolean canSupportTorch(World worldIn, BlockPos pos) {
        if (World.hasSolidTop(worldIn, pos)) {
            return true;
        }
        WorldBlock block = worldIn.getBlockState(pos).getBlock();
        return (block instanceof BlockHalfProperty) || block == Blocks3.GLASS || block == Blocks3.COBBLESTONE_WALL || block == Blocks3.STAINED_GLASS;
    }

    /**
     * Placement is refused only if every facing allowed by FACING lacks support.
     */
    @Override
    public boolean canPlaceAt(World worldIn, BlockPos blockPos) {
        for (Object facing : FACING.getValues()) {
            if (canPlaceFacing(worldIn, blockPos, (Direction2) facing)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The support sits one step against the facing, so for EAST it is the neighbour in EAST's
     * opposite direction. Horizontal facings need a normal cube there; a vertical facing passes
     * only if it is UP and canSupportTorch accepts the block below.
     */
    private boolean canPlaceFacing(World worldIn, BlockPos pos, Direction2 facing) {
        BlockPos blockpos = pos.offset(facing.opposite());
        boolean flag = facing.getAxis().isHorizontal();
        return flag ? worldIn.isNormalCube(blockpos, true) : facing.equals(Direction2.UP) && this.canSupportTorch(worldIn, blockpos);
    }

    /**
     * If the clicked face is unsupported, the first side in HORIZONTAL iteration order with a
     * normal cube behind it is used. If there is none, the unsupported UP default is returned, and
     * checkForDrop in onBlockAdded then removes the block.
     */
    @Override
    public BlockState getStateForPlacement(final World worldIn, final BlockPos pos, final Direction2 facing, final float hitX, final float hitY, final float hitZ, final int meta, final Entity4 placer) {
        if (this.canPlaceFacing(worldIn, pos, facing)) {
            return this.getDefaultState().with(FACING, facing);
        }
        // Fall back to the first horizontal side backed by a solid block
        Iterator iterator = DirectionPlane.HORIZONTAL.iterator();
        while (iterator.hasNext()) {
            Direction2 side = (Direction2) iterator.next();
            if (worldIn.isNormalCube(pos.offset(side.opposite()), true)) {
                return this.getDefaultState().with(FACING, side);
            }
        }
        return this.getDefaultState();
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
        this.checkForDrop(worldIn, pos, state);
    }

    @Override
    public void onNeighborBlockChange(World worldIn, BlockPos pos, BlockState state, WorldBlock neighborBlock) {
        this.dropIfUnsupported(worldIn, pos, state);
    }

    /**
     * Returns true once the block is gone. If checkForDrop has already dropped it, nothing more is
     * done; otherwise support is checked again for each axis, and a failure drops the block.
     */
    protected boolean dropIfUnsupported(World worldIn, BlockPos pos, BlockState state) {
        if (!this.checkForDrop(worldIn, pos, state)) {
            return true;
        }
        Direction2 facing = (Direction2) state.getValue(FACING);
        Direction axis = facing.getAxis();
        Direction2 enumfacing1 = facing.opposite();
        boolean flag1 = false;
        if (axis.isHorizontal() && !worldIn.isNormalCube(pos.offset(enumfacing1), true)) {
            flag1 = true;
        } else if (axis.isVertical() && !this.canSupportTorch(worldIn, pos.offset(enumfacing1))) {
            flag1 = true;
        }
        if (flag1) {
            this.dropBlockAsItem(worldIn, pos, state, 0);
            worldIn.setBlockToAir(pos);
            return true;
        } else {
            return false;
        }
    }

    /**
     * True while the state belongs to this block and its facing is supported. On failure, the drop
     * and the switch to air happen only if the world still holds this block at pos.
     */
    protected boolean checkForDrop(World worldIn, BlockPos pos, BlockState state) {
        if (state.getBlock() == this && this.canPlaceFacing(worldIn, pos, (Direction2) state.getValue(FACING))) {
            return true;
        } else {
            if (worldIn.getBlockState(pos).getBlock() == this) {
                this.dropBlockAsItem(worldIn, pos, state, 0);
                worldIn.setBlockToAir(pos);
            }
            return false;
        }
    }

    /**
     * Bounds are stored on the block before super.rayTrace reads them, so they are reset on every
     * call. For EAST, f = 0.15 gives x from 0 to 0.3, z from 0.35 to 0.65 and y from 0.2 to 0.8,
     * against the support side.
     */
    @Override
    public HitResult rayTrace(World worldIn, BlockPos pos, Vec3 start, Vec3 end) {
        Direction2 enumfacing = (Direction2) worldIn.getBlockState(pos).getValue(FACING);
        float f = 0.15f;
        if (enumfacing == Direction2.EAST) {
            this.setBounds(0.0f, 0.2f, 0.5f - f, f * 2.0f, 0.8f, 0.5f + f);
        } else if (enumfacing == Direction2.WEST) {
            this.setBounds(1.0f - f * 2.0f, 0.2f, 0.5f - f, 1.0f, 0.8f, 0.5f + f);
        } else if (enumfacing == Direction2.SOUTH) {
            this.setBounds(0.5f - f, 0.2f, 0.0f, 0.5f + f, 0.8f, f * 2.0f);
        } else if (enumfacing == Direction2.NORTH) {
            this.setBounds(0.5f - f, 0.2f, 1.0f - f * 2.0f, 0.5f + f, 0.8f, 1.0f);
        } else {
            // A standing torch gets a 0.2-wide centred column from y 0 to 0.6.
            f = 0.1f;
            this.setBounds(0.5f - f, 0.0f, 0.5f - f, 0.5f + f, 0.6f, 0.5f + f);
        }
        return super.rayTrace(worldIn, pos, start, end);
    }

    @Override
    public void randomDisplayTick(World worldIn, BlockPos pos, BlockState state, Random random) {
        Direction2 enumfacing = (Direction2) state.getValue(FACING);
        double d0 = pos.getX() + 0.5;
        double d2 = pos.getY() + 0.7;
        double d3 = pos.getZ() + 0.5;
        double d4 = 0.22;
        double d5 = 0.27;
        // Wall torches shift particles 0.27 toward the support and 0.22 up; an opposite x offset
        // of -1 puts them at pos.x + 0.23 and pos.y + 0.92.
        if (enumfacing.getAxis().isHorizontal()) {
            Direction2 enumfacing2 = enumfacing.opposite();
            worldIn.spawnParticle(ParticleType.SMOKE_NORMAL, d0 + d5 * enumfacing2.getOffsetX(), d2 + d4, d3 + d5 * enumfacing2.getOffsetZ(), 0.0, 0.0, 0.0, new int[0]);
            worldIn.spawnParticle(ParticleType.FLAME, d0 + d5 * enumfacing2.getOffsetX(), d2 + d4, d3 + d5 * enumfacing2.getOffsetZ(), 0.0, 0.0, 0.0, new int[0]);
        } else {
            worldIn.spawnParticle(ParticleType.SMOKE_NORMAL, d0, d2, d3, 0.0, 0.0, 0.0, new int[0]);
            worldIn.spawnParticle(ParticleType.FLAME, d0, d2, d3, 0.0, 0.0, 0.0, new int[0]);
        }
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    /**
     * Values 1 to 4 give EAST, WEST, SOUTH and NORTH; every other value, including 0 and 5, gives
     * UP.
     */
    @Override
    public BlockState getStateFromMeta(final int meta) {
        BlockState iblockstate = this.getDefaultState();
        switch (meta) {
            case 1: {
                iblockstate = iblockstate.with(FACING, Direction2.EAST);
                break;
            }
            case 2: {
                iblockstate = iblockstate.with(FACING, Direction2.WEST);
                break;
            }
            case 3: {
                iblockstate = iblockstate.with(FACING, Direction2.SOUTH);
                break;
            }
            case 4: {
                iblockstate = iblockstate.with(FACING, Direction2.NORTH);
                break;
            }
            default: {
                iblockstate = iblockstate.with(FACING, Direction2.UP);
                break;
            }
        }
        return iblockstate;
    }

    @Override
    public int getMetaFromState(final BlockState state) {
        int i = 0;
        // Table value 3 (NORTH) gives 4, 4 (SOUTH) gives 3, 5 (WEST) gives 2 and 6 (EAST) gives 1,
        // matching getStateFromMeta. UP, DOWN or an unset 0 give 5, which reads back as UP. Since
        // i starts at 0, each OR just assigns.
        switch (getFacingIndexMap()[((Direction2) state.getValue(FACING)).ordinal()]) {
            default: {
                i |= 5;
                break;
            }
            case 3: {
                i |= 4;
                break;
            }
            case 4: {
                i |= 3;
                break;
            }
            case 5: {
                i |= 2;
                break;
            }
            case 6: {
                i |= 1;
                break;
            }
        }
        return i;
    }

    @Override
    protected EntryGroup createBlockState() {
        return new EntryGroup(this, new Property2[] {FACING});
    }

    /**
     * Returns the cached table if it exists. Otherwise each slot is filled in its own try, so a
     * NoSuchFieldError for one constant leaves only that slot at 0, and then the array is stored.
     */
    static int[] getFacingIndexMap() {
        final int[] existing;
        if ((existing = TorchBlock.facingIndexMap) != null) {
            return existing;
        }
        final int[] array = new int[Direction2.values().length];
        try {
            array[Direction2.DOWN.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            array[Direction2.EAST.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            array[Direction2.NORTH.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            array[Direction2.SOUTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            array[Direction2.UP.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            array[Direction2.WEST.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        TorchBlock.facingIndexMap = array;
        return array;
    }
}
