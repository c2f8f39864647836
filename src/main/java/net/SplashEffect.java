/*
 * Places a Boat 1.125 blocks ahead of the source when water is in front, using one item. Otherwise
 * it hands the whole use to the plain BaseEffect held in unused.
 */
package net;

class SplashEffect extends BaseEffect {
   private final BaseEffect unused = new BaseEffect();

   @Override
   public ItemStack doUse(Locatable source, ItemStack stack) {
      int mode = Startup.getMode();
      Direction2 facing = ItemUtils.directionOf(source.getFace());
      World world = source.getWorld();
      double x = source.getX() + (double)((float)facing.getStepX() * 1.125F);
      double y = source.getY() + (double)((float)facing.getStepY() * 1.125F);
      double z = source.getZ() + (double)((float)facing.getStepZ() * 1.125F);
      BlockPos pos = source.getPos().offset(facing);
      Material3 material = world.getBlockState(pos).getBlock().getMapColor();
      double offY;
      if (mode != 0) {
         // In this mode only water directly in front is accepted, without the height offset.
         if (!Material3.WATER.equals(material)) {
            // The delegate drops one item and plays its own two events before this method returns.
            return this.unused.transform(source, stack);
         }

         offY = 0.0D;
      } else if (Material3.WATER.equals(material)) {
         offY = 1.0D;
      } else if (Material3.AIR.equals(material) && Material3.WATER.equals(world.getBlockState(pos.down()).getBlock().getMapColor())) {
         offY = 0.0D;
      } else {
         return this.unused.transform(source, stack);
      }

      world.spawnEntity(new Boat(world, x, y + offY, z));
      stack.split(1);
      return stack;
   }

   @Override
   protected void playEvent(Locatable source) {
      source.getWorld().playAuxEvent(1000, source.getPos(), 0);
   }
}
