package net;

import com.google.common.collect.Lists;

import java.util.List;

public abstract class RenderBatch {
   /** The origin X coordinate this render batch is centered on. */
   private double originX;
   /** The origin Y coordinate this render batch is centered on. */
   private double originY;
   /** The origin Z coordinate this render batch is centered on. */
   private double originZ;
   /** List of all quads queued for next rendering. */
   protected List entries = Lists.newArrayListWithCapacity(17424);
   protected boolean hasOrigin;

   /**
    * Clears the queued entries and sets the origin that entries are translated relative to.
    */
   public void setOrigin(double x, double y, double z) {
      this.hasOrigin = true;
      this.entries.clear();
      this.originX = x;
      this.originY = y;
      this.originZ = z;
   }

   /**
    * Translates the GL stack to the position of the given quad relative to the origin.
    */
   public void renderTranslated(Flags3 quad) {
      BlockPos pos = quad.getPosition();
      GlStateManager.translate((float)(pos.getX() - this.originX), (float)(pos.getY() - this.originY), (float)(pos.getZ() - this.originZ));
   }

   public void addPrimitive(Flags3 quad, RenderLayer layer) {
      this.entries.add(quad);
   }

   public abstract void render(RenderLayer layer);
}
