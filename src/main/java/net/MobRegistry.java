/*
 * Biome that empties all four inherited spawn lists and then adds exactly three monster entries,
 * so only those classes spawn through these lists.
 */
package net;

public class MobRegistry extends Biome
{

    public MobRegistry(int i)
    {
        super(i);
        monsterSpawns.clear();
        creatureSpawns.clear();
        waterCreatureSpawns.clear();
        ambientSpawns.clear();
        monsterSpawns.add(new SpawnEntry(CreeperLikeMob.class, 50, 4, 4));
        monsterSpawns.add(new SpawnEntry(AngerableEntity.class, 100, 4, 4));
        monsterSpawns.add(new SpawnEntry(LimbEntity.class, 1, 4, 4));
    }
}
