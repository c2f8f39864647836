/*
 * Defines a thin carpet-material layer. Its LAYERS property holds a CommandCategory that supplies
 * both its color code and its metadata index. Its bounds stay at one sixteenth of a block whatever
 * the state. When WoodType.getTag() returns a value, placement and neighbour updates require a
 * non-air block below, and an unsupported layer drops as an item and becomes air.
 */
package net;

import java.util.List;

public class SnowLayerBlock extends WorldBlock
{
	

    /**
     * The property has an empty name and takes its values from CommandCategory.
     */
    public static final EnumProperty LAYERS = EnumProperty.create("", CommandCategory.class);

	protected SnowLayerBlock()
	{
		super(Material3.CARPET);
		this.setDefaultState(this.blockState.getBaseState().withProperty(LAYERS, CommandCategory.WHITE));
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
		this.setTickRandomly(true);
		this.setCreativeTab(ItemType.SHIELD);
		this.updateBounds(0);
	}

	@Override
	public ColorCode getShape(final BlockState state)
	{
		// The color comes from the CommandCategory stored in LAYERS, so each variant can report
		// its own code.
		return ((CommandCategory)state.getValue(LAYERS)).getColorCode();
	}

	@Override
	public boolean isFullSize()
	{
		return false;
	}

	@Override
	public boolean isSolidOnAllSides()
	{
		return false;
	}

	@Override
	public void resetLayers()
	{
		this.updateBounds(0);
	}

	@Override
	public void resetHeight(final WorldAccess2 worldIn, final BlockPos pos)
	{
		this.updateBounds(0);
	}

	// The height is always one sixteenth of a block
	protected void updateBounds(final int meta)
	{
		float f1 = (float)(1 * (1 + 0)) / 16.0F;
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, f1, 1.0F);
	}

	@Override
	public boolean canPlace(final World worldIn, final BlockPos pos)
	{
		String s = WoodType.getTag();
		return !(super.canPlace(worldIn, pos) && (s == null || this.isSupported(worldIn, pos))) ? false : true;
	}

	@Override
	public void onNeighborChange(final World worldIn, final BlockPos pos, final BlockState state, final WorldBlock neighborBlock)
	{
		// With a tag, any neighbour change rechecks the block below, so clearing that block also
		// removes this layer.
		this.removeIfUnsupported(worldIn, pos, state);
	}

	private boolean removeIfUnsupported(final World worldIn, final BlockPos pos, final BlockState state)
	{
		String s = WoodType.getTag();
		boolean supported = this.isSupported(worldIn, pos);

		if (s != null && !supported)
		{
			this.dropBlockAsItem(worldIn, pos, state, 0);
			worldIn.setBlockToAir(pos);
			return false;
		}
		else
		{
			return supported;
		}
	}

	private boolean isSupported(final World worldIn, final BlockPos pos)
	{
		String s = WoodType.getTag();
		boolean air = worldIn.isAirBlock(pos.down());
		return s != null ? !air : air;
	}

	@Override
	public boolean shouldSideRender(final WorldAccess2 world, final BlockPos pos, final Direction2 side)
	{
		if (side != Direction2.UP)
		{
			return super.shouldSideRender(world, pos, side);
		}
		else
		{
			return true;
		}
	}

	@Override
	public int getLayers(final BlockState state)
	{
		// Returns the same index as getMetaFromState, not a height; the bounds never use it.
		return ((CommandCategory)state.getValue(LAYERS)).getIndex();
	}

	/**
	 * Adds one item stack per variant to the list
	 */
	@Override
	public void getSubBlocks(final Item itemIn, final ItemType tab, final List list)
	{
		String s = WoodType.getTag();

		// With a tag this adds stacks with damage values 0 through 15, one for each metadata
		// index.
		for (int i = 0; s == null || i < 16; ++i)
		{
			if (i < 16)
			{
				list.add(new ItemStack(itemIn, 1, i));
			}
		}
	}

	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	@Override
	public BlockState getStateFromMeta(final int meta)
	{
		// Only the LAYERS value varies, so meta is decoded solely through CommandCategory.byIndex
		// on top of the default state.
		return this.getDefaultState().withProperty(LAYERS, CommandCategory.byIndex(meta));
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int getMetaFromState(final BlockState state)
	{
		return ((CommandCategory)state.getValue(LAYERS)).getIndex();
	}

	@Override
	protected EntryGroup createBlockState()
	{
		// Registers LAYERS as the only property of the state container, which the default state
		// and the meta conversions use.
		return new EntryGroup(this, new Property2[] { LAYERS });
	}
}
