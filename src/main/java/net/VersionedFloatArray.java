/*
 * Float array paired with a version counter that starts at 1 and rises through the protected
 * incrementVersion, so readers can detect a change by comparing versions.
 */
package net;

public class VersionedFloatArray
{
    private final float[] values;
    private int           version;
    
    public VersionedFloatArray(final float[] values)
    {
        this.values = values;
        this.version = 1;
    }
    
    protected void incrementVersion()
    {
        ++this.version;
    }
    
    public float[] getValues()
    {
        return this.values;
    }
    
    public int getVersion()
    {
        return this.version;
    }
}
