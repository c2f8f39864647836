// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class PlayerMovement {

    public static Object getSpeed() {
        return null;
    }

    public static boolean hasCollisionBelow(double value) {
        return false;
    }
}
