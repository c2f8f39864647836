// Stand-in for the host game engine's kinds of fish food, one per item damage value (not rebuilt here).
package net;

public enum FishVariant {
    COD,
    SALMON,
    CLOWNFISH,
    PUFFERFISH;

    private int healAmount;
    private float saturation;
    private int hardModeHealAmount;
    private float hardModeSaturation;
    private boolean hardMode;

    public static FishVariant fromStack(final ItemStack stack) {
        final int damage = stack.getDamage();
        return damage >= 0 && damage < values().length ? values()[damage] : COD;
    }

    public int getMetadata() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public int getHealAmount() {
        return this.healAmount;
    }

    public float getSaturation() {
        return this.saturation;
    }

    public int getHardModeHealAmount() {
        return this.hardModeHealAmount;
    }

    public float getHardModeSaturation() {
        return this.hardModeSaturation;
    }

    public boolean supportsHardMode() {
        return this.hardMode;
    }
}
