// Stand-in for the host game engine's score comparator (not rebuilt here).
package net;

public class ScoreComparator {

    private EntityCreature entityCreature;

    public ScoreComparator(EntityCreature entityCreature) {
        this.entityCreature = entityCreature;
    }
}
