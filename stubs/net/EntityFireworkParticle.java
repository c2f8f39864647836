// Stand-in for the host game engine's entity firework particle (not rebuilt here).
package net;

public class EntityFireworkParticle {
    public EntityFireworkParticle(World world0, double double1, double double2, double double3, Item item4) {
    }
}
