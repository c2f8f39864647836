// Stand-in for the host game engine's sound category (not rebuilt here).
package net;

public enum SoundCategory {
    MASTER;

    public String getName() {
        return this.name();
    }

    public int getId() {
        return this.ordinal();
    }

    public static SoundCategory byName(String name) {
        for (SoundCategory category : values()) {
            if (category.getName().equals(name)) {
                return category;
            }
        }
        return null;
    }
}
