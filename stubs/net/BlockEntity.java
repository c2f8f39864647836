package net;

// Stand-in for the host game engine's villager-like mob entity (not rebuilt here).
public class BlockEntity extends EntityCreature {
    public BlockEntity(World world) {
        super(world);
    }
}
