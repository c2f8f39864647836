package net;

/**
 * Posted when the player is about to start sprinting; a listener can keep the player from sprinting.
 */
public class SprintEvent extends AbstractComponent {
    private boolean sprinting = true;

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }
}
