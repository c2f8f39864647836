/*
 * Renders creatures through a VillagerModel with a held-item layer, treating every entity it
 * receives as a Witch and giving all of them the one texture decoded at class load. Each render
 * sets the model's tilted flag, then delegates to the base renderer; this class also overrides the
 * model translation and scale hooks.
 */
package net;

public class SkeletonRenderer extends LivingRenderer2<EntityCreature> {
   private static final ResourceKey2 texture;

   // decodes the texture path
   static {
      char[] chars = "".toCharArray();

      for (int j = 0; j < chars.length; ++j) {
         int mask;
         switch (j % 7) {
         case 0:
            mask = 105;
            break;
         case 1:
            mask = 104;
            break;
         case 2:
            mask = 32;
            break;
         case 3:
            mask = 46;
            break;
         case 4:
            mask = 104;
            break;
         case 5:
            mask = 14;
            break;
         default:
            mask = 85;
         }

         chars[j] = (char) (chars[j] ^ (101 ^ mask));
      }

      texture = new ResourceKey2(new String(chars).intern());
   }

   @Override
   protected ResourceKey2 getEntityTexture(Entity2 entity) {
      // Because of the cast, a non-Witch entity raises ClassCastException here and in the other
      // casting overrides.
      return this.getTexture((Witch) entity);
   }

   protected ResourceKey2 getTexture(Witch entity) {
      return texture;
   }

   public SkeletonRenderer(EntityRenderDispatcher dispatcher) {
      super(dispatcher, new VillagerModel(0.0F), 0.5F);
      this.addLayer(new HeldItemRenderer3(this));
   }

   @Override
   public void translateModel() {
      // Offsets the model by 0.1875, that is 3/16, along y.
      GlStateManager.translate(0.0F, 0.1875F, 0.0F);
   }

   /**
    * The tilted flag is true exactly when the witch holds an item, and it is set before the base
    * render draws the model.
    */
   public void renderEntity(Witch entity, double x, double y, double z, float entityYaw, float partialTicks) {
      ((VillagerModel) this.mainModel).tilted = entity.getHeldItem() != null;
      super.render(entity, x, y, z, entityYaw, partialTicks);
   }

   protected void scaleModel(Witch entity, float partialTicks) {
      // 0.9375 is 15/16, shrinking the model uniformly.
      float scale = 0.9375F;
      GlStateManager.scale(scale, scale, scale);
   }

   @Override
   protected void preRenderCallback(LivingEntity entity, float partialTicks) {
      this.scaleModel((Witch) entity, partialTicks);
   }

   @Override
   public void render(EntityCreature entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderEntity((Witch) entity, x, y, z, entityYaw, partialTicks);
   }
}
