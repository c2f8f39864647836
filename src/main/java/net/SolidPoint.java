/*
 * Descriptor that also carries a solid flag, fixed at construction and read through isSolid.
 */
package net;

public class SolidPoint extends Descriptor
{

    private final boolean solid;

    public SolidPoint(int id, String displayName, boolean isDiscrete, boolean solidFlag)
    {
        super(id, displayName, isDiscrete);
        solid = solidFlag;
    }

    public boolean isSolid()
    {
        return solid;
    }
}
