/*
 * Draws an entity's extra model layer with a colour tint. draw casts to LegacyEntity91 and
 * forwards to renderSky. renderSky picks the tint in one of two ways: by fading between two
 * consecutive CommandCategory colours, or from the entity's own sky tint. It sets the tint through
 * GlStateManager.color, then copies the outline renderer's main-model attributes into its own
 * WolfModel and renders that. The texture key and the name compared with the display name come
 * from a table decoded once in the static initializer.
 */
package net;

public class ColorCycleRenderer implements Drawable {
   private static final ResourceKey2 skyShader;
   private final OutlineRenderer renderer;
   private final WolfModel batch = new WolfModel();
   private static final String texturePath;
   private static final String[] strings;
   
   static {
      strings = decode_key();
      texturePath = strings[2];
      skyShader = new ResourceKey2(strings[0]);
   }
   
   public ColorCycleRenderer(OutlineRenderer renderer) {
      this.renderer = renderer;
   }
   
   public void renderSky(LegacyEntity91 entity, float swing, float swingAmount, float partialTicks, float age, float yaw, float pitch, float scale) {
      // When table is null, no texture is bound and the colour-cycle branch never sets a colour,
      // so control always reaches the sky-tint branch.
      String[] table = LayeredModelRenderer.getStringTable();
      boolean state = entity.isHidden();
      if (table != null) {
         // Hidden entities and entities visible in the sky are not drawn at all.
         if (state) {
            return;
         }
         if (entity.isVisibleInSky()) {
            return;
         }

         this.renderer.bindTexture(skyShader);
         // state is reused here: from this point it means "sky-lit", and it decides whether the
         // colour cycle is tried.
         state = entity.isSkyLit();
      }

      boolean cycled = false;
      if (state) {
         // the colour cycle is used when the display name matches
         int cycle = strings[1].equals(entity.getDisplayName()) ? 1 : 0;
         if (table == null || cycle != 0) {
            if (table != null) {
               // This replaces the 0/1 name-match value with a step index. For example, ticks 60
               // and offset 3 give 60 / 25 + 3 = 5.
               cycle = entity.ticks / 25 + entity.getTickOffset();
            }
            int count = CommandCategory.values().length;
            // The modulo wraps the pair, so the last category fades back into category 0.
            int current = cycle % count;
            int next = (cycle + 1) % count;
            // Fraction of the way through the current 25-tick step. With ticks 60 and partialTicks
            // 0.5 it is (10 + 0.5) / 25 = 0.42.
            float progress = (entity.ticks % 25 + partialTicks) / 25.0F;
            float[] from = LegacyEntity91.getColorComponents(CommandCategory.fromId(current));
            float[] to = LegacyEntity91.getColorComponents(CommandCategory.fromId(next));
            if (table != null) {
               if (Log.isVerbose()) {
                  from = ColorUtil2.blend(CommandCategory.fromId(current), from);
                  to = ColorUtil2.blend(CommandCategory.fromId(next), to);
               }

               // Each channel is a linear blend: at progress 0 it is the current colour, and as
               // progress nears 1 it approaches the next colour.
               GlStateManager.color(
                     from[0] * (1.0F - progress) + to[0] * progress,
                     from[1] * (1.0F - progress) + to[1] * progress,
                     from[2] * (1.0F - progress) + to[2] * progress);
               cycled = true;
            }
         }
      }

      // Fallback whenever no cycle colour was set: it uses the entity's own sky tint, blended the
      // same way when verbose.
      if (!cycled) {
         float[] tint = LegacyEntity91.getColorComponents(entity.getSkyTint());
         if (Log.isVerbose()) {
            tint = ColorUtil2.blend(entity.getSkyTint(), tint);
         }

         GlStateManager.color(tint[0], tint[1], tint[2]);
      }

      // Attributes are copied before the living animations are applied, so the extra layer follows
      // the main model's pose.
      this.batch.copyAttributes(this.renderer.getMainModel());
      this.batch.setLivingAnimations(entity, swing, swingAmount, partialTicks);
      this.batch.render(entity, swing, swingAmount, age, yaw, pitch, scale);
   }
   
   // Decodes the packed string table.
   private static String[] decode_key() {
      String[] decoded = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = '#';
      int position = -1;
      while (true) {
         position++;
         char[] chars = packed.substring(position, position + segmentLength).toCharArray();
         for (int index = 0; index < chars.length; index++) {
            int salt;
            switch (index % 7) {
            case 0:
               salt = 29;
               break;
            case 1:
               salt = 76;
               break;
            case 2:
               salt = 60;
               break;
            case 3:
               salt = 110;
               break;
            case 4:
               salt = 19;
               break;
            case 5:
               salt = 60;
               break;
            default:
               salt = 58;
            }
            // Each character is XORed with a key that depends on its index modulo 7 within its
            // segment. After each segment, the next character gives the length of the following
            // segment.
            chars[index] = (char) (chars[index] ^ (80 ^ salt));
         }
         decoded[count++] = new String(chars).intern();
         position += segmentLength;
         if (position >= packedLength) {
            return decoded;
         }
         segmentLength = packed.charAt(position);
      }
   }
   
   @Override
   public boolean isReady() {
      // Always reports ready, so callers never wait on this layer.
      return true;
   }

   @Override
   public void draw(LivingEntity entity, float swing, float swingAmount, float partialTicks, float age, float yaw, float pitch, float scale) {
      // The cast throws ClassCastException for any entity that is not a LegacyEntity91.
      this.renderSky((LegacyEntity91) entity, swing, swingAmount, partialTicks, age, yaw, pitch, scale);
   }

}
