/*
 * Renders Giant entities with the caller's model, scaled uniformly by a factor fixed at
 * construction. The shadow size is multiplied by the same factor, and the model is raised by a
 * fixed offset. It adds HeldItemRenderer3 and AltSpriteRenderer layers and returns one static
 * texture key for all giants.
 */
package net;

public class ScaledRenderer extends LivingRenderer2 {
   private static final ResourceKey2 texture;
   private float scale;

   public ScaledRenderer(EntityRenderDispatcher dispatcher, ModelBase model, float shadowSize, float scale) {
      // The shadow grows with the model: shadowSize 0.5 and scale 6 give 3.0.
      super(dispatcher, model, shadowSize * scale);
      this.scale = scale;
      this.addLayer(new HeldItemRenderer3(this));
      this.addLayer(new AltSpriteRenderer(this, this));
   }

   @Override
   public void applyOffset() {
      // Translates up by 0.1875 (3/16) on the y axis, the same amount for every giant.
      GlStateManager.translate(0.0F, 0.1875F, 0.0F);
   }

   protected void applyScale(Giant entity, float partialTicks) {
      // All three axes use the same factor, so the model keeps its proportions.
      GlStateManager.scale(this.scale, this.scale, this.scale);
   }

   protected ResourceKey2 getTexture(Giant entity) {
      return texture;
   }

   @Override
   protected void preRender(LivingEntity entity, float partialTicks) {
      // The cast throws ClassCastException for any entity that is not a Giant.
      this.applyScale((Giant)entity, partialTicks);
   }

   @Override
   protected ResourceKey2 getEntityTexture(Entity2 entity) {
      return this.getTexture((Giant)entity);
   }

   static {
      // Each character is XORed with (103 ^ key), the key chosen by index % 7, and the interned
      // string becomes the texture key.
      char[] chars = "".toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char c = chars[index];
         byte key;
         switch(index % 7) {
         case 0:
            key = 103;
            break;
         case 1:
            key = 64;
            break;
         case 2:
            key = 36;
            break;
         case 3:
            key = 77;
            break;
         case 4:
            key = 8;
            break;
         case 5:
            key = 48;
            break;
         default:
            key = 96;
         }

         chars[index] = (char)(c ^ (103 ^ key));
      }

      texture = new ResourceKey2((new String(chars)).intern());
   }
}
