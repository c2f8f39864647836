/*
 * Contract for a GL texture: setting and restoring its filter, loading it from a resource
 * registry, and getting its texture name and handle.
 */
package net;

import java.io.IOException;

public interface Texture2
{
    public abstract void setFilter(boolean linear, boolean mipmap);

    public abstract void reapplyFilter();

    public abstract void load(EntryRegistry resourcemanager)
        throws IOException;

    public abstract int getTextureId();

    public abstract TextureSet getHandle();
}
