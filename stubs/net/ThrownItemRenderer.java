// Stand-in for the host game engine's thrown-item renderer (not rebuilt here).
package net;

public class ThrownItemRenderer extends EntityRenderer3 {
    protected final Item item;

    public ThrownItemRenderer(EntityRenderDispatcher renderManager, Item item, Context2 renderItem) {
        super(renderManager);
        this.item = item;
    }

    public ItemStack adaptEntry(Entity2 entity) {
        return new ItemStack(this.item);
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return null;
    }
}
