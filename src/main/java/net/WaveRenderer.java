/*
 * Renders MobEntity2 entities with a ModelHorse, a 0.5 shadow and a HeadRenderer2 layer, using one
 * static texture key. The overridden applyRotations goes through renderWave. renderWave first
 * applies the inherited rotations and then, when the entity's waveLength is at least 0.01, adds a
 * triangle-wave roll about the z axis.
 */
package net;

public class WaveRenderer extends LivingRenderer2 {
   private static final ResourceKey2 texture;

   public WaveRenderer(EntityRenderDispatcher dispatcher) {
      super(dispatcher, new ModelHorse(), 0.5F);
      this.addLayer(new HeadRenderer2(this));
   }

   protected ResourceKey2 getTexture(MobEntity2 entity) {
      return texture;
   }

   protected void renderWave(MobEntity2 entity, float ageInTicks, float yaw, float partialTicks) {
      // Base rotations come first so the sway is applied on top of the normal orientation.
      super.applyRotations(entity, ageInTicks, yaw, partialTicks);

      // Below 0.01 no roll is added and the entity renders with only the base rotations.
      if (entity.waveLength >= 0.01D) {
         // sway around the z axis with a period of 13
         float period = 13.0F;
         // With x = (age - waveLength * (1 - partialTicks) + 6) % 13, the angle is 6.5 * (|x -
         // 6.5| - 3.25) / 3.25. For x = 0 this gives 6.5 degrees, and for x = 6.5 it gives -6.5.
         // For a non-negative argument it moves linearly between these bounds every 13 units.
         GlStateManager.rotate(6.5F * ((Math.abs((entity.age - entity.waveLength * (1.0F - partialTicks) + 6.0F) % period - period * 0.5F) - period * 0.25F) / (period * 0.25F)), 0.0F, 0.0F, 1.0F);
      }

   }

   @Override
   protected ResourceKey2 getEntityTexture(Entity2 entity) {
      return this.getTexture((MobEntity2)entity);
   }

   @Override
   protected void applyRotations(LivingEntity entity, float ageInTicks, float yaw, float partialTicks) {
      // Casts to MobEntity2 and routes through renderWave; other entity types throw
      // ClassCastException.
      this.renderWave((MobEntity2)entity, ageInTicks, yaw, partialTicks);
   }

   static {
      // Each character is XORed with (26 ^ key), the key chosen by index % 7, and the interned
      // string is wrapped as the texture key.
      char[] chars = "".toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char c = chars[index];
         byte key;
         switch(index % 7) {
         case 0:
            key = 53;
            break;
         case 1:
            key = 71;
            break;
         case 2:
            key = 49;
            break;
         case 3:
            key = 117;
            break;
         case 4:
            key = 12;
            break;
         case 5:
            key = 45;
            break;
         default:
            key = 25;
         }

         chars[index] = (char)(c ^ (26 ^ key));
      }

      texture = new ResourceKey2((new String(chars)).intern());
   }
}
