// Stand-in for the host game engine's zombie entity (not rebuilt here).
package net;

public class ZombieEntity extends MonsterEntity {

    public ZombieEntity(World world) {
        super(world);
    }

    public boolean isShaking() {
        return false;
    }

    public boolean isVariant() {
        return false;
    }

    public boolean isVillager() {
        return false;
    }
}
