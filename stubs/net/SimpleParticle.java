// Stand-in for the host game engine's simple particle (not rebuilt here).
package net;

public class SimpleParticle {
    public SimpleParticle(World world0, double double1, double double2, double double3, double double4, double double5, double double6) {
    }
}
