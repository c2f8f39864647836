// Stand-in for the host game engine's difficulty.
package net;

public enum Difficulty {
    PEACEFUL(0, "peaceful"),
    EASY(1, "easy"),
    NORMAL(2, "normal"),
    HARD(3, "hard");

    private final int id;
    private final String name;

    Difficulty(final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.name;
    }

    public static Difficulty fromId(final int id) {
        return values()[Math.abs(id % values().length)];
    }

    public static Difficulty byId(final int id) {
        return fromId(id);
    }
}
