// Stand-in for the host game engine's chat visibility setting (not rebuilt here): all chat, system messages only, or
// none, each with the id it is sent with.
package net;

public enum VisibilityMode {
    FULL,
    SYSTEM,
    HIDDEN;

    public int getId() {
        return this.ordinal();
    }

    public static VisibilityMode byId(int id) {
        for (final VisibilityMode mode : values()) {
            if (mode.getId() == id) {
                return mode;
            }
        }
        return FULL;
    }
}
