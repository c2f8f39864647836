/*
 * Draws a tile entity's spinning display entity: render casts the tile and hands it to renderItem,
 * which centres the block on x and z inside a pushed matrix. renderEntity then lifts, spins, tilts
 * and scales before drawing the entity, and draws nothing when the syncer yields no entity.
 */
package net;

public class ItemRenderer extends BlockRendererBase {
   public void renderItem(SyncedTileEntity tile, double x, double y, double z, float partialTicks, int stage) {
      GlStateManager.pushMatrix();
      GlStateManager.translate((float)x + 0.5F, (float)y, (float)z + 0.5F);
      renderEntity(tile.getSyncer(), x, y, z, partialTicks);
      GlStateManager.popMatrix();
   }

   public static void renderEntity(SignText syncer, double x, double y, double z, float partialTicks) {
      Entity2 entity = syncer.getOrCreateEntity(syncer.getWorld());
      if (entity != null) {
         float scale = 0.4375F;
         GlStateManager.translate(0.0F, 0.4F, 0.0F);
         // Yaw is interpolated between the previous and current value by partialTicks and then
         // multiplied by ten; e.g. previous 2, current 3 and partialTicks 0.5 give 25 degrees.
         GlStateManager.rotate((float)(syncer.getPrevYaw() + (syncer.getYaw() - syncer.getPrevYaw()) * partialTicks) * 10.0F, 0.0F, 1.0F, 0.0F);
         GlStateManager.rotate(-30.0F, 1.0F, 0.0F, 0.0F);
         GlStateManager.translate(0.0F, -0.4F, 0.0F);
         GlStateManager.scale(scale, scale, scale);
         entity.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
         Minecraft2.getInstance().getRenderManager().renderEntityAt(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
      }
   }

   @Override
   public void render(AbstractTileEntity tile, double x, double y, double z, float partialTicks, int stage) {
      this.renderItem((SyncedTileEntity)tile, x, y, z, partialTicks, stage);
   }
}
