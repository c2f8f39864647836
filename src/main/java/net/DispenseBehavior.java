/*
 * Spawns a firework entity in front of the source and sends event 1002 there. The X and Z
 * positions step one unit along the facing read from the source's metadata.
 */
package net;

class DispenseBehavior extends BaseEffect {

   @Override
   public ItemStack doUse(Locatable source, ItemStack stack) {
      Direction2 facing = ItemUtils.getFacing(source.getMetadata());
      double x = source.getX() + facing.getOffsetX();
      // Y comes from the block position and not from getX/getZ-style accessors, lifted by 0.2.
      double y = source.getPos().getY() + 0.2F;
      double z = source.getZ() + facing.getOffsetZ();
      FireworkEntity firework = new FireworkEntity(source.getWorld(), x, y, z, stack);
      source.getWorld().spawnEntity(firework);
      // split(1) is called on the passed stack and that same object is returned, so the caller
      // sees whatever split leaves in it.
      stack.split(1);
      return stack;
   }

   @Override
   protected void playEvent(Locatable source) {
      source.getWorld().playEvent(1002, source.getPos(), 0);
   }
}
