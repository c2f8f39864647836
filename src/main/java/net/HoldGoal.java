/*
 * Holds a tamed mob in place: starting clears its path and sets holding, and reset clears holding.
 * Unless forced, the mob must be on land.
 */
package net;

public class HoldGoal extends Goal {
	private Mob owner;
	private boolean active;

	public HoldGoal(Mob mob) {
		this.owner = mob;
		this.setMutexBits(5);
	}

	@Override
	public boolean shouldExecute() {
		boolean forced = Goal.isForced();
		boolean flag = owner.isTamed();
		if(!flag) return false;
		if(!forced){
			if(owner.isInWater()) return false;
			if(!owner.onGround) return false;
		}
		LivingEntity target = owner.getTarget();
		// With no target, the goal starts whatever the active flag holds.
		if(target==null) return true;
		if(!forced){
			//a close target that has an attacker keeps this goal from starting.
			if(owner.distanceSqTo(target)<12d*12d && target.getAttacker() != null) return false;
		}
		// With a target present, setActive decides.
		return active;
	}
	
	@Override
	public void startExecuting() {
		owner.getNavigation().clearPath();
		owner.setHolding(true);
	}
	
	@Override
	public void resetTask() {
		owner.setHolding(false);
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
