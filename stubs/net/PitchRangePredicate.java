// Stand-in for the host game engine's pitch range predicate of the target selector (not rebuilt here).
package net;

import com.google.common.base.Predicate;

public class PitchRangePredicate implements Predicate<Entity2> {

    private int count;
    private int count1;

    public PitchRangePredicate(int count, int count1) {
        this.count = count;
        this.count1 = count1;
    }

    @Override
    public boolean apply(Entity2 entity) {
        int angle = TargetSelector2.normalizeAngle((int)Math.floor((double)entity.rotationPitch));
        return this.count <= this.count1 ? angle >= this.count && angle <= this.count1 : angle >= this.count || angle <= this.count1;
    }
}
