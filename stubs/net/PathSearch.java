// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class PathSearch {

    public static Bounds findFromPoint(EntityLiving arg0, int arg1, int arg2, Bounds arg3) {
        return null;
    }
}
