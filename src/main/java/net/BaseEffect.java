/*
 * Dispenses one item from a stack as a thrown item entity, then plays two world events at the
 * source. transform fixes the order as doUse, playEvent, then playEventWithData, so subclasses
 * change behaviour only through those hooks.
 */
package net;

public class BaseEffect implements Transformer2 {
   private static int[] sharedFlags;

   static {
      if(getFlags() != null) {
         setFlags(new int[4]);
      }

   }

   @Override
   public final ItemStack transform(Locatable source, ItemStack stack) {
      ItemStack result = this.doUse(source, stack);
      this.playEvent(source);
      this.playEventWithData(source, ItemUtils.directionOf(source.getFace()));
      return result;
   }

   protected ItemStack doUse(Locatable source, ItemStack stack) {
      Direction2 facing = ItemUtils.directionOf(source.getFace());
      Vector3 position = ItemUtils.vectorOf(source);
      // split(1) takes one item off the stack; that item is thrown, and the reduced stack is
      // returned.
      ItemStack taken = stack.split(1);
      spawnParticle(source.getWorld(), taken, 6, facing, position);
      return stack;
   }

   public static void spawnParticle(World world, ItemStack stack, int count, Direction2 direction, Vector3 position) {
      int[] flags = getFlags();
      double x = position.getX();
      double y = position.getY();
      double z = position.getZ();
      // A null flag array with a vertical facing lowers the spawn point by 0.125; every other case
      // lowers it by 0.15625.
      if(flags == null && direction.getAxis() == Direction.Y) {
         y -= 0.125D;
      } else {
         if(flags != null) {
            Entity2.setNames(new String[1]);
         }

         y -= 0.15625D;
      }

      ItemEntity2 item = new ItemEntity2(world, x, y, z, stack);
      // Horizontal speed is 0.2 to 0.3 times the facing step, so stepX 1 with stepZ 0 moves only
      // along x.
      double speed = world.random.nextDouble() * 0.1D + 0.2D;
      item.motionX = (double)direction.getStepX() * speed;
      item.motionY = 0.20000000298023224D;
      item.motionZ = (double)direction.getStepZ() * speed;
      // Gaussian jitter grows with count: 0.0075 × 6 gives doUse's throw a spread of 0.045.
      item.motionX += world.random.nextGaussian() * 0.007499999832361937D * (double)count;
      item.motionY += world.random.nextGaussian() * 0.007499999832361937D * (double)count;
      item.motionZ += world.random.nextGaussian() * 0.007499999832361937D * (double)count;
      world.spawnEntity(item);
   }

   protected void playEvent(Locatable source) {
      source.getWorld().playAuxEvent(1000, source.getPos(), 0);
   }

   protected void playEventWithData(Locatable source, Direction2 facing) {
      source.getWorld().playAuxEvent(2000, source.getPos(), this.eventData(facing));
   }

   private int eventData(Direction2 facing) {
      // Packs the horizontal step into 0..8: stepX 1 with stepZ 0 gives 2 + 3 = 5, and both steps
      // zero gives 4.
      return facing.getStepX() + 1 + (facing.getStepZ() + 1) * 3;
   }

   public static void setFlags(int[] sharedFlags) {
      BaseEffect.sharedFlags = sharedFlags;
   }

   public static int[] getFlags() {
      return sharedFlags;
   }
}
