// Stand-in for the host game engine's bullet particle (not rebuilt here).
package net;

public class Bullet extends Entity {

    public Bullet(World world) {
        super(world);
    }
}
