package net;

public class EnderChestInventory extends ItemContainer {
   private static final String[] keys;
   private EnderChestBlockEntity chest;

   static {
      String[] result = new String[3];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char partLength = '\u0004';
      int pos = -1;

      while(true) {
         ++pos;
         char[] chars = data.substring(pos, pos + partLength).toCharArray();
         int key = 4;

         for(int j = 0; j < chars.length; ++j) {
            int mask;
            switch (j % 7) {
               case 0:
                  mask = 77;
                  break;
               case 1:
                  mask = 94;
                  break;
               case 2:
                  mask = 48;
                  break;
               case 3:
                  mask = 40;
                  break;
               case 4:
                  mask = 62;
                  break;
               case 5:
                  mask = 100;
                  break;
               default:
                  mask = 52;
                  break;
            }

            chars[j] = (char)(chars[j] ^ (key ^ mask));
         }

         result[count++] = new String(chars).intern();
         if ((pos += partLength) >= dataLength) {
            keys = result;
            break;
         }

         partLength = data.charAt(pos);
      }
   }

   public EnderChestInventory() {
      super(keys[2], false, 27);
   }

   public void setChest(EnderChestBlockEntity chest) {
      this.chest = chest;
   }

   public void readFrom(ListTag list) {
      String[] flags = Container.flags();

      for(int slot = 0; flags == null && slot == 0 || slot < this.size2(); ++slot) {
         this.set(slot, null);
      }

      // without flags the slots keep being cleared and nothing is loaded
      while(flags == null) {
         for(int slot = 1; slot < this.size2(); ++slot) {
            this.set(slot, null);
         }
      }

      for(int i = 0; i < list.size(); ++i) {
         CompoundTag tag = list.getCompound(i);
         int slot = tag.getByte(keys[1]) & 255;
         if (slot >= 0 && slot < this.size2()) {
            this.set(slot, ItemStack.fromNbt(tag));
         }
      }

   }

   public ListTag toPacket() {
      String[] flags = Container.flags();
      ListTag list = new ListTag();

      for(int slot = 0; flags == null && slot == 0 || slot < this.size2(); ++slot) {
         ItemStack stack = this.get(slot);
         if (stack != null) {
            CompoundTag tag = new CompoundTag();
            tag.putByte(keys[0], (byte)slot);
            stack.writeToNbt(tag);
            list.add(tag);
         }
      }

      return list;
   }

   @Override
   public boolean canPlayerUse(LivingEntity2 entity) {
      String[] flags = Container.flags();
      if (flags == null || this.chest == null || this.chest.canBeUsedBy(entity)) {
         return super.canPlayerUse(entity);
      } else {
         return false;
      }
   }

   @Override
   public void onOpenedBy(LivingEntity2 entity) {
      String[] flags = Container.flags();
      if (flags != null && this.chest != null) {
         this.chest.openChest();
      }

      super.onOpenedBy(entity);
   }

   @Override
   public void onClosedBy(LivingEntity2 entity) {
      String[] flags = Container.flags();
      if (flags != null) {
         if (this.chest != null) {
            this.chest.closeChest();
         }

         super.onClosedBy(entity);
      }

      this.chest = null;
   }
}
