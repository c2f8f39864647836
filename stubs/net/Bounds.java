// Stand-in for the host game engine's three-component double vector.
package net;

public class Bounds {
    public final double x;
    public final double y;
    public final double z;

    public Bounds(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double length() {
        return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    public Bounds normalize() {
        final double length = this.length();
        return length < 1.0E-4D ? new Bounds(0.0D, 0.0D, 0.0D) : new Bounds(this.x / length, this.y / length, this.z / length);
    }

    public double dot(final Bounds other) {
        return this.x * other.x + this.y * other.y + this.z * other.z;
    }

    public double squareDistanceTo(final Bounds other) {
        final double dx = other.x - this.x;
        final double dy = other.y - this.y;
        final double dz = other.z - this.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceTo(final Bounds other) {
        return Math.sqrt(this.squareDistanceTo(other));
    }

    public Bounds add(final double dx, final double dy, final double dz) {
        return new Bounds(this.x + dx, this.y + dy, this.z + dz);
    }

    public Bounds addVector(final double dx, final double dy, final double dz) {
        return this.add(dx, dy, dz);
    }

    public Bounds rotatePitch(final float angle) {
        final double cos = Math.cos(angle);
        final double sin = Math.sin(angle);
        return new Bounds(this.x, this.y * cos + this.z * sin, this.z * cos - this.y * sin);
    }

    public Bounds rotateYaw(final float angle) {
        final double cos = Math.cos(angle);
        final double sin = Math.sin(angle);
        return new Bounds(this.x * cos + this.z * sin, this.y, this.z * cos - this.x * sin);
    }

    public Bounds subtract(final Bounds other) {
        return new Bounds(this.x - other.x, this.y - other.y, this.z - other.z);
    }

    public Bounds cross(final Bounds other) {
        return new Bounds(this.y * other.z - this.z * other.y, this.z * other.x - this.x * other.z, this.x * other.y - this.y * other.x);
    }
}
