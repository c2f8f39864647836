/*
 * While the world is in daytime, marks the owner's path follower as stuck, and clears that mark
 * when the goal resets.
 */
package net;

public class ToggleFlagGoal extends Goal {
	private EntityLiving owner;
	
	public ToggleFlagGoal(EntityLiving owner){
		this.owner = owner;
	}
	@Override
	public boolean shouldExecute() {
		return owner.world.isDaytime();
	}
	@Override
	public void startExecuting() {
		PathFollower follower = (PathFollower) owner.getNavigator();
		follower.setStuck(true);
	}
	@Override
	public void resetTask() {
		PathFollower follower = (PathFollower) owner.getNavigator();
		follower.setStuck(false);
	}

}
