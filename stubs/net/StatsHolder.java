// Stand-in for the host game engine's stats display holder (not rebuilt here).
package net;

public class StatsHolder {

    public static Object getDisplay(StatsHolder value) {
        return null;
    }
}
