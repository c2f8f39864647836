package net;

// Stand-in for the host game engine's villager-like mob entity (not rebuilt here).
public class BlockEntity extends EntityCreature {
    private int variant;

    public BlockEntity(World world) {
        super(world);
    }

    public Object initSpawn(DifficultyCalculator difficulty, Object data) {
        return data;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }
}
