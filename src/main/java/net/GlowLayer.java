/*
 * Draws a second spider model over a spider whose isArmored check passes, blended additively and
 * with a texture that scrolls over time. draw casts the entity and passes it to render. render
 * copies the pose from the renderer's main model, draws, and then restores the GL state it
 * changed.
 */
package net;

public class GlowLayer implements Drawable {
   /**
    * Built in the static block by XORing each character with 11 ^ a mask that cycles through seven
    * values by index.
    */
   private static final ResourceKey2 TEXTURE;
   private final LivingRenderer2 renderer;
   private final SpiderModel3 model = new SpiderModel3(0.5F);

   static {
      char[] chars = "".toCharArray();

      for(int index = 0; index < chars.length; ++index) {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 105;
            break;
         case 1:
            mask = 12;
            break;
         case 2:
            mask = 91;
            break;
         case 3:
            mask = 35;
            break;
         case 4:
            mask = 96;
            break;
         case 5:
            mask = 90;
            break;
         default:
            mask = 55;
         }

         chars[index] = (char)(chars[index] ^ (11 ^ mask));
      }

      TEXTURE = new ResourceKey2(new String(chars).intern());
   }

   public GlowLayer(LivingRenderer2 entityRendererProvider$Context) {
      this.renderer = entityRendererProvider$Context;
   }

   public void render(EntitySpider spider, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
      String[] strings = RenderCheck.getStringTable();
      boolean flag = spider.isArmored();
      // With the string table present, spiders that are not armored are skipped and depth writes
      // are turned off for invisible ones; otherwise the depth mask just follows isArmored.
      if (strings != null) {
         if (!flag) {
            return;
         }

         flag = !spider.isInvisible();
      }

      GlStateManager.depthMask(flag);
      this.renderer.bindTexture(TEXTURE);
      GlStateManager.matrixMode(5890);
      GlStateManager.loadIdentity();
      float ff = spider.ticksExisted + ageInTicks;
      // Scrolls the texture matrix: with ff = 100, x = cos(2) * 3 ≈ -1.25 and y = 1.0.
      GlStateManager.translate(MathHelper.cos(ff * 0.02F) * 3.0F, ff * 0.01F, 0.0F);
      GlStateManager.matrixMode(5888);
      GlStateManager.enableBlend();
      float f = 0.5F;
      GlStateManager.color(f, f, f, 1.0F);
      GlStateManager.disableLighting();
      // GL_ONE, GL_ONE adds the glow colour onto what is already drawn.
      GlStateManager.blendFunc(1, 1);
      this.model.setLivingAnimations(spider, limbSwing, limbSwingAmount, ageInTicks);
      this.model.copyAttributes(this.renderer.getMainModel());
      this.model.render(spider, limbSwing, limbSwingAmount, netHeadYaw, headPitch, scale, partialTicks);
      // Resets the texture matrix so later draws do not inherit the scroll.
      GlStateManager.matrixMode(5890);
      GlStateManager.loadIdentity();
      GlStateManager.matrixMode(5888);
      GlStateManager.enableLighting();
      GlStateManager.disableBlend();
   }

   @Override
   public boolean isReady() {
      return false;
   }

   @Override
   public void draw(LivingEntity livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
      // Throws ClassCastException for any entity that is not an EntitySpider.
      this.render((EntitySpider)livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, partialTicks);
   }
}
