package net;

class SnowballItem extends AbstractLauncherItem {

	@Override
	protected SoundPlayer createProjectile(World world, Vector3 vector) {
		return new EntityEgg(world, vector.getX(), vector.getY(), vector.getZ());
	}

}
