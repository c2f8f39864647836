package net;

// Stand-in for the host game engine's food item base (not rebuilt here).
public class ContainerBlock extends Item {
    private final int healAmount;
    private final float saturation;
    private final boolean wolfFood;

    public ContainerBlock(int healAmount, float saturation, boolean wolfFood) {
        this.healAmount = healAmount;
        this.saturation = saturation;
        this.wolfFood = wolfFood;
    }

    public int getHealAmount(ItemStack stack) {
        return this.healAmount;
    }

    public float getSaturationModifier(ItemStack stack) {
        return this.saturation;
    }

    public boolean isWolfsFavoriteMeat() {
        return this.wolfFood;
    }
}
