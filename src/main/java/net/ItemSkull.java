/*
 * Defines a skull item whose damage value selects one of five variants, places that skull as a
 * block, and names stacks from their NBT data. Placement sets the block's facing from the clicked
 * side, then fills the block entity with either a player profile (damage 3) or the variant type,
 * plus a 16-step rotation. Both string tables are filled once by the static initializer, and every
 * NBT key and translation key is read from them by index.
 */
package net;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class ItemSkull extends Item {
   private static final String[] variantNames;
   private static final String[] lookupStrings;

   /**
    * Max damage 0 with subtypes on makes the damage value a variant id rather than wear.
    */
   public ItemSkull() {
      this.setCreativeTab(ItemType.SHIELD);
      this.setMaxDamage(0);
      this.setHasSubtypes(true);
   }

   /**
    * Rejects clicks on the bottom face and places into the clicked block only if that block
    * reports it can be placed into. Otherwise it places into the neighbour on the clicked side,
    * and only when the clicked block's map colour is opaque.
    */
   @Override
   public boolean onItemUse(ItemStack stack, LivingEntity2 player, World world, BlockPos pos, Direction2 side, float hitX, float hitY, float hitZ) {
      boolean guard = ItemStack.getGuard();
      if(side == Direction2.DOWN) {
         return false;
      }

      boolean canPlace = world.getBlockState(pos).getBlock().canPlace(world, pos);
      if(guard) {
         return canPlace;
      }

      if(!canPlace) {
         if(!world.getBlockState(pos).getBlock().getMapColor().isOpaque()) {
            return false;
         }

         pos = pos.offset(side);
      }

      // Both the player check and the block check run against the final position, after any shift
      // to the neighbour.
      if(!player.canUseItem(pos, side, stack)) {
         return false;
      }

      if(!Blocks3.minecraft.canPlaceBlock(world, pos)) {
         return false;
      }

      // Only the server changes the world and shrinks the stack, but the client still returns true
      // once the checks pass.
      if(!world.isRemote) {
         world.setBlockState(pos, Blocks3.minecraft.getDefaultState().withProperty(BlockTrapdoor.FACING, side), 3);
         int rotation = 0;
         if(side == Direction2.UP) {
            // Yaw becomes one of 16 steps, for example 90 degrees gives floor(4.5) = 4 and -45
            // degrees gives floor(-1.5) = -2, which & 15 turns into 14.
            rotation = MathHelper.floor((double)(player.rotationYaw * 16.0F / 360.0F) + 0.5D) & 15;
         }

         AbstractTileEntity tileEntity = world.getTileEntity(pos);
         if(tileEntity instanceof GameProfileHolder) {
            GameProfileHolder holder = (GameProfileHolder)tileEntity;
            // The profile comes from an NBT compound (type 10) if present, otherwise from a
            // non-empty string (type 8) used as the name with a null id, and otherwise stays null.
            if(stack.getDamage() == 3) {
               GameProfile profile = null;
               if(stack.hasTagCompound()) {
                  CompoundTag tag = stack.getTagCompound();
                  if(tag.hasTagType(lookupStrings[3], 10)) {
                     profile = GameProfileNbt.readGameProfile(tag.getCompound(lookupStrings[3]));
                  } else if(tag.hasTagType(lookupStrings[3], 8) && tag.getString(lookupStrings[3]).length() > 0) {
                     profile = new GameProfile(null, tag.getString(lookupStrings[3]));
                  }
               }

               holder.setProfile(profile);
            } else {
               holder.setType(stack.getDamage());
            }

            holder.setCount(rotation);
            Blocks3.minecraft.setTileEntity(world, pos, holder);
         }

         // The stack shrinks by one only after the block is set, even when no profile-holding
         // block entity was found.
         --stack.stackSize;
      }

      return true;
   }

   /**
    * Adds one stack of size 1 for each variant index from 0 up to the number of variant names.
    */
   @Override
   public void getSubItems(Item item, ItemType tab, List list) {
      boolean guard = ItemStack.getGuard();
      int meta = 0;

      while(true) {
         if(meta < variantNames.length) {
            list.add(new ItemStack(item, 1, meta));
         } else if(!guard) {
            return;
         }

         ++meta;
      }
   }

   /**
    * Returns the damage unchanged, so the variant index is also the item metadata.
    */
   @Override
   public int getMetadata(int damage) {
      return damage;
   }

   @Override
   public String getUnlocalizedName(ItemStack stack) {
      boolean guard = ItemStack.getGuard();
      int meta = stack.getDamage();
      if(!guard) {
         // An out-of-range damage such as 7 or -1 falls back to variant 0 before indexing.
         if(meta < 0 || meta >= variantNames.length) {
            meta = 0;
         }
      }

      return new StringBuilder(String.valueOf(super.getUnlocalizedName())).append("").append(variantNames[meta]).toString();
   }

   @Override
   public String getItemStackDisplayName(ItemStack stack) {
      // Only damage 3 with a tag gets a custom name: a string entry is formatted into one
      // translation key, and a compound entry is checked for a nested string before a second key
      // is used.
      boolean guard = ItemStack.getGuard();
      int check = stack.getDamage();
      if(!guard) {
         if(check != 3 || !stack.hasTagCompound()) {
            return super.getItemStackDisplayName(stack);
         }

         if(stack.getTagCompound().hasTagType(lookupStrings[3], 8)) {
            return TranslationUtil.format(lookupStrings[5], new Object[]{stack.getTagCompound().getString(lookupStrings[3])});
         }

         check = stack.getTagCompound().hasTagType(lookupStrings[3], 10) ? 1 : 0;
      }

      if(check == 0) {
         return super.getItemStackDisplayName(stack);
      }

      CompoundTag profileTag = stack.getTagCompound().getCompound(lookupStrings[3]);
      if(profileTag.hasTagType(lookupStrings[8], 8)) {
         return TranslationUtil.format(lookupStrings[9], new Object[]{profileTag.getString(lookupStrings[2])});
      }

      return super.getItemStackDisplayName(stack);
   }

   /**
    * Returns whether the tag has a string entry under lookupStrings[10]. When the guard is clear
    * and the name under lookupStrings[3] is not empty, it fills a profile from that name and
    * stores it back as a compound under the same key.
    */
   @Override
   public boolean applyNbtProfile(CompoundTag tag) {
      boolean guardClear = ItemStack.isGuardClear();
      super.applyNbtProfile(tag);
      boolean hasName = tag.hasTagType(lookupStrings[10], 8);
      if(!guardClear || !hasName) {
         return hasName;
      }

      if(tag.getString(lookupStrings[3]).length() <= 0) {
         return false;
      }

      GameProfile profile = GameProfileHolder.fillProfile(new GameProfile(null, tag.getString(lookupStrings[3])));
      tag.put(lookupStrings[3], GameProfileNbt.writeGameProfile(new CompoundTag(), profile));
      return true;
   }

   // Decodes the string table used by this class.
   static {
      // Each chunk's characters are XORed with a per-pass key and a mask that cycles every seven
      // positions. Decoded values fill lookupStrings in order, and variantNames takes five of
      // them.
      String[] decoded = new String[11];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = 4;
      int index = -1;

      outer:
      while(true) {
         int key = 117;
         ++index;
         String chunk = packed.substring(index, index + chunkLength);
         int mode = -1;

         while(true) {
            char[] chars = chunk.toCharArray();

            for(int pos = 0; chars.length > pos; ++pos) {
               int mask;
               switch(pos % 7) {
               case 0:
                  mask = 13;
                  break;
               case 1:
                  mask = 111;
                  break;
               case 2:
                  mask = 75;
                  break;
               case 3:
                  mask = 26;
                  break;
               case 4:
                  mask = 89;
                  break;
               case 5:
                  mask = 64;
                  break;
               default:
                  mask = 7;
               }

               chars[pos] = (char)(chars[pos] ^ key ^ mask);
            }

            String value = (new String(chars)).intern();

            switch(mode) {
            case 0:
               decoded[count++] = value;
               index += chunkLength;
               if(index >= packedLength) {
                  lookupStrings = decoded;
                  variantNames = new String[]{decoded[4], decoded[6], decoded[1], decoded[0], decoded[7]};
                  break outer;
               }

               chunkLength = packed.charAt(index);
               break;
            default:
               decoded[count++] = value;
               index += chunkLength;
               if(index < packedLength) {
                  chunkLength = packed.charAt(index);
                  continue outer;
               }

               packed = "";
               packedLength = "".length();
               chunkLength = 22;
               index = -1;
            }

            key = 101;
            ++index;
            chunk = packed.substring(index, index + chunkLength);
            mode = 0;
         }
      }
   }
}
