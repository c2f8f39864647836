/*
 * Draws a projectile as one textured quad turned towards the camera, using the sprite of
 * Items.PROJECTILE_ITEM and the scale given at construction. The matrix push and pop bracket every
 * transform, and the base doRender runs after the pop, outside these transforms.
 */
package net;

public class QuadRenderer extends EntityRenderer3
{
   private float scale;

   public QuadRenderer(EntityRenderDispatcher dispatcher, float scale) {
      super(dispatcher);
      this.scale = scale;
   }

   public void render(Projectile entity, double x, double y, double z, float yaw, float partialTicks) {
      GlStateManager.pushMatrix();
      this.bindEntityTexture(entity);
      GlStateManager.translate((float)x, (float)y, (float)z);
      GlStateManager.enableRescaleNormal();
      // Applied after the translate, so the scale resizes the quad about the entity position
      // instead of moving it; scale 0.5 gives a quad 0.5 units wide.
      GlStateManager.scale(this.scale, this.scale, this.scale);
      Sprite sprite = Minecraft2.getInstance().getItemRenderer().getManager().getSprite(Items.PROJECTILE_ITEM);
      SharedBuffer shared = SharedBuffer.getInstance();
      BufferBuilder buffer = shared.getBuffer();
      float left = sprite.getLeft();
      float right = sprite.getRight();
      float top = sprite.getTop();
      float bottom = sprite.getBottom();
      // Face the quad towards the camera
      GlStateManager.rotate(180.0F - this.renderManager.yaw, 0.0F, 1.0F, 0.0F);
      GlStateManager.rotate(-this.renderManager.pitch, 1.0F, 0.0F, 0.0F);
      buffer.begin(7, VertexFormats3.normalPadded);
      // The quad spans x -0.5 to 0.5 and y -0.25 to 0.75, so its centre sits 0.25 above the entity
      // origin; the bottom corners take the sprite's bottom v.
      buffer.pos(-0.5D, -0.25D, 0.0D).tex((double)left, (double)bottom).normal(0.0F, 1.0F, 0.0F).endVertex();
      buffer.pos(0.5D, -0.25D, 0.0D).tex((double)right, (double)bottom).normal(0.0F, 1.0F, 0.0F).endVertex();
      buffer.pos(0.5D, 0.75D, 0.0D).tex((double)right, (double)top).normal(0.0F, 1.0F, 0.0F).endVertex();
      buffer.pos(-0.5D, 0.75D, 0.0D).tex((double)left, (double)top).normal(0.0F, 1.0F, 0.0F).endVertex();
      shared.flush();
      GlStateManager.disableRescaleNormal();
      GlStateManager.popMatrix();
      super.doRender(entity, x, y, z, yaw, partialTicks);
   }

   protected ResourceKey2 getTexture(Projectile entity) {
      return TextureAtlas.SECONDARY_LOCATION;
   }

   @Override
   protected ResourceKey2 getEntityTexture(Entity2 entity) {
      return this.getTexture((Projectile)entity);
   }

   @Override
   public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
      this.render((Projectile)entity, x, y, z, yaw, partialTicks);
   }
}
