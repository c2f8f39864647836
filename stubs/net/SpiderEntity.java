// Stand-in for the host game engine's spider-like entity (not rebuilt here).
package net;

public class SpiderEntity extends MonsterEntity {

    public SpiderEntity(World world) {
        super(world);
    }
}
