package net;

public class Point3i
{
    public final int width;
    public final int height;
    public final int depth;
    public final Achievement lazyFirst;
    public final Achievement lazySecond;
    
    public Point3i(final int width, final int height, final int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.lazyFirst = Registry.createKillStat(this);
        this.lazySecond = Registry.createKilledByStat(this);
    }
}
