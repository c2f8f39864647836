package net;

/**
 * Holds the speed factor that the speed command sets.
 */
public class Tweaks {
    private static double speed;

    public static void setSpeed(double newSpeed) {
        speed = newSpeed;
    }
}
