// Stand-in for the host game engine's color particle (not rebuilt here).
package net;

public class ColorParticle {
    public void setColor(float float0, float float1, float float2) {
    }

    public ColorParticle(World world0, double double1, double double2, double double3) {
    }
}
