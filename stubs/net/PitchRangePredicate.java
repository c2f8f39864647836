// Stand-in for the host game engine's pitch range predicate of the target selector (not rebuilt here).
package net;

public class PitchRangePredicate {

    private int count;
    private int count1;

    public PitchRangePredicate(int count, int count1) {
        this.count = count;
        this.count1 = count1;
    }
}
