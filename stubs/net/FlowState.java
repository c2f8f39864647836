// Stand-in for the host game engine's guard tables read by these callers (not rebuilt here): each keeps the value under which its callers take their real path.
package net;

public class FlowState {
    private static final int[] FLAGS = null;
    private static final int[] STATE = new int[0];
    private static final String[] NAMES = new String[0];

    public static int[] getFlags() {
        return FLAGS;
    }

    public static int[] getState() {
        return STATE;
    }

    public static String[] flags() {
        return NAMES;
    }
}
