/*
 * Declares storage for a saved world: access to level data, initialization that may throw
 * LoadException, chunk storage per dimension, binding and removing level data with a CompoundTag,
 * configuration, reset, and a directory with lookup of named files.
 */
package net;

import java.io.File;

public abstract interface Workspace
{
  public abstract LevelData getFile();

  public abstract void initialize()
    throws LoadException;

  public abstract ChunkStorage open(DimensionContext dimension);

  public abstract void bind(LevelData data, CompoundTag tag);

  public abstract void remove(LevelData data);

  public abstract ResourceSource getConfig();

  public abstract void reset();

  public abstract File getDirectory();

  public abstract File resolve(String name);

  public abstract String getName();
}
