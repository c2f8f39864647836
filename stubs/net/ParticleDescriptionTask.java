// Stand-in for the host game engine's particle description task (not rebuilt here).
package net;

public class ParticleDescriptionTask {
    public ParticleDescriptionTask(ParticleManager particleManager0, Entity entity1) {
    }
}
