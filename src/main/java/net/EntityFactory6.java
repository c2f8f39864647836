package net;

public class EntityFactory6 implements ElementFactory {
	@Override
	public Entity create(final int n, final World world, final double n2, final double n3, final double n4, final double n5, final double n6, final double n7,
			final int[] array) {
		final Entity particle = new Particle(world, n2, n3, n4, n5, n6, n7);
		particle.setColor((float) n5, (float) n6, (float) n7);
		return particle;
	}
}
