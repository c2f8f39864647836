/*
 * Mutable holder for an x, y, z motion vector whose components can be read or replaced
 * independently.
 */
package net;

public class MotionEvent extends AbstractComponent {
	
	private double x, y, z;
	
	public MotionEvent(double x, double y, double z) {
		this.x = x;
		this.z = z;
		this.y = y;
	}
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
	
	public double getZ() {
		return z;
	}
	
	public void setY(double y) {
		this.y = y;
	}
	
	public void setX(double x) {
		this.x = x;
	}
	
	public void setZ(double z) {
		this.z = z;
	}
}
