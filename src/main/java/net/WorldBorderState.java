/*
 * Read-only contract exposing a border's sound, timing, warning, damage, size and center values.
 */
package net;

public interface WorldBorderState {
  ResourceKey2 getSound();

  boolean isActive();


  int getTicks();


  float getWarningDistance();


  float getDamageAmount();

  float getSize();

  float getCenterX();

  float getCenterZ();

  Component getExtra();
}
