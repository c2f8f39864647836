// Stand-in for the host game engine's sheep entity (not rebuilt here).
package net;

public class LegacyEntity91 extends Animal {
    // The two-slot grid the sheep mixes its parents' dyes in; its container refuses every player.
    private final CraftingInventory colorMixer = new CraftingInventory(new LockedContainer(this), 2, 1);

    public LegacyEntity91(World world) {
        super(world);
    }
    public int ticks;
    private DyeColor color;

    public DyeColor getColor() {
        return this.color;
    }

    public float getSitAmount(float value) {
        return 0.0F;
    }

    public CommandCategory getSkyTint() {
        return null;
    }

    public float getTailAngle(float value) {
        return 0.0F;
    }

    public int getTickOffset() {
        return 0;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isSheared() {
        return false;
    }

    public boolean isSkyLit() {
        return false;
    }

    public boolean isVisibleInSky() {
        return false;
    }

    public void setColor(DyeColor value) {
        this.color = value;
    }

    public EntityAgeable createChild(EntityAgeable ageable) {
        return new LegacyEntity91(this.world);
    }

    public static float[] getColorComponents(Object value) {
        return null;
    }
}
