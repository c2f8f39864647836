/*
 * Collects easing curves that map elapsed time, a start value, a total change and a duration to an
 * interpolated value, each written as a lambda for the single ease method. While
 * Animation.getLabels() returns null, the polynomial, sine, expo, circular and bounce curves
 * return begin at time 0 and begin + change at time equal to duration, shaping only the path
 * between. Several curves read that shared label array on every call and take a different return
 * when it is non-null. The interface also holds shared Tween and BackEasing instances created when
 * it is initialised.
 */
package net;

public interface Easing {
	
	/**
	 * Time 5 of duration 10 with begin 0 and change 100 gives 50.
	 */
	public static final Easing LINEAR = (float time, float begin, float change, float duration) -> change * time / duration + begin;

	/**
	 * Java evaluates operands left to right, so the assignment in the first factor normalises time
	 * to 0..1 before the later factors read it; halfway gives 100 * 0.25 = 25.
	 */
	public static final Easing QUAD_IN = (float time, float begin, float change, float duration) -> change * (time /= duration) * time + begin;
    /**
     * With t in 0..1 the factor (t - 2) is negative, so negating change makes the value rise fast
     * then slow; halfway gives 75.
     */
    public static final Easing QUAD_OUT = (float time, float begin, float change, float duration) -> -change * (time /= duration) * (time - 2) + begin;
    public static final Easing QUAD_IN_OUT = (float time, float begin, float change, float duration) -> {
		final String[] flags = Animation.getLabels();
		// Dividing by half the duration stretches time to 0..2, so values below 1 are the first
		// half and the decrement shifts the second half back to 0..1.
		time /= duration / 2;
		if (flags != null) return time + 1;
		return time < 1 ? change / 2 * time * time + begin : -change / 2 * ((--time) * (time - 2) - 1) + begin;
	};

    public static final Easing CUBIC_IN = (float time, float begin, float change, float duration) -> change * (time /= duration) * time * time + begin;
    /**
     * Shifting time to t / d - 1 runs it from -1 to 0, so the cubic climbs from 0 to 1; halfway
     * gives 100 * 0.875 = 87.5.
     */
    public static final Easing CUBIC_OUT = (float time, float begin, float change, float duration) -> change * ((time = time / duration - 1) * time * time + 1) + begin;
    public static final Easing CUBIC_IN_OUT = (float time, float begin, float change, float duration) -> {
		final String[] flags = Animation.getLabels();
		time /= duration / 2;
		if (flags != null) return time + 1;
		// Subtracting 2 moves the second half to -1..0, so the cubic term ends at 0 and the result
		// at begin + change.
		return time < 1 ? change / 2 * time * time * time + begin : change / 2 * ((time -= 2) * time * time + 2) + begin;
	};
    
    public static final Easing QUART_IN = (float time, float begin, float change, float duration) -> change * (time /= duration) * time * time * time + begin;
    public static final Easing QUART_OUT = (float time, float begin, float change, float duration) -> -change * ((time = time / duration - 1) * time * time * time - 1) + begin;
	public static final Easing QUART_IN_OUT = (float time, float begin, float change, float duration) -> {
		final String[] flags = Animation.getLabels();
		time /= duration / 2;
		if (flags != null) return time + 1;
		return time < 1 ? change / 2 * time * time * time * time + begin : -change / 2 * ((time -= 2) * time * time * time - 2) + begin;
	};

	public static final Easing QUINT_IN = (float time, float begin, float change, float duration) -> change * (time /= duration) * time * time * time * time + begin;
	public static final Easing QUINT_OUT = (float time, float begin, float change, float duration) -> change * ((time = time / duration - 1) * time * time * time * time + 1) + begin;
	public static final Easing QUINT_IN_OUT = (float time, float begin, float change, float duration) -> {
		final String[] flags = Animation.getLabels();
		time /= duration / 2;
		if (flags != null) return time + 1;
		return time < 1 ? change / 2 * time * time * time * time * time + begin : change / 2 * ((time -= 2) * time * time * time * time + 2) + begin;
	};

	// sinusoidal functions
	public static final Easing SINE_IN = (float time, float begin, float change, float duration) -> -change * (float) Math.cos(time / duration * (Math.PI / 2)) + change + begin;
	/**
	 * Halfway gives 100 * sin(pi / 4), about 70.7.
	 */
	public static final Easing SINE_OUT = (float time, float begin, float change, float duration) -> change * (float) Math.sin(time / duration * (Math.PI / 2)) + begin;
	/**
	 * One half-period of cosine spans the whole duration, so no halfway split is needed.
	 */
	public static final Easing SINE_IN_OUT = (float time, float begin, float change, float duration) -> -change / 2 * ((float) Math.cos(Math.PI * time / duration) - 1) + begin;
	
