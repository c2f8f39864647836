/*
 * Item that stacks to 16. On right-click outside creative mode it takes one from the stack, then
 * plays a sound and, when the world is not remote, spawns a snowball from the player. Every click
 * counts a use statistic.
 */
package net;

public class ShockwaveTrail extends Item {
   private static final String text;

   public ShockwaveTrail() {
      this.maxStackSize = 16;
      this.setCategory(ItemType.ANY);
   }

   @Override
   public ItemStack onItemRightClick(ItemStack stack, World world, LivingEntity2 player) {
      // When this guard is true, the stack, the sound and the remote check are all skipped, and
      // only creative mode decides whether the snowball spawns.
      boolean guard = ItemStack.getGuard();
      boolean skip = player.abilities.creativeMode;
      if (!guard) {
         if (!skip) {
            --stack.stackSize;
         }

         // The pitch is 0.4 divided by a value from 0.8 up to 1.2, so it lies between about 0.33
         // and 0.5.
         world.playSoundAtEntity((Entity2)player, text, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
         // skip is reused here: from now on it means the world is remote, where no entity is
         // spawned.
         skip = world.isRemote;
      }

      if (!skip) {
         world.spawnEntity(new EntitySnowball(world, player));
      }

      // The statistic is found by this item's id in Registry.tertiaryTable.
      player.addStat(Registry.tertiaryTable[getIdFromItem(this)]);
      return stack;
   }

   static {
      // Decodes the sound name.
      char[] chars = "".toCharArray();

      for(int pos = 0; pos < chars.length; ++pos) {
         int mask;
         switch(pos % 7) {
         case 0:
            mask = 88;
            break;
         case 1:
            mask = 104;
            break;
         case 2:
            mask = 116;
            break;
         case 3:
            mask = 88;
            break;
         case 4:
            mask = 29;
            break;
         case 5:
            mask = 81;
            break;
         default:
            mask = 70;
         }

         chars[pos] = (char)(chars[pos] ^ (78 ^ mask));
      }

      text = new String(chars).intern();
   }
}
