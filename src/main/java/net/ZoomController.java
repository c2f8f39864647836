package net;

/**
 * Each update call keeps the target's body yaw and head yaw within a bounded angle of each other.
 */
public class ZoomController {
	private LivingEntity target;
	private int zoomSteps;
	private float lastZoom;

	public ZoomController(LivingEntity target) {
		this.target = target;
	}

	public void update() {
		double dx = target.posX - target.prevPosX;
		double dz = target.posZ - target.prevPosZ;
		// Moving means horizontal travel since the previous tick above a tiny squared distance.
		// While moving, the body snaps to the facing yaw and the head is held within 75 degrees of
		// it.
		boolean moving = dx * dx + dz * dz > 2.500000277905201E-7;

		float maxAngleChange = 75;

		if (moving) {
			target.renderYawOffset = target.rotationYaw;

			target.rotationYawHead = clampDelta(target.renderYawOffset, target.rotationYawHead, maxAngleChange);

			lastZoom = target.rotationYawHead;
			zoomSteps = 0;

			return;
		}

		// A head turn of more than 15 degrees from the last remembered yaw restarts the stillness
		// count.
		if (Math.abs(target.rotationYawHead - lastZoom) > 15) {
			zoomSteps = 0;
			lastZoom = target.rotationYawHead;
		} else {
			zoomSteps++;

			// after ten still ticks the allowed turn shrinks to zero over the next ten
			if (zoomSteps > 10) {
				// At step 15 this gives 1 - 0.5 = 0.5, so 37.5 degrees. From step 20 on the limit
				// is 0, and the body is pulled fully onto the head yaw.
				maxAngleChange = 1F - (zoomSteps - 10) / 10F;
				maxAngleChange = Math.max(maxAngleChange, 0F);
				maxAngleChange *= 75;
			}
		}

		target.renderYawOffset = clampDelta(target.rotationYawHead, target.renderYawOffset, maxAngleChange);
	}

	private float clampDelta(float target, float current, float maxDelta) {
		float delta = MathHelper.wrapDegrees(target - current);
		delta = delta < -maxDelta ? -maxDelta : delta;
		delta = delta > maxDelta ? maxDelta : delta;

		// The result equals current when it is already within maxDelta of target; otherwise it is
		// pulled to exactly maxDelta away.
		return target - delta;
	}
}
