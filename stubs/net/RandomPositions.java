// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class RandomPositions {

    public static Bounds findPosition(EntityLiving arg0, int arg1, int arg2) {
        return null;
    }
}
