// Stand-in for the host game engine's texture loading state (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class StateHolder {
    private static final int STATE = 1;

    public static int getState() {
        return STATE;
    }
}
