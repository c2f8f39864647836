package net;

/**
 * Posted when a key is pressed in game (no screen open).
 */
public class KeyPressEvent extends AbstractComponent {
    private final int key;

    public KeyPressEvent(int key) {
        this.key = key;
    }

    public int getKey() {
        return this.key;
    }
}
