// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class Bullet extends Entity {

    public Bullet(World world) {
        super(world);
    }
}
