/*
 * Sprite renderer linked to a variant mob renderer that fills its two model slots with skeleton
 * models of different sizes.
 */
package net;

class SkeletonSpriteRenderer extends SpriteRenderer {
   final VariantMobRenderer owner;

   SkeletonSpriteRenderer(VariantMobRenderer owner, LivingRenderer2 renderer) {
      super(renderer);
      this.owner = owner;
   }

   @Override
   protected void initModels() {
      // The primary model gets 0.5 as its first argument and the secondary gets 1.0.
      this.primaryModel = new ModelSkeleton(0.5F, true);
      this.secondaryModel = new ModelSkeleton(1.0F, true);
   }
}
