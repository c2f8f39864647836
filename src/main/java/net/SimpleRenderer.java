/*
 * Renders SheepLikeMob entities with the caller's model and shadow size. It adds an ItemRenderer3
 * layer and gives every such mob the one static texture key made in the static initializer.
 */
package net;

public class SimpleRenderer extends LivingRenderer2 {
   private static final ResourceKey2 texture;

   public SimpleRenderer(EntityRenderDispatcher dispatcher, ModelBase model, float shadowSize) {
      super(dispatcher, model, shadowSize);
      this.addLayer(new ItemRenderer3(this));
   }

   protected ResourceKey2 getTexture(SheepLikeMob entity) {
      return texture;
   }

   @Override
   protected ResourceKey2 getEntityTexture(Entity2 entity) {
      // The cast throws ClassCastException for any entity that is not a SheepLikeMob.
      return this.getTexture((SheepLikeMob)entity);
   }

   static {
      // Each character is XORed with (105 ^ key), the key picked by index % 7 from the cases
      // below, and the interned result is wrapped as the texture key.
      char[] chars = "".toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char c = chars[index];
         byte key;
         switch(index % 7) {
         case 0:
            key = 96;
            break;
         case 1:
            key = 55;
            break;
         case 2:
            key = 15;
            break;
         case 3:
            key = 37;
            break;
         case 4:
            key = 83;
            break;
         case 5:
            key = 57;
            break;
         default:
            key = 27;
         }

         chars[index] = (char)(c ^ (105 ^ key));
      }

      texture = new ResourceKey2((new String(chars)).intern());
   }
}
