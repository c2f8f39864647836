/*
 * Sprite renderer linked to a riding renderer that fills its two model slots with biped models of
 * different sizes.
 */
package net;

class BipedSpriteRenderer extends SpriteRenderer {
   final RidingRenderer owner;

   BipedSpriteRenderer(RidingRenderer owner, LivingRenderer2 renderer) {
      super(renderer);
      this.owner = owner;
   }

   @Override
   protected void initModels() {
      // The primary model gets 0.5 as its first argument and the secondary gets 1.0, so the two
      // layers differ only in that value.
      this.primaryModel = new ModelBiped2(0.5F, true);
      this.secondaryModel = new ModelBiped2(1.0F, true);
   }
}
