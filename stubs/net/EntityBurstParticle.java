// Stand-in for the host game engine's entity burst particle (not rebuilt here).
package net;

public class EntityBurstParticle {
    public void setAlpha(float float0) {
    }

    public void setTrail(boolean boolean0) {
    }

    public void setTwinkle(boolean boolean0) {
    }

    public void setColor(int int0) {
    }

    public void setFadeColor(int int0) {
    }

    public EntityBurstParticle(World world0, double double1, double double2, double double3, double double4, double double5, double double6, ParticleManager particleManager7) {
    }
}
