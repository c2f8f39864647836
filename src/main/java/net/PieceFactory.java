/*
 * Builds a ScaledElement showing the block state whose id is params[0]. It returns null when that
 * block's render type is -1. Otherwise applyBrightness is applied to the element before it is
 * returned.
 */
package net;

public class PieceFactory implements ElementFactory {
   @Override
   public Entity create(int id, World world, double x, double y, double z, double motionX, double motionY, double motionZ, int[] params) {
      BlockState state = WorldBlock.stateById(params[0]);

      try {
         if (state.getBlock().getRenderType() == -1) {
            return null;
         }
      } catch (WrappedReportException e) {
         throw unwrap(e);
      }

      return (new ScaledElement(world, x, y, z, motionX, motionY, motionZ, state)).applyBrightness();
   }

   private static WrappedReportException unwrap(WrappedReportException e) {
      return e;
   }
}
