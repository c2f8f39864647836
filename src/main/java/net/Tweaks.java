package net;

/**
 * Holds the speed factor that the speed command sets.
 */
public class Tweaks {
    private static double speed = 1.0D;

    public static void setSpeed(double newSpeed) {
        speed = newSpeed;
    }

    public static double getSpeed() {
        return speed;
    }
}
