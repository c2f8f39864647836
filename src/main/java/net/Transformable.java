/*
 * Declares a direction transform, a facing-and-position lookup and a Matrix4f accessor.
 */
package net;

import javax.vecmath.Matrix4f;

public interface Transformable {
	Direction2 transform(Direction2 direction);

	int lookup(Direction2 facing, int pos);

	Matrix4f getMatrix();
}
