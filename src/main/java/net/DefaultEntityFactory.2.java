package net;

public class DefaultEntityFactory implements EntityFactory9
{
	public DefaultEntityFactory()
	{
	}

	@Override
	public Flags3 createEntity(World world, TickContext context, BlockPos pos, int data)
	{
		return new Flags3(world, context, pos, data);
	}
}
