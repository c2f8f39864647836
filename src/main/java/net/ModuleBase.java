/*
 * Abstract named module with an on/off flag that starts false; subclasses supply save and load
 * against a CompoundTag, and enable just routes through setEnabled.
 */
package net;

public abstract class ModuleBase
{
  public final String name;
  private boolean enabled;

  public ModuleBase(String name)
  {
    this.name = name;
  }

  public abstract void save(CompoundTag tag);

  public abstract void load(CompoundTag tag);

  public void enable()
  {
    setEnabled(true);
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public boolean getEnabled()
  {
    return this.enabled;
  }
}
