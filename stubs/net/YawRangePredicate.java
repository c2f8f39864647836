// Stand-in for the host game engine's yaw range predicate of the target selector (not rebuilt here).
package net;

public class YawRangePredicate {

    private int count;
    private int count1;

    public YawRangePredicate(int count, int count1) {
        this.count = count;
        this.count1 = count1;
    }
}
