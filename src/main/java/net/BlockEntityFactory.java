/*
 * Creates a MaterialEntity of type Material3.ELEMENT_TYPE at the given position; only the world
 * and the coordinates reach the entity.
 */
package net;

public class BlockEntityFactory implements ElementFactory
{
	@Override
	public Entity create(int id, World world, double x, double y, double z, double dx, double dy, double dz, int[] args)
	{
		return new MaterialEntity(world, x, y, z, Material3.ELEMENT_TYPE);
	}
}
