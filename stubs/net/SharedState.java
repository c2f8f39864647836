// Stand-in for the host game engine's guard key read by these callers (not rebuilt here): it keeps the value under which its callers take their real path.
package net;

public class SharedState {
    private static final String SHARED_KEY = "";

    public static String getSharedKey() {
        return SHARED_KEY;
    }
}
