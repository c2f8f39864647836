// Stand-in for the host game engine's state holder (not rebuilt here).
package net;

public class StateHolder {
    private static int state;

    public static int getState() {
        return state;
    }
}
