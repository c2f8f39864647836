// Stand-in for the host game engine's model rotation (not rebuilt here).
package net;

public class ModelRotation {
    public static ModelRotation X0_Y0;

    public Object rotateFace(Direction2 direction0) {
        return null;
    }

    public static ModelRotation of(int int0, int int1) {
        return null;
    }
}
