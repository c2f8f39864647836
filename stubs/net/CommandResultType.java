// Stand-in for the host game engine's kinds of command result a sender records (not rebuilt here).
package net;

public enum CommandResultType {
    AFFECTED_BLOCKS,
    AFFECTED_ITEMS,
    QUERY_RESULT;

    public String getName() {
        return this.name().toLowerCase();
    }

    public static CommandResultType byName(String name) {
        for (CommandResultType type : values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public static String[] getNames() {
        String[] names = new String[values().length];
        for (int i = 0; i < names.length; ++i) {
            names[i] = values()[i].getName();
        }
        return names;
    }
}
