// Stand-in for the host game engine's wither skull projectile (not rebuilt here).
package net;

public class WitherSkull extends Projectile {
    public WitherSkull(final World world) {
        super(world);
    }
}