	public static final Easing EXPO_IN = (float time, float begin, float change, float duration) -> {
		if (Animation.getLabels() != null) return time;
		// Time 0 is handled separately because 2^-10 is not zero and would leave the start about
		// 0.1 % of change above begin.
		return time == 0 ? begin : change * (float) Math.pow(2, 10 * (time / duration - 1)) + begin;
	};
	public static final Easing EXPO_OUT = (float time, float begin, float change, float duration) -> {
		if (Animation.getLabels() != null) return time + duration;
		// The exact end is returned directly because the exponential term alone stops 2^-10 of
		// change short of begin + change.
		return time == duration ? begin + change : change * (-(float) Math.pow(2, -10 * time / duration) + 1) + begin;
	};
	public static final Easing EXPO_IN_OUT = (float time, float begin, float change, float duration) -> {
		final String[] flags = Animation.getLabels();
		final int cmp = time > 0.0f ? 1 : time == 0.0f ? 0 : -1;
		if (flags != null) return cmp < 0 ? change / 2 * (float) Math.pow(2, 10 * (time - 1)) + begin : change / 2 * (-(float) Math.pow(2, -10 * (time - 1)) + 2) + begin;
		if (cmp == 0) return begin;
		// Both endpoints are matched exactly before halving, since the exponential halves never
		// quite reach begin or begin + change.
		final int cmp2 = time > duration ? 1 : time == duration ? 0 : -1;
		if (cmp2 == 0) return begin + change;
		if ((time /= duration / 2) < 1) return change / 2 * (float) Math.pow(2, 10 * (time - 1)) + begin;
		else return change / 2 * (-(float) Math.pow(2, -10 * --time) + 2) + begin;
	};
	
	// circular functions
	public static final Easing CIRC_IN = (float time, float begin, float change, float duration) -> -change * ((float) Math.sqrt(1 - (time /= duration) * time) - 1) + begin;
	/**
	 * Time outside 0..2 * duration makes the square root argument negative, and Math.sqrt then
	 * returns NaN.
	 */
	public static final Easing CIRC_OUT = (float time, float begin, float change, float duration) -> change * (float) Math.sqrt(1 - (time = time / duration - 1) * time) + begin;
	public static final Easing CIRC_IN_OUT = (float time, float begin, float change, float duration) -> {
		final String[] flags = Animation.getLabels();
		time /= duration / 2;
		if (flags != null) return time + 1;
		return time < 1 ? -change / 2 * ((float) Math.sqrt(1 - time * time) - 1) + begin : change / 2 * ((float) Math.sqrt(1 - (time -= 2) * time) + 1) + begin;
	};

	/**
	 * Created once at interface initialisation and shared by every reader.
	 */
	public static final Tween DEFAULT_SEQUENCE = new SequenceA();
	public static final Tween ALTERNATE_SEQUENCE = new SequenceB();
	public static final Tween FALLBACK_SEQUENCE = new ElasticEase();

	public static final BackEasing DEFAULT_CURVE = new BackEaseIn();
	public static final BackEasing ALTERNATE_CURVE = new BackEaseOut();
	public static final BackEasing FALLBACK_CURVE = new BackEaseInOut();

	public static final Easing BOUNCE_OUT = (float time, float begin, float change, float duration) -> {
		final String[] flags = Animation.getLabels();
		time /= duration;
		if (flags != null) return time < (1 / 2.75f) ? change * (7.5625f * (time -= (2.25f / 2.75f)) * time + .9375f) + begin : change * (7.5625f * (time -= (2.625f / 2.75f)) * time + .984375f) + begin;
		// The curve is four parabolic arcs split at time fractions 1/2.75, 2/2.75 and 2.5/2.75;
		// each later arc is centred in its span and lifted to 0.75, 0.9375 or 0.984375, so each
		// dip is shallower. At half time the second arc gives 7.5625 * (0.5 - 0.5455)^2 + 0.75,
		// about 76.6 for change 100.
		if (time < (1 / 2.75f)) return change * (7.5625f * time * time) + begin;
		else if (time < (2 / 2.75f)) return change * (7.5625f * (time -= (1.5f / 2.75f)) * time + .75f) + begin;
		else if (time < (2.5 / 2.75)) return change * (7.5625f * (time -= (2.25f / 2.75f)) * time + .9375f) + begin;
		else return change * (7.5625f * (time -= (2.625f / 2.75f)) * time + .984375f) + begin;
	};

	/**
	 * Mirrors BOUNCE_OUT in both time and value so the bounces come at the start; time 0 passes
	 * duration to BOUNCE_OUT and yields begin.
	 */
	public static final Easing BOUNCE_IN = (float time, float begin, float change, float duration) -> change - BOUNCE_OUT.ease(duration - time, 0, change, duration) + begin;
	public static final Easing BOUNCE_IN_OUT = (float time, float begin, float change, float duration) -> {
		if (Animation.getLabels() != null) return time + duration / 2;
		// Each half runs a full bounce curve at double speed scaled by 0.5, and the second half
		// starts from begin + change / 2.
		return time < duration / 2 ? BOUNCE_IN.ease(time * 2, 0, change, duration) * .5f + begin : BOUNCE_OUT.ease(
			time * 2 - duration, 0, change, duration) * .5f + change * .5f + begin;
	};

    /**
     * The final modifiers here do not carry over to the lambdas, which reassign their own time
     * parameter.
     */
    float ease(final float time, final float begin, final float change, final float duration);
}
