/*
 * Declares one call that plays a sound at a point with a given volume and pitch.
 */
package net;

public interface SoundPlayer {
    void playSound(double x, double y, double z, float volume, float pitch);
}
