/*
 * Keeps at most one active target keyed by the host's ScreenId. Each tick it stops the target if
 * the key changed and drops it once the handler reports it inactive. It then counts down a random
 * cooldown before starting a new one.
 */
package net;

import java.util.Random;

public class WanderGoal
implements Tickable2 {
	private final Random random;
	private final Minecraft2 host;
	private WorldBorderState target;
	private int cooldown;

	public WanderGoal(final Minecraft2 host) {
		this.random = new Random();
		this.cooldown = 100;
		this.host = host;
	}

	@Override
	public void tick() {
		final ScreenId screenId = this.host.getScreenId();
		if (this.target != null) {
			if (!screenId.getKey().equals(this.target.getSound())) {
				this.host.getHandler().stop(this.target);
				this.cooldown = MathUtils.randomInt(this.random, 0, screenId.getMinDelay() / 2);
			}
			if (!this.host.getHandler().isActive(this.target)) {
				this.target = null;
				// After natural completion cooldown is Integer.MAX_VALUE, so the fresh draw wins;
				// after a key change the smaller earlier draw is kept.
				this.cooldown = Math.min(MathUtils.randomInt(this.random, screenId.getMinDelay(), screenId.getMaxDelay()), this.cooldown);
			}
		}
		if (this.target != null) {
			return;
		}
		// Post-decrement: a cooldown of 0 starts a new target on this same tick.
		if (this.cooldown-- > 0) {
			return;
		}
		this.setTargetFrom(screenId);
	}

	public void setTargetFrom(final ScreenId screenId) {
		this.target = ScaledSprite.of(screenId.getKey());
		this.host.getHandler().start(this.target);
		// While a target plays, cooldown is never counted down.
		this.cooldown = Integer.MAX_VALUE;
	}

	public void clearTarget() {
		if (this.target == null) {
			return;
		}
		this.host.getHandler().stop(this.target);
		this.target = null;
		this.cooldown = 0;
	}
}
