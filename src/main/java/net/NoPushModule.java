package net;

/**
 * Keeps the player from being pushed out of blocks.
 */
public class NoPushModule extends Module3 {

    public NoPushModule() {
        super("NoPush", Category.MOVE);
    }
}
