/*
 * Launches a projectile from just in front of the source along its facing and uses one item from
 * the stack. It plays event 1009 instead of the base 1000.
 */
package net;

import java.util.Random;

class SmokeEffect extends BaseEffect {
   @Override
   public ItemStack doUse(Locatable source, ItemStack stack) {
      Direction2 facing = ItemUtils.directionOf(source.getFace());
      Vector3 vec = ItemUtils.vectorOf(source);
      // The start point is 0.3 along the facing step, so stepX 1 adds 0.3 to x.
      double x = vec.getX() + (double)((float)facing.getStepX() * 0.3F);
      double y = vec.getY() + (double)((float)facing.getStepY() * 0.3F);
      double z = vec.getZ() + (double)((float)facing.getStepZ() * 0.3F);
      World world = source.getWorld();
      Random random = world.random;
      double accX = random.nextGaussian() * 0.05D + (double)facing.getStepX();
      int flag = Startup.getFlag();
      double accY = random.nextGaussian() * 0.05D + (double)facing.getStepY();
      double accZ = random.nextGaussian() * 0.05D + (double)facing.getStepZ();
      world.spawnEntity(new ProjectileEntity(world, x, y, z, accX, accY, accZ));
      stack.split(1);
      // With no Entity2 singleton, the flag read earlier is incremented and stored back through
      // Startup.setMode.
      if (Entity2.getSingleton() == null) {
         ++flag;
         Startup.setMode(flag);
      }

      return stack;
   }

   @Override
   protected void playEvent(Locatable source) {
      source.getWorld().playAuxEvent(1009, source.getPos(), 0);
   }
}
