// Stand-in for the host engine's weighted entry of a biome's spawn list (not rebuilt here): a kind of entity and the
// size of the group that spawns.
package net;

public class SpawnEntry extends SizedFunction {
    public final Class entityClass;
    public final int minGroupCount;
    public final int maxGroupCount;

    public SpawnEntry(Class entityClass, int weight, int minGroupCount, int maxGroupCount) {
        super(weight);
        this.entityClass = entityClass;
        this.minGroupCount = minGroupCount;
        this.maxGroupCount = maxGroupCount;
    }
}
