// Stand-in for the host game engine's range predicate of the target selector (not rebuilt here).
package net;

public class RangePredicate {

    private int count;
    private int count1;

    public RangePredicate(int count, int count1) {
        this.count = count;
        this.count1 = count1;
    }
}
