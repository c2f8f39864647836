/*
 * Wraps one OpenGL capability with a cached on/off flag, so glEnable or glDisable is called only
 * when the requested state differs from the cached one. Both enable and disable go through
 * setEnabled.
 */
package net;

import org.lwjgl.opengl.GL11;

class GlCapability
{
  private final int capability;
  private boolean enabled;
  private static final String LABEL;
  
  static {
    final char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      final int mask;
      switch (i % 7) {
        case 0:
          mask = 3;
          break;
        case 1:
          mask = 33;
          break;
        case 2:
          mask = 90;
          break;
        case 3:
          mask = 120;
          break;
        case 4:
          mask = 105;
          break;
        case 5:
          mask = 90;
          break;
        default:
          mask = 14;
          break;
      }
      chars[i] = (char)(chars[i] ^ (3 ^ mask));
    }
    LABEL = new String(chars).intern();
  }
  
  public GlCapability(final int capability) {
    this.enabled = false;
    this.capability = capability;
  }
  
  public void disable() {
    this.setEnabled(false);
  }
  
  public void enable() {
    this.setEnabled(true);
  }
  
  public void setEnabled(final boolean enabled) {
    // The cache starts as disabled and does not see GL changes made elsewhere. Toggling this
    // capability directly through GL11 leaves the cache out of step, and a later call that matches
    // the cached flag is then skipped.
    if (enabled != this.enabled) {
      if (this.enabled = enabled) {
        GL11.glEnable(this.capability);
      }
      else {
        GL11.glDisable(this.capability);
      }
    }
  }
}
