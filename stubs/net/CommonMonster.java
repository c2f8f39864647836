// Stand-in for one of the host engine's common monsters that a biome spawns (not rebuilt here).
package net;

public class CommonMonster extends MonsterEntity {
    public CommonMonster(World world) {
        super(world);
    }
}
