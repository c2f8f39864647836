/*
 * Launcher item whose projectile is an EntitySnowball placed at the launch position.
 */
package net;

class SnowballItem extends AbstractLauncherItem {

	@Override
	protected SoundPlayer createProjectile(World world, Vector3 vector) {
		return new EntitySnowball(world, vector.getX(), vector.getY(), vector.getZ());
	}

}
