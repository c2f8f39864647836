package net;

/**
 * Mutable pair of floats; scaled returns a new vector with x times 0.8 and y times 0.6.
 */
public class Vector2 {

	public float x;
	public float y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	
	public Vector2 scaled( ) {
		return new Vector2(
				this.x * 0.8F, this.y * 0.6F
				);
	}
}
