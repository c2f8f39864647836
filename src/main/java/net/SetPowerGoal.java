/*
 * Always runs and sets the slime's motion controller strength to 1.0 on each update.
 */
package net;

class SetPowerGoal extends Goal {
	private Slime owner;

	public SetPowerGoal(Slime mob) {
		this.owner = mob;
		this.setMutexBits(5);
	}

	@Override
	public boolean shouldExecute() {
		return true;
	}

	@Override
	public void updateTask() {
		((MotionController) this.owner.getMotionController()).setStrength(1.0D);
	}
}
