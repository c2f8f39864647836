/*
 * Mutable holder for three double coordinates and a visibility flag. The constructor sets every
 * field, and each one can then be replaced on its own through its setter, with no validation or
 * derived state.
 */
package net;

public class MotionData {
    private double x;
    private double y;
    private double z;
    private boolean visible;

    public MotionData(double x, double y, double z, boolean visible) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.visible = visible;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }
}
