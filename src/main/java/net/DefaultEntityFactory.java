/*
 * Builds entities for two factory interfaces: every entity type yields a DefaultEntity using the
 * game instance's renderer, and block-side requests yield a Flags3 built from the given arguments.
 */
package net;

public class DefaultEntityFactory implements ElementFactory, EntityFactory9 {

    @Override
    public Entity create(int type, World world, double x, double y, double z, double value, double xx, double yy, int[] index) {
        // The switch has only a default branch, so type and the other numeric arguments are
        // ignored.
        switch(type) {
        default:
            return new DefaultEntity(Minecraft2.getInstance().getRenderer(), world, x, y, z);
        }
    }

	@Override
	public Flags3 createEntity(World world, TickContext context, BlockPos pos, int data)
	{
		return new Flags3(world, context, pos, data);
	}
}
