package net;

public class SceneRenderer implements Drawable {
   private static final String resourceName;
   private static final ResourceKey2 resourceLocation;
   private final OffsetRenderer context;

   static {
      // Decodes the resource name and texture location.
      String[] decoded = new String[2];
      int count = 0;
      String source = "";
      int sourceLength = "".length();
      char chunkLength = '\u000b';
      int position = -1;
      outer:
      while (true) {
         position++;
         char[] chars = source.substring(position, position + chunkLength).toCharArray();
         int charCount = chars.length;
         int key = 3;
         int index = 0;
         while (true) {
            if (charCount <= index) {
               decoded[count++] = new String(chars).intern();
               if ((position += chunkLength) < sourceLength) {
                  chunkLength = source.charAt(position);
                  break;
               }

               resourceName = decoded[0];
               resourceLocation = new ResourceKey2(decoded[1]);
               break outer;
            }

            int mask;
            switch (index % 7) {
               case 0:
                  mask = 95;
                  break;
               case 1:
                  mask = 89;
                  break;
               case 2:
                  mask = 118;
                  break;
               case 3:
                  mask = 66;
                  break;
               case 4:
                  mask = 82;
                  break;
               case 5:
                  mask = 72;
                  break;
               default:
                  mask = 63;
            }

            chars[index] = (char)(chars[index] ^ (key ^ mask));
            index++;
         }
      }
   }

   public SceneRenderer(OffsetRenderer context) {
      this.context = context;
   }

   public void render(EntityLiving entity, float swing, float swingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale) {
      String[] table = LayeredModelRenderer.getStringTable();
      int state = entity.hasFleece() ? 1 : 0;
      if (table != null) {
         if (state == 0) {
            return;
         }

         state = entity.isInvisible() ? 1 : 0;
      }

      if (table != null) {
         if (state != 0) {
            return;
         }

         this.context.bindTexture(resourceLocation);
         state = entity.getFleeceColor().getIndex();
      }

      CommandCategory category = CommandCategory.byIndex(state);
      float[] colors = LegacyEntity91.getColorComponents(category);
      if (table != null) {
         if (Log.useCustomColors()) {
            colors = ColorUtil2.getCustomColor(category, colors);
         }

         GlStateManager.color(colors[0], colors[1], colors[2]);
      }

      this.context.getMainModel().render(entity, swing, swingAmount, ageInTicks, headYaw, headPitch, scale);
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public void draw(LivingEntity entity, float swing, float swingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale) {
      this.render((EntityLiving)entity, swing, swingAmount, partialTicks, ageInTicks, headYaw, headPitch, scale);
   }
}
