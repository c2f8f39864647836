// Stand-in for the host game engine's stats display holder (not rebuilt here).
package net;

public class StatsHolder {

    // The game whose display the holder reports on.
    public static Minecraft2 getDisplay(StatsHolder value) {
        return Minecraft2.getInstance();
    }
}
