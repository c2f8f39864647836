package net;

import java.util.List;

public class ItemPlacer extends Item {
   protected final WorldBlock block;
   private static final String[] strings;

   // Decodes the packed string table used for tag lookups.
   static {
      String[] decoded = new String[2];
      int index = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\u000e';
      int offset = -1;

      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
               case 0:
                  key = 120;
                  break;
               case 1:
                  key = 126;
                  break;
               case 2:
                  key = 88;
                  break;
               case 3:
                  key = 102;
                  break;
               case 4:
                  key = 73;
                  break;
               case 5:
                  key = 126;
                  break;
               default:
                  key = 78;
            }

            chars[i] = (char)(chars[i] ^ (2 ^ key));
         }

         decoded[index++] = new String(chars).intern();
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }

         break;
      }

      strings = decoded;
   }

   public ItemPlacer(WorldBlock block) {
      this.block = block;
   }

   public ItemPlacer withTranslationKey(String key) {
      super.setTranslationKey(key);
      return this;
   }

   @Override
   public boolean tryPlaceBlock(ItemStack stack, LivingEntity2 player, World world, BlockPos pos, Direction2 side, float hitX, float hitY, float hitZ) {
      boolean guardSet = ItemStack.isGuardSet();
      BlockState state = world.getBlockState(pos);
      boolean replaceable = state.getBlock().isReplaceable(world, pos);
      // with the guard flag set only the replaceability of the target is reported
      if (guardSet) {
         return replaceable;
      } else {
         if (!replaceable) {
            pos = pos.offset(side);
         }

         if (stack.stackSize == 0) {
            return false;
         } else if (!player.canUseItem(pos, side, stack)) {
            return false;
         } else if (!world.canPlaceBlock(this.block, pos, false, side, null, stack)) {
            return false;
         } else {
            int meta = this.getMetadata(stack.getDamage());
            state = this.block.getStateForPlacement(world, pos, side, hitX, hitY, hitZ, meta, player);
            if (world.setBlockState(pos, state, 3)) {
               state = world.getBlockState(pos);
               if (state.getBlock() == this.block) {
                  isValidPlacement(world, player, pos, stack);
                  this.block.onBlockPlacedBy(world, pos, state, player, stack);
               }

               world.playSound(
                  pos.getX() + 0.5F,
                  pos.getY() + 0.5F,
                  pos.getZ() + 0.5F,
                  this.block.sound.getPlaceSound(),
                  (this.block.sound.getVolume() + 1.0F) / 2.0F,
                  this.block.sound.getPitch() * 0.8F
               );
               stack.stackSize--;
            }

            return true;
         }
      }
   }

   public static boolean isValidPlacement(World world, LivingEntity2 player, BlockPos pos, ItemStack stack) {
      boolean guardClear = ItemStack.isGuardClear();
      Server server = Server.getServer();
      if (server == null) {
         return false;
      } else if (!guardClear) {
         return stack.hasTagCompound();
      } else if (!stack.hasTagCompound()) {
         return false;
      } else if (!stack.getTagCompound().hasTagType(strings[1], 10)) {
         return false;
      } else {
         AbstractTileEntity tileEntity = world.getTileEntity(pos);
         if (tileEntity == null) {
            return false;
         } else {
            // restricted tile entities only take stored data from operators
            if (!world.isRemote && tileEntity.canTick() && !server.getPlayerList().isOperator(player.getGameProfile())) {
               return false;
            }

            CompoundTag merged = new CompoundTag();
            CompoundTag original = (CompoundTag)merged.copy();
            tileEntity.writeToNBT(merged);
            CompoundTag stored = (CompoundTag)stack.getTagCompound().get(strings[0]);
            merged.merge(stored);
            merged.putInt("", pos.getX());
            merged.putInt("", pos.getY());
            merged.putInt("", pos.getZ());
            if (merged.equals(original)) {
               return false;
            } else {
               tileEntity.readFromNBT(merged);
               tileEntity.markDirty();
               return true;
            }
         }
      }
   }

   public boolean canPlaceOn(World world, BlockPos pos, Direction2 side, LivingEntity2 player, ItemStack stack) {
      boolean guardSet = ItemStack.isGuardSet();
      WorldBlock target = world.getBlockState(pos).getBlock();
      if (guardSet) {
         return target.isReplaceable(world, pos);
      }

      if (target == Blocks2.snowLayer) {
         side = Direction2.UP;
      } else if (!target.isReplaceable(world, pos)) {
         pos = pos.offset(side);
      }

      return world.canPlaceBlock(this.block, pos, false, side, null, stack);
   }

   @Override
   public String getDisplayName(ItemStack stack) {
      return this.block.getTranslationKey();
   }

   @Override
   public String getDescription() {
      return this.block.getTranslationKey();
   }

   @Override
   public ItemType getItemGroup() {
      return this.block.getItemType();
   }

   @Override
   public void addInformation(Item item, ItemType type, List list) {
      this.block.addInformation(item, type, list);
   }

   public WorldBlock getBlock() {
      return this.block;
   }

   @Override
   public Item setTranslationKey(String key) {
      return this.withTranslationKey(key);
   }
}
