// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class EntitySpider extends MonsterEntity {

    public EntitySpider(World world) {
        super(world);
    }

    public Object getHeadPitch(int value) {
        return null;
    }

    public boolean isArmored() {
        return false;
    }
}
