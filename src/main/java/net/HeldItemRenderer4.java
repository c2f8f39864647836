/*
 * Draws a LeashKnot by binding its texture and rendering a model under a flipped, scaled
 * transform, then hands off to the base renderer. Both doRender and getEntityTexture cast the
 * entity to LeashKnot, and the texture key is one static value built at class load.
 */
package net;

public class HeldItemRenderer4 extends EntityRenderer3 {
   private static final ResourceKey2 model;
   private EntityModel modelRenderer = new EntityModel();

   public HeldItemRenderer4(EntityRenderDispatcher entityRenderDispatcher) {
      super(entityRenderDispatcher);
   }

   public void renderAt(LeashKnot entityHorse, double x, double y, double z, float partialTicks, float f) {
      // This push must be matched by the pop below so the translate and scale do not leak into
      // later draws.
      GlState.pushMatrix();
      GlState.disableCull();
      GlState.translate((float)x, (float)y, (float)z);
      float scale = 0.0625F;
      GlState.enableRescaleNormal();
      // Negating both X and Y turns the model half a turn about Z.
      GlState.scale(-1.0F, -1.0F, 1.0F);
      GlState.enableAlpha();
      this.bindEntityTexture(entityHorse);
      // A scale of 0.0625 is 1/16, so sixteen model units span one world unit.
      this.modelRenderer.render(entityHorse, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale);
      GlState.popMatrix();
      super.doRender(entityHorse, x, y, z, partialTicks, f);
   }

   protected ResourceKey2 getModel(LeashKnot entityHorse) {
      return model;
   }

   @Override
   protected ResourceKey2 getEntityTexture(Entity2 entity) {
      return this.getModel((LeashKnot)entity);
   }

   @Override
   public void doRender(Entity2 entity, double x, double y, double z, float yaw, float pitch) {
      this.renderAt((LeashKnot)entity, x, y, z, yaw, pitch);
   }

   static {
      char[] chars = "".toCharArray();

      for (int k = 0; k < chars.length; ++k) {
         int key;
         switch (k % 7) {
            case 0 -> key = 12;
            case 1 -> key = 55;
            case 2 -> key = 58;
            case 3 -> key = 40;
            case 4 -> key = 65;
            case 5 -> key = 72;
            default -> key = 93;
         }

         chars[k] = (char)(chars[k] ^ (110 ^ key));
      }

      model = new ResourceKey2(new String(chars).intern());
   }
}
