// Stand-in for the host game engine's protocol holder; it keeps the guard that the interaction packet reads (set: callers take their real path).
package net;

public class Protocols {
    private static final Entity2[] ENTITIES = new Entity2[0];

    public static Entity2[] getEntities() {
        return ENTITIES;
    }
}
