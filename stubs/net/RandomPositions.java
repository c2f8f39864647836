// Stand-in for the host game engine's random position generator (not rebuilt here).
package net;

public class RandomPositions {

    public static Bounds findPosition(EntityLiving arg0, int arg1, int arg2) {
        return null;
    }
}
