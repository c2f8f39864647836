// Stand-in for the host game engine's basic particle (not rebuilt here).
package net;

public class BasicParticle {
    public BasicParticle(GameWorld gameWorld0, double double1, double double2, double double3, double double4, double double5, double double6) {
    }
}
