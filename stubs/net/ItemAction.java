// Stand-in for the host game engine's kinds of sound list entry, named as in the sound lists (not rebuilt here).
package net;

public enum ItemAction {
    FILE,
    SOUND_EVENT;

    public static ItemAction fromName(final String name) {
        for (final ItemAction action : values()) {
            if (action.name().equalsIgnoreCase(name)) {
                return action;
            }
        }
        return null;
    }
}
