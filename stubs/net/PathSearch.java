// Stand-in for the host game engine's random path target search (not rebuilt here).
package net;

public class PathSearch {

    public static Bounds findFromPoint(EntityLiving arg0, int arg1, int arg2, Bounds arg3) {
        return null;
    }
}
