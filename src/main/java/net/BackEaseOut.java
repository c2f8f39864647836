/*
 * Back ease-out curve: returns startValue at time 0 and startValue plus change when time equals
 * duration, and with the default overshoot passes the target before settling.
 */
package net;

public class BackEaseOut extends BackEasing {

	public BackEaseOut() {
		super();
	}

	public BackEaseOut(float overshoot) {
		super(overshoot);
	}

	@Override
	public float ease(float time, float startValue, float change, float duration) {
		final float s = this.getOvershoot();
		float t = (time / duration) - 1;
		return change * (t * t * ((s + 1) * t + s) + 1) + startValue;
	}
}
