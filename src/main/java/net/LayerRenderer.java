/*
 * Draws an extra ModelEaredHead layer over a slime, copying state from the main model of the given
 * BouncingRenderer and wrapping the draw in blend state.
 */
package net;

public class LayerRenderer implements Drawable
{
   private final BouncingRenderer model;
   private final ModelBase renderer = new ModelEaredHead(0);

   public LayerRenderer(BouncingRenderer model) {
      this.model = model;
   }

   public void render(Slime slime, float limbSwingTicks, float limbSwing, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
      String[] keys = KeyRegistry.getKeys();
      int sourceFactor = slime.isInvisible() ? 1 : 0;
      // Without the key table the state setup is skipped and the invisibility flag is used as the source factor.
      if(keys != null) {
         // With the key table present, invisible slimes get no layer at all.
         if(sourceFactor != 0) {
            return;
         }
         GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
         GlStateManager.enableBlend();
         GlStateManager.enableAlphaTest();
         // The visible case resets colour to opaque white before switching the source factor to
         // 770.
         sourceFactor = 770;
      }
      GlStateManager.blendFunc(sourceFactor, 771);
      this.renderer.copyAttributes(this.model.getMainModel());
      this.renderer.render(slime, limbSwingTicks, limbSwing, ageInTicks, netHeadYaw, headPitch, scaleFactor);
      // Blend and alpha test are switched off after both paths, including the one that never
      // enabled them.
      GlStateManager.disableBlend();
      GlStateManager.disableAlphaTest();
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public void draw(LivingEntity entity, float limbSwingTicks, float limbSwing, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
      // Any entity that is not a Slime throws ClassCastException here.
      this.render((Slime)entity, limbSwingTicks, limbSwing, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleFactor);
   }
}
