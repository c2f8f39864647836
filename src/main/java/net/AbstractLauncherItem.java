/*
 * Shared firing logic for launcher items: a subclass supplies the projectile through
 * createProjectile, and doUse aims it along the resolved facing, spawns it and takes one item from
 * the stack.
 */
package net;

public abstract class AbstractLauncherItem extends BaseEffect {

	@Override
	public ItemStack doUse(Locatable evt, ItemStack stack) {
		World world = evt.getWorld();
		Vector3 position = ItemUtils.getVector(evt);
		Direction2 vector = ItemUtils.resolveDirection(evt.getPosition());
		SoundPlayer projectile = createProjectile(world, position);
		// Y is raised by 0.1. Subclasses can override getInaccuracy and getVelocity to change the
		// last two arguments.
		projectile.playSound(vector.getX(), vector.getY() + 0.1F, vector.getZ(), getInaccuracy(), getVelocity());
		world.spawnEntity((Entity2) projectile);
		stack.split(1);
		if (Entity2.getSentinel() == null) {
			setFlags(new int[4]);
		}
		return stack;
	}

	@Override
	protected void playEvent(Locatable evt) {
		evt.getWorld().playEvent(1002, evt.getPos(), 0);
	}

	protected abstract SoundPlayer createProjectile(World world, Vector3 vector);

	protected float getVelocity() {
		return 6.0F;
	}

	protected float getInaccuracy() {
		return 1.1F;
	}

}
