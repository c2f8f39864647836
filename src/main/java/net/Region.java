/*
 * Encodes and decodes a packet describing a center point, a radius, a list of block positions and
 * three float offsets. writeTo and readFrom use the same field order: the center as three floats,
 * the radius, an int count, each position as three bytes relative to the integer-truncated center,
 * then the offsets. Both sides truncate the center with the same int cast, so positions round-trip
 * as long as each difference fits in a byte. handle passes the packet to a PacketVisitor.
 */
package net;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class Region implements PacketCodec
{

    private double centerX;
    private double centerY;
    private double centerZ;
    private float radius;
    private List entries;
    private float offsetX;
    private float offsetY;
    private float offsetZ;

    public Region()
    {
    }

    /**
     * Copies the given list, so later changes to the caller's list do not affect this packet; with
     * null bounds the offsets stay 0.
     */
    public Region(double d, double d1, double d2, float f, List list, Bounds axisalignedbb)
    {
        centerX = d;
        centerY = d1;
        centerZ = d2;
        radius = f;
        entries = Lists.newArrayList(list);
        if(axisalignedbb != null)
        {
            offsetX = (float)axisalignedbb.x;
            offsetY = (float)axisalignedbb.y;
            offsetZ = (float)axisalignedbb.z;
        }
    }

    @Override
    public void readFrom(PacketBuffer packetbuf)
        throws IOException
    {
        centerX = packetbuf.readFloat();
        centerY = packetbuf.readFloat();
        centerZ = packetbuf.readFloat();
        radius = packetbuf.readFloat();
        int i = packetbuf.readInt();
        // A negative count is rejected before the entries list is replaced, so entries keeps its
        // previous value when this check fails.
        if(i < 0)
        {
            throw new IOException("Negative entry count: " + i);
        }
        entries = Lists.newArrayList();
        // Uses the same truncation as writeTo: centerX 10.9 gives base 10, so a sent offset of 3
        // restores x 13.
        int j = (int)centerX;
        int k = (int)centerY;
        int l = (int)centerZ;
        int i1 = 0;
        do
        {
            if(i1 >= i)
            {
                break;
            }
            // entries are sent as byte offsets from the center
            int j1 = packetbuf.readByte() + j;
            int k1 = packetbuf.readByte() + k;
            int l1 = packetbuf.readByte() + l;
            entries.add(new BlockPos(j1, k1, l1));
            i1++;
        } while(true);
        offsetX = packetbuf.readFloat();
        offsetY = packetbuf.readFloat();
        offsetZ = packetbuf.readFloat();
    }

    @Override
    public void writeTo(PacketBuffer packetbuf)
        throws IOException
    {
        packetbuf.writeFloat((float)centerX);
        packetbuf.writeFloat((float)centerY);
        packetbuf.writeFloat((float)centerZ);
        packetbuf.writeFloat(radius);
        packetbuf.writeInt(entries.size());
        int i = (int)centerX;
        int j = (int)centerY;
        int k = (int)centerZ;
        for(Iterator iterator = entries.iterator(); iterator.hasNext();)
        {
            BlockPos chunkposition = (BlockPos)iterator.next();
            // Each difference goes out through writeByte, so positions must lie near enough to the
            // center to fit in one byte.
            int l = chunkposition.getX() - i;
            int i1 = chunkposition.getY() - j;
            int j1 = chunkposition.getZ() - k;
            packetbuf.writeByte(l);
            packetbuf.writeByte(i1);
            packetbuf.writeByte(j1);
        }

        packetbuf.writeFloat(offsetX);
        packetbuf.writeFloat(offsetY);
        packetbuf.writeFloat(offsetZ);
    }

    public void handle(PacketVisitor pid)
    {
        pid.a(this);
    }

    public float getOffsetX()
    {
        return offsetX;
    }

    public float getOffsetY()
    {
        return offsetY;
    }

    public float getOffsetZ()
    {
        return offsetZ;
    }

    public void setOffsetX(float f)
    {
        offsetX = f;
    }

    public void setOffsetY(float f)
    {
        offsetY = f;
    }

    public void setOffsetZ(float f)
    {
        offsetZ = f;
    }

    public double getCenterX()
    {
        return centerX;
    }

    public double getCenterY()
    {
        return centerY;
    }

    public double getCenterZ()
    {
        return centerZ;
    }

    public float getRadius()
    {
        return radius;
    }

    /**
     * Returns the field itself, so changes a caller makes alter what writeTo sends.
     */
    public List getEntries()
    {
        return entries;
    }

    @Override
    public void handle(Listener4 handler)
    {
        // Fails with ClassCastException unless the handler is also a PacketVisitor.
        handle((PacketVisitor) handler);
    }
}
