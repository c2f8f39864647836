// Stand-in for the host game engine's nearest-first entity sorter: orders entities by their squared distance to the
// entity it was made for (not rebuilt here).
package net;

import java.util.Comparator;

public class ScoreComparator implements Comparator<Entity2> {

    private EntityCreature entityCreature;

    public ScoreComparator(EntityCreature entityCreature) {
        this.entityCreature = entityCreature;
    }

    @Override
    public int compare(final Entity2 first, final Entity2 second) {
        return Double.compare(this.entityCreature.getDistanceSq(first), this.entityCreature.getDistanceSq(second));
    }
}
