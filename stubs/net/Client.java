// Stand-in for the host game engine's image download flags (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class Client {
    private static final String[] STRINGS = new String[0];

    public static String[] strings() {
        return STRINGS;
    }
}
