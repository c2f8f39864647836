// Stand-in for the host game engine's wither-like boss mob (not rebuilt here).
package net;

public class EntitySpider extends MonsterEntity {

    public EntitySpider(World world) {
        super(world);
    }

    public float getHeadYaw(int value) {
        return 0.0F;
    }

    public float getHeadPitch(int value) {
        return 0.0F;
    }

    public boolean isArmored() {
        return false;
    }
}
