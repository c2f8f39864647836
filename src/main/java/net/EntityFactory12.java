/*
 * Creates a FadingParticle2 at the given position and speed, scales its red and green by 0.3 and
 * 0.8 while keeping blue, then initialises it; id and params are ignored.
 */
package net;

public class EntityFactory12 implements ElementFactory {

	@Override
	public Entity create(int id, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] params) {
		Entity particle = new FadingParticle2(world, x, y, z, xSpeed, ySpeed, zSpeed);
		particle.setColor(particle.getRed() * 0.3F, particle.getGreen() * 0.8F, particle.getBlue());
		particle.init();
		return particle;
	}

}
