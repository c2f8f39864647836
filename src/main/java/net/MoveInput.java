package net;

/**
 * Posted before the player moves by the given offsets; a listener can cancel the move.
 */
public class MoveInput extends AbstractComponent {
    private final double x;
    private final double y;
    private final double z;

    public MoveInput(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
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
}
