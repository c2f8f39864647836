package net;

public abstract class BackEasing implements Easing {

	/**
	 * The default overshoot value.
	 */
	public static final float OVERSHOOT = 1.70158f;

	private float overshoot;

	/**
	 * Create a new BackEasing object using the {@linkplain #OVERSHOOT default
	 * overshoot value}.
	 */
	public BackEasing() {
		this(OVERSHOOT);
	}

	/**
	 * Create a new BackEasing object using the provided overshoot value.
	 */
	public BackEasing(float overshoot) {
		this.overshoot = overshoot;
	}

	/**
	 * Get the overshoot value.
	 *
	 * @return the current overshoot value
	 */
	public float getOvershoot() {
		return overshoot;
	}

	/**
	 * Set the overshoot value.
	 *
	 * @param overshoot the overshoot value to set
	 */
	public void setOvershoot(float overshoot) {
		this.overshoot = overshoot;
	}
}
