/*
 * Decides which chunk coordinates hold a structure start and keeps the spawn entries used there.
 * isValidChunk reseeds the shared rand from the coordinates' 16-wide cell and the world seed, so a
 * given cell gives the same answer each time. createEntry then builds a VillageStart for an
 * accepted position.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class BiomeFeatureSpawner extends AbstractChunkTracker
{
    /** A list of spawn entries. */
    private List spawnEntries = Lists.newArrayList();
    private static final String NAME = "";

    public BiomeFeatureSpawner()
    {
        this.spawnEntries.add(new SpawnEntry(FlamingMob.class, 10, 2, 3));
        this.spawnEntries.add(new SpawnEntry(AngerableEntity.class, 5, 4, 4));
        this.spawnEntries.add(new SpawnEntry(Wolf.class, 10, 4, 4));
        this.spawnEntries.add(new SpawnEntry(LimbEntity.class, 3, 4, 4));
    }

    @Override
    public String getDataName()
    {
        return NAME;
    }

    /**
     * Gets the list of spawn entries.
     */
    public List getEntries()
    {
        return this.spawnEntries;
    }

    @Override
    protected boolean isValidChunk(int par1, int par2)
    {
        int k = par1 >> 4;
        int l = par2 >> 4;
        // Shift binds tighter than xor, so the seed is k ^ (l << 4) mixed with the world seed.
        this.rand.setSeed((long)(k ^ l << 4) ^ this.world.getSeed());
        this.rand.nextInt();

        // One cell in three qualifies; e.g. par1 = 37 gives k = 2, and par1 must then equal 36
        // plus nextInt(8).
        if (this.rand.nextInt(3) != 0)
        {
            return false;
        }
        else if (par1 != (k << 4) + 4 + this.rand.nextInt(8))
        {
            return false;
        }
        else
        {
            return par2 == (l << 4) + 4 + this.rand.nextInt(8);
        }
    }

    @Override
    protected WidgetContainer createEntry(int par1, int par2)
    {
        return new VillageStart(this.world, this.rand, par1, par2);
    }
}
