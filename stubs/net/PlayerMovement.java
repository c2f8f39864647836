// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class PlayerMovement {

    public static double getSpeed() {
        return 0.0D;
    }

    public static boolean hasCollisionBelow(double value) {
        return false;
    }
}
