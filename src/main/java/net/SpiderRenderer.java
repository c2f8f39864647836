/*
 * A generic living-entity renderer that takes its model and shadow size from the caller and
 * returns the same texture, decoded once at class load, for every entity. getEntityTexture casts
 * the entity to PassiveAnimal, so any other type raises ClassCastException.
 */
package net;

public class SpiderRenderer extends LivingRenderer2 {
   private static final ResourceKey2 texture;

   // decodes the texture path
   static {
      // Each char is XORed with 23 ^ mask, where mask repeats every seven positions; the result is
      // interned and wrapped in a ResourceKey2.
      char[] chars = "".toCharArray();

      for (int j = 0; j < chars.length; ++j) {
         int mask;
         switch (j % 7) {
         case 0:
            mask = 56;
            break;
         case 1:
            mask = 114;
            break;
         case 2:
            mask = 127;
            break;
         case 3:
            mask = 61;
            break;
         case 4:
            mask = 32;
            break;
         case 5:
            mask = 48;
            break;
         default:
            mask = 125;
         }

         chars[j] = (char) (chars[j] ^ (23 ^ mask));
      }

      texture = new ResourceKey2(new String(chars).intern());
   }

   @Override
   protected ResourceKey2 getEntityTexture(Entity2 entity) {
      return this.getTexture((PassiveAnimal) entity);
   }

   protected ResourceKey2 getTexture(PassiveAnimal entity) {
      return texture;
   }

   public SpiderRenderer(EntityRenderDispatcher dispatcher, ModelBase model, float shadowSize) {
      super(dispatcher, model, shadowSize);
   }
}
