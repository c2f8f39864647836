/*
 * Draws the item an entity holds in third person inside a pushed matrix: an optional half-size
 * shift, a fixed hand offset, extra placement for some block items and for sneaking, then the item
 * renderer. Popping the matrix at the end keeps these transforms from reaching later drawing.
 */
package net;

public class HeldItemRenderer3 implements Drawable {

    private final LivingRenderer2 renderer;

    public HeldItemRenderer3(LivingRenderer2 renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void draw(LivingEntity entity, float ageInTicks, float swingAmount, float headwear, float netHeadYaw, float headPitch, float scaleFactor, float partialTicks) {
        ItemStack heldItem = entity.getHeldItem();

        if (heldItem != null) {
            GlStateManager.pushMatrix();

            // When the tile map's visible flag is set, everything below is raised, tilted 20
            // degrees and drawn at half size.
            if (renderer.getTileMap().visible) {
                float scale = 0.5F;
                GlStateManager.translate(0.0F, 0.625F, 0.0F);
                GlStateManager.rotate(-20.0F, -1.0F, 0.0F, 0.0F);
                GlStateManager.scale(scale, scale, scale);
            }

            ((HumanoidModel) renderer.getTileMap()).copyAttributes(0.0625F);
            GlStateManager.translate(-0.0625F, 0.4375F, 0.0625F);

            // A LivingEntity2 with a fishing hook out is drawn holding a fishing rod stack instead
            // of its real held item.
            if (entity instanceof LivingEntity2 && ((LivingEntity2) entity).fishingHook != null) {
                heldItem = new ItemStack(Items.fishingRod, 0);
            }

            Item item = heldItem.getItem();
            Minecraft2 minecraft = Minecraft2.getInstance();

            // Item placers whose block has render shape 2 are lifted, turned and scaled to 0.375,
            // with X and Y mirrored by the negative factors.
            if (item instanceof ItemPlacer && WorldBlock.getBlockFromItem(item).getRenderShape() == 2) {
                GlStateManager.translate(0.0F, 0.1875F, -0.3125F);
                GlStateManager.rotate(20.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.rotate(45.0F, 0.0F, 1.0F, 0.0F);
                float scaleFactor2 = 0.375F;
                GlStateManager.scale(-scaleFactor2, -scaleFactor2, scaleFactor2);
            }

            if (entity.isSneaking()) {
                GlStateManager.translate(0.0F, 0.203125F, 0.0F);
            }

            minecraft.getItemRenderer().renderWithModel(heldItem, entity, DisplayContext.THIRD_PERSON);

            GlStateManager.popMatrix();
        }
    }

}
