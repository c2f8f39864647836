// Stand-in for the host game engine's base particle entity (not rebuilt here).
package net;

public class Entity extends Entity2 {

    public Entity(World world) {
        super(world);
    }
}
