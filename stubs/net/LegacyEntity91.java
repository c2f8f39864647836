// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class LegacyEntity91 extends Animal {

    public LegacyEntity91(World world) {
        super(world);
    }
    public Object ticks;

    public boolean getColor() {
        return false;
    }

    public Object getSitAmount(float value) {
        return null;
    }

    public Object getSkyTint() {
        return null;
    }

    public Object getTailAngle(float value) {
        return null;
    }

    public Object getTickOffset() {
        return null;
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
    }

    public EntityAgeable createChild(EntityAgeable ageable) {
        return new LegacyEntity91(this.world);
    }

    public static Object getColorComponents(Object value) {
        return null;
    }
}
