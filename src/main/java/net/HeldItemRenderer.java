/*
 * Draws three copies of the decoration block's default state on an entity, two on its body and one
 * that follows its head. draw casts the entity and hands off to renderItem, and isReady always
 * returns true.
 */
package net;

public class HeldItemRenderer implements Drawable {
   private final MobTextureRenderer renderer;

   public HeldItemRenderer(MobTextureRenderer renderer) {
      this.renderer = renderer;
   }

   public void renderItem(ItemHolder entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      String[] table = LayeredModelRenderer.getStringTable();
      // Skips children, and skips invisible entities unless the string table is non-null.
      if(!entity.isChild() && (table != null || !entity.isInvisible())) {
         BlockRendererDispatcher renderitem = Minecraft2.getInstance().getBlockRenderer();
         this.renderer.bindTexture(TextureAtlas.SECONDARY_LOCATION);
         GlStateManager.enableCull();
         // 1028 is GL_FRONT: the Y scale of -1 below mirrors the geometry and reverses face
         // winding, so front faces are culled; 1029 restores back-face culling.
         GlStateManager.cullFace(1028);
         GlStateManager.pushMatrix();
         GlStateManager.scale(1.0F, -1.0F, 1.0F);
         GlStateManager.translate(0.2F, 0.35F, 0.5F);
         GlStateManager.rotate(42.0F, 0.0F, 1.0F, 0.0F);
         // The nested push keeps each block's offset local, so popping returns to the shared body
         // transform.
         GlStateManager.pushMatrix();
         GlStateManager.translate(-0.5F, -0.5F, 0.5F);
         renderitem.renderBlock(Blocks2.decorationBlock.getDefaultState(), 1.0F);
         GlStateManager.popMatrix();
         GlStateManager.pushMatrix();
         GlStateManager.translate(0.1F, 0.0F, -0.6F);
         GlStateManager.rotate(42.0F, 0.0F, 1.0F, 0.0F);
         GlStateManager.translate(-0.5F, -0.5F, 0.5F);
         renderitem.renderBlock(Blocks2.decorationBlock.getDefaultState(), 1.0F);
         GlStateManager.popMatrix();
         GlStateManager.popMatrix();
         GlStateManager.pushMatrix();
         ((ModelQuadruped2)this.renderer.getMainModel()).head.postRender(0.0625F);
         GlStateManager.scale(1.0F, -1.0F, 1.0F);
         GlStateManager.translate(0.0F, 0.7F, -0.2F);
         GlStateManager.rotate(12.0F, 0.0F, 1.0F, 0.0F);
         GlStateManager.translate(-0.5F, -0.5F, 0.5F);
         renderitem.renderBlock(Blocks2.decorationBlock.getDefaultState(), 1.0F);
         GlStateManager.popMatrix();
         GlStateManager.cullFace(1029);
         GlStateManager.disableCull();
      }
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public void draw(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.renderItem((ItemHolder)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
   }
}
