/*
 * Block that counts as a normal cube and reports full strong power, 15, on every side.
 */
package net;

public class SolidBlock extends WorldBlock {
   public SolidBlock(Material3 material, ColorCode color) {
      super(material, color);
   }

   @Override
   public boolean isNormalCube() {
      return true;
   }

   @Override
   public int getStrongPower(WorldAccess2 world, BlockPos pos, BlockState state, Direction2 side) {
      return 15;
   }
}
