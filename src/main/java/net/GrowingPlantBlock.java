package net;

import java.util.Random;

public class GrowingPlantBlock extends WorldBlock
{
    public static final IntegerRangeSet AGE = IntegerRangeSet.create("", 0, 6);

    protected GrowingPlantBlock()
    {
        super(Material3.FOOD);
        this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)));
        this.setTickRandomly(true);
    }

    /**
     * Sets the block's bounds from the state at the given position.
     */
    @Override
    public void setBlockBoundsForItem(WorldAccess2 blockAccess, BlockPos pos)
    {
        float f = 0.0625F;
        int i = 1 + ((Integer)blockAccess.getState(pos).getValue(AGE)).intValue() * 2;
        float f1 = (float)i / 16.0F;
        this.setBlockBounds(f1, 0.0F, f, 1.0F - f, 0.5F, 1.0F - f);
    }

    @Override
    public void setDefaultBounds()
    {
        float f = 0.0625F;
        this.setBlockBounds(f, 0.0F, f, 1.0F - f, 0.5F, 1.0F - f);
    }

    /**
     * Returns the bounding box of the block at the given position for the given state.
     *  
     * @param worldIn
     *  
     * @param pos
     *  
     * @param blockstate
     */
    @Override
    public AxisAlignedBB getBoundingBox(World worldIn, BlockPos pos, BlockState blockstate)
    {
        float f = 0.0625F;
        float f1 = (float)(1 + ((Integer)blockstate.getValue(AGE)).intValue() * 2) / 16.0F;
        return new AxisAlignedBB((double)((float)pos.getX() + f1), (double)pos.getY(), (double)((float)pos.getZ() + f), (double)((float)(pos.getX() + 1) - f), (double)((float)pos.getY() + 0.5F), (double)((float)(pos.getZ() + 1) - f));
    }

    /**
     * Returns the bounding box of the block at the given position.
     *  
     * @param worldIn
     *  
     * @param pos
     */
    @Override
    public AxisAlignedBB getBoundingBox(World worldIn, BlockPos pos)
    {
        return this.getBoundingBox(worldIn, pos, worldIn.getState(pos));
    }

    @Override
    public boolean isSolidOnAllSides()
    {
        return false;
    }

    @Override
    public boolean isFullSize()
    {
        return false;
    }

    /**
     * Called when the block is activated by a player.
     *  
     * @param worldIn
     *  
     * @param pos
     *  
     * @param state
     *  
     * @param playerIn
     *  
     * @param side 
     *  
     * @param hitX 
     *  
     * @param hitY 
     *  
     * @param hitZ
     */
    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, LivingEntity2 playerIn, Direction2 side, float hitX, float hitY, float hitZ)
    {
        this.grow(worldIn, pos, state, playerIn);
        return true;
    }

    /**
     * Called when a player hits the block.
     *  
     * @param worldIn
     *  
     * @param pos
     *  
     * @param playerIn
     */
    @Override
    public void onBlockClicked(World worldIn, BlockPos pos, LivingEntity2 playerIn)
    {
        this.grow(worldIn, pos, worldIn.getState(pos), playerIn);
    }

    private void grow(World worldIn, BlockPos pos, BlockState state, LivingEntity2 player)
    {
        String s = WoodType.getName();

        if (!player.canEatFood(false) || s == null)
        {
            return;
        }

        player.addStat(Registry.SLICE_EATEN);
        player.getFoodData().addStats(2, 0.1F);
        int i = ((Integer)state.getValue(AGE)).intValue();

        if (i >= 6)
        {
            worldIn.removeBlock(pos);
            return;
        }

        worldIn.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(i + 1)), 3);
    }

    /**
     * Can this block stay at this position.
     *  
     * @param worldIn
     *  
     * @param pos
     */
    @Override
    public boolean canBlockStay(World worldIn, BlockPos pos)
    {
        String s = WoodType.getName();
        boolean flag = super.canBlockStay(worldIn, pos);

        if (s != null && flag)
        {
            flag = this.isSoil(worldIn, pos);
        }

        return flag;
    }

    /**
     * Lets the block know when one of its neighbors changes.
     *  
     * @param worldIn
     *  
     * @param pos
     *  
     * @param state
     *  
     * @param blockIn
     */
    @Override
    public void neighborChanged(World worldIn, BlockPos pos, BlockState state, WorldBlock blockIn)
    {
        String s = WoodType.getName();
        boolean flag = this.isSoil(worldIn, pos);

        if (s != null && !flag)
        {
            worldIn.removeBlock(pos);
        }
    }

    private boolean isSoil(World worldIn, BlockPos pos)
    {
        return worldIn.getState(pos.down()).getBlock().getMapColor().isSolid();
    }

    /**
     * Returns the quantity dropped.
     *  
     * @param random
     */
    @Override
    public int quantityDropped(Random random)
    {
        return 0;
    }

    /**
     * Get the Item that this Block should drop when harvested.
     *  
     * @param state
     *  
     * @param rand
     *  
     * @param fortune
     */
    @Override
    public Item getItemDrop(BlockState state, Random rand, int fortune)
    {
        return null;
    }

    @Override
    public Item getPickBlock(World worldIn, BlockPos pos)
    {
        return Items.CAKE;
    }

    /**
     * Get the RenderLayer for rendering this Block
     */
    @Override
    public RenderLayer getRenderLayer()
    {
        return RenderLayer.CUTOUT;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     *  
     * @param meta
     */
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(AGE, Integer.valueOf(meta));
    }

    /**
     * Convert the BlockState into the correct metadata value
     *  
     * @param state
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((Integer)state.getValue(AGE)).intValue();
    }

    @Override
    protected EntryGroup createBlockState()
    {
        return new EntryGroup(this, new Property2[] {AGE});
    }

    @Override
    public int getPlantHeight(World parWorld, BlockPos parPos)
    {
        int i = ((Integer)parWorld.getState(parPos).getValue(AGE)).intValue();
        return (7 - i) * 2;
    }

    @Override
    public boolean hasTileEntity()
    {
        return true;
    }
}
