// Stand-in for the host game engine's scoreboard objective render type (not rebuilt here).
package net;

public enum Category3 {
    HEARTS,
    INTEGER;

    public static Category3 fromName(String value) {
        for (final Category3 type : values()) {
            if (type.getName().equals(value)) {
                return type;
            }
        }
        return null;
    }

    public String getName() {
        return this.name();
    }
}
