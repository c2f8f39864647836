// Stand-in for the host game engine's multi-part entity part (not rebuilt here): a named box of the given size that
// belongs to its parent entity.
package net;

public class EntityHolder extends Entity2 {

    public final EffectEntity effectEntity;
    public final String name;

    public EntityHolder(EffectEntity effectEntity, String name, float width, float height) {
        super(effectEntity.world);
        this.effectEntity = effectEntity;
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
