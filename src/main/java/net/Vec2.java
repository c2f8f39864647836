package net;

public class Vec2 extends AbstractComponent
{
    // The components
	private float x, y;
	
	/**
	 * Constructs the {@link Vec2} with its components
	 * @param x the value of the x component
	 * @param y the value of the y component
	 */
	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
    /*
     * Some setters/getters
     */
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
	public void setX(float x) {
		this.x = x;
	}
	
	public void setY(float y) {
		this.y = y;
	}
}
