/*
 * Biome with a single monster spawn entry, surfaceBlock as both top and filler block, a
 * FeatureDecorator surface builder, and sky color 0 at every temperature.
 */
package net;

public class PlantRegistry extends Biome
{

    public PlantRegistry(int i)
    {
        super(i);
        // Clearing first drops whatever entries the Biome constructor added.
        monsterSpawns.clear();
        creatureSpawns.clear();
        waterCreatureSpawns.clear();
        ambientSpawns.clear();
        monsterSpawns.add(new SpawnEntry(Enderman.class, 10, 4, 4));
        topBlock = Blocks2.surfaceBlock.getDefaultState();
        fillerBlock = Blocks2.surfaceBlock.getDefaultState();
        surfaceBuilder = new FeatureDecorator();
    }

    @Override
    public int getSkyColorByTemp(float f)
    {
        return 0;
    }
}
