/*
 * On right-click, creates a new filled map: it takes a fresh id from the world, registers a
 * MapState under a name built from that id, centres it on the player at scale 0 and records the
 * dimension. One item is then used up and the map is handed to the player.
 */
package net;

public class SpawnItem extends Feature {
   private static final String[] keys;

   static {
      // unpacks the XOR-encoded string table, each part prefixed by its length
      String[] decoded = new String[2];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      int partLength = 3;
      int offset = -1;

      while (true) {
         offset++;
         char[] chars = data.substring(offset, offset + partLength).toCharArray();

         for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 94;
                  break;
               case 1:
                  mask = 94;
                  break;
               case 2:
                  mask = 122;
                  break;
               case 3:
                  mask = 97;
                  break;
               case 4:
                  mask = 8;
                  break;
               case 5:
                  mask = 31;
                  break;
               default:
                  mask = 74;
                  break;
            }

            chars[index] = (char)(chars[index] ^ (39 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((offset += partLength) >= dataLength) {
            break;
         }

         partLength = data.charAt(offset);
      }

      keys = decoded;
   }

   protected SpawnItem() {
      this.setCategory(ItemType.ANY);
   }

   @Override
   public ItemStack onItemRightClick(ItemStack stack, World world, LivingEntity2 player) {
      // The map stack's damage is the world's unique id, so mapName is keys[1] followed by that
      // number and ties the item to its registered data.
      ItemStack mapStack = new ItemStack(Items.filledMap, 1, world.getUniqueDataId(keys[0]));
      String mapName = keys[1] + mapStack.getDamage();
      MapState mapState = new MapState(mapName);
      world.setItemData(mapName, mapState);
      mapState.scale = 0;
      mapState.setCenter(player.posX, player.posZ, mapState.scale);
      mapState.dimension = (byte)world.provider.getDimensionId();
      // The guard is read before enable() runs, so the branch below uses its value from before
      // that call.
      boolean guard = ItemStack.getGuard();
      mapState.enable();
      stack.stackSize--;
      if (guard) {
         // With the guard set, the map goes through useItem only once the stack is exhausted, and
         // the emptied stack is still returned.
         if (stack.stackSize == 0) {
            player.useItem(mapStack, false);
         }
      } else {
         // A stack of 1 drops to 0 and the map replaces it outright, skipping the stat. A stack of
         // 3 drops to 2 and a copy goes to the inventory, falling back to useItem if it does not
         // fit.
         if (stack.stackSize <= 0) {
            return mapStack;
         }

         if (!player.inventory.addItemStackToInventory(mapStack.copy())) {
            player.useItem(mapStack, false);
         }
      }

      player.addStat(Registry.tertiaryTable[Item.getIdFromItem(this)]);
      return stack;
   }
}
