/*
 * Creates a BlockParticle at the given coordinates with Items.shapeItem, ignoring every other
 * argument.
 */
package net;

public class ShapeFactory implements ElementFactory {

	@Override
	public Entity create(final int n, final World world2, final double n2, final double n3, final double n4, final double n5, final double n6, final double n7, final int[] array) {
		return new BlockParticle(world2, n2, n3, n4, Items.shapeItem);
	}
}
