/*
 * Defines a block that is never full size and whose face culling changes when WoodType.getTag()
 * returns a value: glass states hide faces against an identical state, and non-solid instances
 * hide faces against the same block, while every other case goes to the parent.
 */
package net;

public class GlassBlock extends WorldBlock
{
    private boolean solid;
    

	protected GlassBlock(final Material3 material, final boolean solid)
	{
		// Falls back to the material's own color code.
		this(material, solid, material.getColorCode());
	}

	protected GlassBlock(final Material3 material, final boolean solid, final ColorCode code)
	{
		super(material, code);
		this.solid = solid;
	}

	@Override
	public boolean isFullSize()
	{
		return false;
	}

	@Override
	public boolean shouldSideRender(final WorldAccess2 world, final BlockPos pos, final Direction2 side)
	{
		String s = WoodType.getTag();
		BlockState iblockstate = world.getBlockState(pos);
		WorldBlock block = iblockstate.getBlock();

		if (s != null && (this == Blocks2.GLASS || this == Blocks2.STAINED_GLASS))
		{
			// This compares references, so any state object other than the one at pos keeps the
			// face drawn, even for the same block.
			if (world.getBlockState(pos.offset(side.getOpposite())) != iblockstate)
			{
				return true;
			}

			if (block == this)
			{
				return false;
			}
		}

		if (s != null && !this.solid && block == this)
		{
			return false;
		}
		else
		{
			return super.shouldSideRender(world, pos, side);
		}
	}
}
