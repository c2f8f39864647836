package net;

/**
 * Phase of the player's motion update that a {@link TimedSettings} event is posted in: before the position is sent, or after.
 */
public enum TickPhase {
    PRE,
    POST;

    private static String[] description;

    public static String[] describe() {
        return description;
    }
}
