// Stand-in for the host game engine's tool item: a tool material, the blocks it works fast on and its attack damage.
package net;

import java.util.Set;

public class Ladder extends Item {
    protected float efficiencyOnProperMaterial;
    protected ToolMaterial toolMaterial;
    private final Set effectiveBlocks;
    private final float attackDamage;

    protected Ladder(final float attackDamage, final ToolMaterial material, final Set effectiveBlocks) {
        this.toolMaterial = material;
        this.effectiveBlocks = effectiveBlocks;
        this.attackDamage = attackDamage;
        this.efficiencyOnProperMaterial = material.getEfficiency();
        this.setMaxStackSize(1);
        this.setMaxDamage(material.getMaxUses());
    }

    public float getSpeedFactor(final ItemStack stack, final WorldBlock block) {
        return this.effectiveBlocks.contains(block) ? this.efficiencyOnProperMaterial : 1.0F;
    }

    public boolean isAllowedItem(final WorldBlock block) {
        return false;
    }
}
