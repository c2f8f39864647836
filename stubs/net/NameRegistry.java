// Stand-in for the host game engine's guard table read by these callers (not rebuilt here): it keeps the value under which its callers take their real path.
package net;

public class NameRegistry {
    private static final String[] NAMES = new String[0];

    public static String[] getNames() {
        return NAMES;
    }
}
