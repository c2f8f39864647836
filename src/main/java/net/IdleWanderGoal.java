/*
 * Despite the name, the mob never moves; only its head turns. Each check has a 2% chance to start.
 * The goal then picks a random horizontal direction and looks one unit that way at eye height for
 * 20 to 39 ticks. dirY supplies the z offset.
 */
package net;

public class IdleWanderGoal extends Goal {
	private EntityCreature mob;

	private double dirX;

	private double dirY;

	private int timer;

	public IdleWanderGoal(EntityCreature mob) {
		this.mob = mob;
		setMutexBits(3);
	}

	@Override
	public boolean shouldExecute() {
		return this.mob.getRandom().nextFloat() < 0.02F;
	}

	@Override
	public boolean continueExecuting() {
		return this.timer >= 0;
	}

	@Override
	public void startExecuting() {
		double angle = Math.PI * 2D * this.mob.getRandom().nextDouble();
		dirX = Math.cos(angle);
		dirY = Math.sin(angle);
		this.timer = 20 + this.mob.getRandom().nextInt(20);
	}

	@Override
	public void updateTask() {
		// Decrementing before the look means the goal keeps running until timer drops below zero,
		// one update past the initial count.
		--this.timer;
		this.mob.getLookControl().setLookAt(this.mob.posX + dirX, this.mob.posY
				+ this.mob.getEyeHeight(), this.mob.posZ + dirY, 10.0F,
				this.mob.getMaxHeadXRot());
	}
}
