/*
 * Defines a record-like item that registers itself by a prefixed identifier in a static map and
 * can be inserted into an empty jukebox. The constructor fills REGISTRY, and forName reads it back
 * by the same prefixed key. onItemUse checks the guard flag, then the block type and the
 * HAS_RECORD state. Only on the server does it insert the stack, play the event, consume the item
 * and record a stat. The description is a translation looked up from the identifier wrapped in
 * entries of the string table.
 */
package net;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class RegisteredItem extends Item {
   /**
    * This is a raw map shared by all instances, keyed by the strings[0] prefix plus the
    * identifier.
    */
   private static final Map REGISTRY = Maps.newHashMap();
   public final String name;
   /**
    * The static initializer fills this; its entries supply the registry key prefix and the parts
    * of the translation key.
    */
   private static final String[] strings;

   // Decodes the obfuscated string table
   static {
      String[] decoded = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\b';
      int offset = -1;
      decode:
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;
         while (true) {
            if (chars.length <= pos) {
               decoded[count++] = new String(chars).intern();
               if ((offset += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(offset);
                  break;
               }
               strings = decoded;
               break decode;
            }
            int key;
            switch (pos % 7) {
               case 0:
                  key = 27;
                  break;
               case 1:
                  key = 125;
                  break;
               case 2:
                  key = 72;
                  break;
               case 3:
                  key = 27;
                  break;
               case 4:
                  key = 83;
                  break;
               case 5:
                  key = 78;
                  break;
               default:
                  key = 82;
                  break;
            }
            chars[pos] = (char) (chars[pos] ^ (106 ^ key));
            pos++;
         }
      }
   }

   protected RegisteredItem(String identifier) {
      this.name = identifier;
      maxStackSize = 1;
      setCreativeTab(ItemType.ANY);
      // A later item with the same identifier replaces the earlier one in the map.
      REGISTRY.put(new StringBuilder(strings[0]).append(identifier).toString(), this);
   }

   @Override
   public boolean onItemUse(ItemStack is, LivingEntity2 livingEntity, World world, BlockPos blockPos, Direction2 direction, float f, float f2, float f3) {
      boolean guard = ItemStack.isGuardClear();
      BlockState blockState = world.getBlockState(blockPos);
      // With the guard flag set, only a jukebox lets the method continue.
      if (guard && blockState.getBlock() != Blocks2.jukebox) {
         return false;
      }

      boolean hasRecord = (Boolean) blockState.getValue(JukeboxBlock.HAS_RECORD);
      // With the guard flag false, the result is just whether the block already holds a record;
      // nothing is inserted.
      if (!guard) {
         return hasRecord;
      }

      if (hasRecord) {
         return false;
      }

      // On the client this returns true without changes; insertion, the event, consumption and the
      // stat happen only on the server.
      if (world.isRemote) {
         return true;
      }

      ((JukeboxBlock) Blocks2.jukebox).insertRecord(world, blockPos, blockState, is);
      // This item's numeric id is passed as the event data.
      world.playEvent(null, 1005, blockPos, Item.getIdFromItem(this));
      is.stackSize--;
      livingEntity.triggerStat(Registry.recordPlayed);
      return true;
   }

   @Override
   public void addInformation(ItemStack is, LivingEntity2 livingEntity, List list, boolean bl) {
      list.add(getDescription());
   }

   public String getDescription() {
      // The key is strings[2] + name + strings[1]; for a name "x", the lookup key is strings[2]
      // followed by "x" and then strings[1].
      return TranslationUtil.translate(new StringBuilder(strings[2]).append(this.name).append(strings[1]).toString());
   }

   @Override
   public Rarity getRarity(ItemStack is) {
      // Every stack of this item reports RARE, whatever its contents.
      Rarity rarity = Rarity.RARE;
      return rarity;
   }

   /**
    * This returns null when nothing is registered under the key; the key must include the
    * strings[0] prefix that the constructor adds.
    */
   public static RegisteredItem forName(String s) {
      return (RegisteredItem)REGISTRY.get(s);
   }
}
