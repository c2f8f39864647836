// Stand-in for the host game engine's entity visibility checks (not rebuilt here).
package net;

public class EntityChecks {
    public static Object random;

    public static boolean isVisible(World arg0, AbstractMobEntity arg1) {
        return false;
    }
}
