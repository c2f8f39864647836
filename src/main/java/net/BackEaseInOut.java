/*
 * Computes a back ease-in-out curve, which dips below the start and overshoots past the end,
 * scaled by the inherited overshoot.
 */
package net;

public class BackEaseInOut extends BackEasing
{
	public BackEaseInOut() {
		super();
	}
	
	public BackEaseInOut(float overshoot) {
		super(overshoot);
	}

	@Override
	public float ease(float time, float startValue, float changeInValue, float duration)
	{
		float s = (float) (this.getOvershoot() * 1.525);
		// Time is rescaled to halves: at time equal to duration, 2 minus 2 gives 0, so the result
		// is startValue plus changeInValue.
		return ((time /= duration/2) < 1) ? changeInValue/2 * (time * time * ((s + 1) * time - s)) + startValue : changeInValue/2 * ((time -= 2) * time * ((s + 1) * time + s) + 2) + startValue;
	}
}
