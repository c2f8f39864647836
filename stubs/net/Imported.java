// Stand-in for the host's guard holder Imported (not rebuilt here): its value stays the one under which the callers take
// their real path, and setting it changes nothing.
package net;

public class Imported {
    private static final String[] flags = new String[0];

    public static String[] getFlags() {
        return flags;
    }

    public static void setFlags(String[] flags) {
    }
}
