// Stand-in for the host game engine's control state (not rebuilt here).
package net;

public class ControlState {
    public static String[] current() {
        return null;
    }
}
