// Stand-in for the host game engine's active render info (not rebuilt here).
package net;

public class ActiveRenderInfo {
    private static float rotationXZ;
    private static float rotationXY;
    private static float rotationYZ;
    private static float rotationZ;
    private static float rotationX;

    public static float getRotationX() {
        return rotationX;
    }

    public static float getRotationZ() {
        return rotationZ;
    }

    public static float getRotationYZ() {
        return rotationYZ;
    }

    public static float getRotationXY() {
        return rotationXY;
    }

    public static float getRotationXZ() {
        return rotationXZ;
    }
}
