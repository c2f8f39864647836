// Stand-in for the host game engine's model rotation (not rebuilt here): a turn of a whole model by a multiple of 90
// degrees about the X axis, then about the Y axis, and the faces it turns into one another.
package net;

public class ModelRotation {
    public static ModelRotation X0_Y0 = new ModelRotation(0, 0);

    private final int x;
    private final int y;

    private ModelRotation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Direction2 rotateFace(Direction2 direction0) {
        int dx = direction0.getOffsetX();
        int dy = direction0.getOffsetY();
        int dz = direction0.getOffsetZ();
        for (int i = 0; i < this.x / 90; ++i) {
            final int turned = -dz;
            dz = dy;
            dy = turned;
        }
        for (int i = 0; i < this.y / 90; ++i) {
            final int turned = -dz;
            dz = dx;
            dx = turned;
        }
        for (final Direction2 direction : Direction2.VALUES) {
            if (direction.getOffsetX() == dx && direction.getOffsetY() == dy && direction.getOffsetZ() == dz) {
                return direction;
            }
        }
        return direction0;
    }

    public static ModelRotation of(int int0, int int1) {
        if (int0 % 90 != 0 || int1 % 90 != 0 || int0 < 0 || int0 >= 360 || int1 < 0 || int1 >= 360) {
            return null;
        }
        return new ModelRotation(int0, int1);
    }
}
