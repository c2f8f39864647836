// Stand-in for the host game engine's flow marker guard holder (not rebuilt here).
package net;

public class FlowMarkers {

    public static int[] current() {
        return null;
    }
}
