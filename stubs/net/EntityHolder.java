// Stand-in for the host game engine's multi-part entity part (not rebuilt here).
package net;

public class EntityHolder {

    private EffectEntity effectEntity;
    private String name;
    private float range;
    private float range3;

    public EntityHolder(EffectEntity effectEntity, String name, float range, float range3) {
        this.effectEntity = effectEntity;
        this.name = name;
        this.range = range;
        this.range3 = range3;
    }
    public float height;
    public float width;

    public AxisAlignedBB getBoundingBox() {
        return null;
    }

    public void onUpdate() {
    }

    public void setLocationAndAngles(double arg0, double arg1, double arg2, float arg3, float arg4) {
    }
}
