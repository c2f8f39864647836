/*
 * Draws the arrows stuck in a living entity. One reusable arrow entity is placed, per arrow, at a
 * random point inside a random cube of a random model part. Each arrow is aimed back toward the
 * centre of its box and rendered at the translated origin. Randomness is seeded with the entity
 * id, so the same calls yield the same placements every frame.
 */
package net;

import java.util.Random;

public class StuckArrowLayer implements Drawable {
   private final ModelRenderer renderer;

   public StuckArrowLayer(ModelRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public void draw(LivingEntity livingEntity, float limbSwing, float limbSpeed, float ageInTicks, float lookX, float lookY, float headPitch, float scaleFactor) {
      String[] strings = LayeredModelRenderer.getStringTable();
      int count = livingEntity.getArrowCount();
      if(count > 0) {
         Entity arrow = new EntityArrow(livingEntity.world, livingEntity.posX, livingEntity.posY, livingEntity.posZ);
         Random random = new Random(livingEntity.getEntityId());
         // Arrow drawing is bracketed by Stack2.begin here and Stack2.end at loop exit.
         Stack2.begin();
         int index = 0;
         // without the string table the first pass skips the count check
         boolean checkCount = strings != null;

         while(true) {
            if(!checkCount || index < count) {
               // Each arrow gets its own matrix push and pop, so the part and point transforms do
               // not accumulate.
               GlStateManager.pushMatrix();
            } else if(strings != null) {
               Stack2.end();
               return;
            }

            ModelRenderer2 part = this.renderer.getModel().getRandomChild(random);
            Quad box = (Quad)part.cubeList.get(random.nextInt(part.cubeList.size()));
            part.postRender(0.0625F);
            float fractionX = random.nextFloat();
            float fractionY = random.nextFloat();
            float fractionZ = random.nextFloat();
            // Box coordinates are divided by 16, the same 0.0625 scale passed to postRender,
            // placing the arrow at the chosen fractions across the box.
            GlStateManager.translate((box.minX + (box.maxX - box.minX) * fractionX) / 16.0F, (box.minY + (box.maxY - box.minY) * fractionY) / 16.0F,
                    (box.minZ + (box.maxZ - box.minZ) * fractionZ) / 16.0F);
            float offsetX = fractionX * 2.0F - 1.0F;
            float offsetY = fractionY * 2.0F - 1.0F;
            float offsetZ = fractionZ * 2.0F - 1.0F;
            // The offset from the box centre, which runs from -1 to 1 per axis, is negated so the
            // arrow points inward. For example, fractionX 0.75 and fractionY and fractionZ 0.5
            // give direction (-0.5, 0, 0), so yaw is -90 degrees and pitch is 0.
            float directionX = offsetX * -1.0F;
            float directionY = offsetY * -1.0F;
            float directionZ = offsetZ * -1.0F;
            float horizontal = MathUtils.sqrt(directionX * directionX + directionZ * directionZ);
            // Setting the previous rotation too keeps any interpolation from swinging between
            // arrows.
            arrow.rotationYaw = arrow.prevRotationYaw = (float)(Math.atan2(directionX, directionZ) * 180.0D / Math.PI);
            arrow.rotationPitch = arrow.prevRotationPitch = (float)(Math.atan2(directionY, horizontal) * 180.0D / Math.PI);
            this.renderer.getRenderManager().renderEntityAt(arrow, 0.0D, 0.0D, 0.0D, 0.0F, ageInTicks);
            GlStateManager.popMatrix();
            ++index;
            checkCount = true;
         }
      }
   }

   @Override
   public boolean isReady() {
      // Always reports false.
      return false;
   }
}
