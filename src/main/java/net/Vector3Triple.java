/*
 * Stores origin, normal and tangent float arrays as a LookupResult, keeping the array references
 * it was given.
 */
package net;

public class Vector3Triple implements LookupResult {

    private final float[] origin;
    private final float[] normal;
    private final float[] tangent;

    public Vector3Triple(float[] origin, float[] normal, float[] tangent) {
        this.origin = origin;
        this.normal = normal;
        this.tangent = tangent;
    }
}
