package net;

public class Point3i
{
    public final int width;
    public final int height;
    public final int depth;
    public final LazyEntry lazyFirst;
    public final LazyEntry lazySecond;
    
    public Point3i(final int width, final int height, final int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.lazyFirst = Registry.byInfo(this);
        this.lazySecond = Registry.byInfoSuffixed(this);
    }
}
