// Stand-in for the host game engine's list of the worlds that have been created.
package net;

import java.util.ArrayList;
import java.util.List;

public class WorldRegistry {
    private static final List WORLDS = new ArrayList();

    public static void register(final World world) {
        WORLDS.add(world);
    }
}
