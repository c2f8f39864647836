// Stand-in for the host game engine's movement input base (not rebuilt here).
package net;

public class MoveInput {

    private double speed;
    private double speed1;
    private double speed2;

    public MoveInput(double speed, double speed1, double speed2) {
        this.speed = speed;
        this.speed1 = speed1;
        this.speed2 = speed2;
    }

    public float getX() {
        return 0.0F;
    }

    public boolean getY() {
        return false;
    }

    public boolean getZ() {
        return false;
    }

    public boolean isCancelled() {
        return false;
    }

    public void reset() {
    }
    public float moveForward;
    public float moveStrafe;
    public Object jumping;
    public boolean sneaking;
}
