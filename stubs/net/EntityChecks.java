// Stand-in for the host game engine's entity visibility checks (not rebuilt here).
package net;

import java.util.Random;

public class EntityChecks {
    public static final Random random = new Random();

    public static boolean isVisible(World arg0, AbstractMobEntity arg1) {
        return false;
    }
}
