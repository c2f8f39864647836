/*
 * Sends the mob to a random nearby spot when it has a revenge target, is in danger, or the goal is
 * forced. shouldExecute picks the spot, startExecuting hands it to the navigator, and
 * continueExecuting keeps going until the path ends.
 */
package net;

public class MoveToGoal extends Goal {
	private EntityLiving target;
	protected double speed;
	private double targetX;
	private double targetY;
	private double targetZ;

	public MoveToGoal(EntityLiving mob, double speed) {
		this.target = mob;
		this.speed = speed;
		this.setMutexBits(1);
	}

	@Override
	public boolean shouldExecute() {
		boolean forced = Goal.isForced();
		if (!forced && this.target.getRevengeTarget() == null && !this.target.isInDanger()) {
			return false;
		} else {
			Bounds vec3d = RandomPositions.findPosition(this.target, 5, 4);
			// A forced start keeps the coordinates stored earlier, which are zeros if none were
			// ever stored.
			if (forced) {
				return true;
			} else if (vec3d == null) {
				return false;
			} else {
				this.targetX = vec3d.x;
				this.targetY = vec3d.y;
				this.targetZ = vec3d.z;
				return true;
			}
		}
	}

	@Override
	public void startExecuting() {
		target.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ,
				this.speed);
	}

	@Override
	public boolean continueExecuting() {
		boolean forced = Goal.isForced();
		boolean idle = this.target.getNavigator().isPathDone();
		// When forced, the goal continues only once the path is done.
		return forced ? idle : !idle;
	}
}
