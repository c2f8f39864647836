// Stand-in for the host game engine's random position finder (not rebuilt here).
package net;

public class RandomPositionFinder {

    public static Vec3 findFromOrigin(EntityLiving arg0, int arg1, int arg2, Vec3 arg3) {
        return null;
    }
}
