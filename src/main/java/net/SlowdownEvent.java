package net;

/**
 * Posted while the player uses an item; its factors scale the player's forward and strafe input.
 */
public class SlowdownEvent extends AbstractComponent {
    private final float forwardFactor;
    private final float strafeFactor;

    public SlowdownEvent(final float forwardFactor, final float strafeFactor) {
        this.forwardFactor = forwardFactor;
        this.strafeFactor = strafeFactor;
    }

    public float getForwardFactor() {
        return this.forwardFactor;
    }

    public float getStrafeFactor() {
        return this.strafeFactor;
    }
}
