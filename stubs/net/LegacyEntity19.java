// Stand-in for the host game engine's wither skull entity (not rebuilt here).
package net;

public class LegacyEntity19 extends Projectile {

    public LegacyEntity19(World world) {
        super(world);
    }

    public boolean hasAlternateSkin() {
        return false;
    }
}
