// Stand-in for the host game engine's base entity (not rebuilt here).
package net;

public abstract class Entity2 {

    public Entity2(World world) {
    }
}
