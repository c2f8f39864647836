// Stand-in for the host game engine's game mode.
package net;

public enum GameMode {
    NOT_SET(-1, ""),
    SURVIVAL(0, "survival"),
    CREATIVE(1, "creative"),
    ADVENTURE(2, "adventure"),
    SPECTATOR(3, "spectator");

    private final int id;
    private final String name;

    GameMode(final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isCreative() {
        return this == CREATIVE;
    }

    public boolean isSurvivalOrAdventure() {
        return this == SURVIVAL || this == ADVENTURE;
    }

    public static GameMode byId(final int id) {
        for (final GameMode mode : values()) {
            if (mode.id == id) {
                return mode;
            }
        }
        return NOT_SET;
    }

    // a name that is no game mode (the create screen's hardcore choice) gives survival
    public static GameMode getByName(final String name) {
        for (final GameMode mode : values()) {
            if (mode.name.equals(name)) {
                return mode;
            }
        }
        return SURVIVAL;
    }
}
