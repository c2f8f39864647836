// Stand-in for the host game engine's store control state (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class ControlState {
    private static final String[] STATE = new String[0];

    public static String[] current() {
        return STATE;
    }
}
