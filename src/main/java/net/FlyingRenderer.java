/*
 * Renders Spider entities with a SpiderModel, a shadow size of 1.0 and an added GlowLayer. Every
 * spider gets the same fixed rotation angle and one static texture key built in the static
 * initializer. The two overrides cast the generic entity to Spider and hand it to the typed
 * helpers.
 */
package net;

public class FlyingRenderer extends LivingRenderer2 {
   private static final ResourceKey2 texture;

   public FlyingRenderer(EntityRenderDispatcher dispatcher) {
      super(dispatcher, new SpiderModel(), 1.0F);
      this.addLayer(new GlowLayer(this));
   }

   /**
    * The angle ignores the entity, so each spider reports 180 degrees.
    */
   protected float getRotation(Spider entity) {
      return 180.0F;
   }

   protected ResourceKey2 getTexture(Spider entity) {
      return texture;
   }

   @Override
   protected float getRotationAngle(LivingEntity entity) {
      // The cast only holds if this renderer is given Spider instances; any other type throws
      // ClassCastException.
      return this.getRotation((Spider)entity);
   }

   @Override
   protected ResourceKey2 getEntityTexture(Entity2 entity) {
      return this.getTexture((Spider)entity);
   }

   static {
      // Each character is XORed with (85 ^ key), where key cycles through seven values by index %
      // 7 (index 8 gives 8 % 7 = 1, so key 19), and the result is interned and wrapped as the
      // texture key.
      char[] chars = "".toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char c = chars[index];
         byte key;
         switch(index % 7) {
         case 0:
            key = 75;
            break;
         case 1:
            key = 19;
            break;
         case 2:
            key = 18;
            break;
         case 3:
            key = 48;
            break;
         case 4:
            key = 113;
            break;
         case 5:
            key = 61;
            break;
         default:
            key = 73;
         }

         chars[index] = (char)(c ^ (85 ^ key));
      }

      texture = new ResourceKey2((new String(chars)).intern());
   }
}
