/*
 * Renders LegacyEntity91 instances with the model and shadow size chosen by the caller. It adds a
 * ColorCycleRenderer layer and gives every entity the one static texture key made in the static
 * initializer.
 */
package net;

public class OutlineRenderer extends LivingRenderer2 {
   private static final ResourceKey2 texture;

   public OutlineRenderer(EntityRenderDispatcher dispatcher, ModelBase model, float shadowSize) {
      super(dispatcher, model, shadowSize);
      this.addLayer(new ColorCycleRenderer(this));
   }

   protected ResourceKey2 getTexture(LegacyEntity91 entity) {
      return texture;
   }

   @Override
   protected ResourceKey2 getEntityTexture(Entity2 entity) {
      // The cast throws ClassCastException for any entity that is not a LegacyEntity91.
      return this.getTexture((LegacyEntity91)entity);
   }

   static {
      // Each character is XORed with (59 ^ key), the key picked by index % 7 from the seven cases
      // below, and the resulting string is interned and wrapped as the texture key.
      char[] chars = "".toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char c = chars[index];
         byte key;
         switch(index % 7) {
         case 0:
            key = 27;
            break;
         case 1:
            key = 20;
            break;
         case 2:
            key = 115;
            break;
         case 3:
            key = 91;
            break;
         case 4:
            key = 18;
            break;
         case 5:
            key = 18;
            break;
         default:
            key = 102;
         }

         chars[index] = (char)(c ^ (59 ^ key));
      }

      texture = new ResourceKey2((new String(chars)).intern());
   }
}
