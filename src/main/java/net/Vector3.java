/*
 * Read-only access to x, y and z coordinates as doubles.
 */
package net;

public interface Vector3 {
	double getX();
	
	double getY();
	
	double getZ();
}
