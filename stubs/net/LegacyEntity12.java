// Stand-in for the host game engine's large fireball entity (not rebuilt here).
package net;

public class LegacyEntity12 extends Projectile {

    public LegacyEntity12(World world) {
        super(world);
    }
}
