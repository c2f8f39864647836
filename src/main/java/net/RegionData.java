package net;

public class RegionData
{
    public long lastUpdate;
    public boolean dirty;
    public byte[] payload;
    public NibbleArray upperNeighbor;
    public NibbleArray lowerNeighbor;
    public NibbleArray leftNeighbor;
    public byte[] cachedBytes;
    public ListTag lightingA;
    public ListTag lightingB;
    public ListTag lightingC;
    public final int xPos;
    public final int zPos;

    public RegionData(final int xPos, final int zPos) {
        this.xPos = xPos;
        this.zPos = zPos;
    }
}
