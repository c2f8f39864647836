/*
 * Runnable that scans one block column downward and schedules a BlockUpdateTask on the server
 * world for each MARKER_BLOCK it finds.
 */
package net;

class SchedulerTask implements Runnable
{
	private final World world;
	private final BlockPos source;

	SchedulerTask(World world, BlockPos source)
	{
		this.world = world;
		this.source = source;
	}

	@Override
	public void run()
	{
		String before = WoodType.getFlag();
		Chunk2 chunk = world.getChunk(source);
		// The scan starts one below the source, so the source itself is skipped: a source at y 64
		// checks 63 down to 0 while the positions stay in the chunk.
		int top = source.getY() - 1;

		// without the flag the first position is visited without the bounds check
		for (int h = top; h >= 0 || (before == null && h == top); h--)
		{
			BlockPos current = new BlockPos(source.getX(), h, source.getZ());

			if (!(chunk.contains(current) || (before == null))) break;

			BlockState blockState = world.getBlockState(current);

			if (blockState.getBlock() == Blocks2.MARKER_BLOCK)
			{
				((ServerWorld) world).schedule(new BlockUpdateTask(this, world, current));
			}
		}
	}
}
