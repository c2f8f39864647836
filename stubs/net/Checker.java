// Stand-in for the host game engine's target suitability check (not rebuilt here).
package net;

public class Checker {

    public static boolean isSuitableTarget(Object arg0, LivingEntity arg1, boolean arg2, boolean arg3) {
        return false;
    }
}
