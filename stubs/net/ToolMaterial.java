package net;

// Stand-in for the host game engine's tool material (not rebuilt here).
public class ToolMaterial {
    private final int harvestLevel;
    private final int maxUses;
    private final float efficiency;

    public ToolMaterial(int harvestLevel, int maxUses, float efficiency) {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
    }

    public int getHarvestLevel() {
        return this.harvestLevel;
    }

    public int getMaxUses() {
        return this.maxUses;
    }

    public float getEfficiency() {
        return this.efficiency;
    }
}
