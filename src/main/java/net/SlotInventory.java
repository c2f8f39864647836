package net;

import java.util.Random;

public class SlotInventory extends StatefulEntity implements Inventory {
   private static final Random random = new Random();
   private ItemStack[] slots = new ItemStack[9];
   protected String customName;
   private static final String[] lookupStrings;

   // Strings are stored XOR-encoded in two parts; each chunk is preceded by its length.
   static {
      String[] strings = new String[8];
      int count = 0;
      String data = "";
      int length = "".length();
      char chunkLength = '\u0004';
      int index = -1;
      int key = 20;
      boolean lastPart = false;

      while(true) {
         index++;
         strings[count++] = decode(data.substring(index, index + chunkLength), key);
         if ((index += chunkLength) < length) {
            chunkLength = data.charAt(index);
            continue;
         }

         if (lastPart) {
            break;
         }

         data = "";
         length = "".length();
         chunkLength = '\u0005';
         index = -1;
         key = 18;
         lastPart = true;
      }

      lookupStrings = strings;
   }

   @Override
   public int size2() {
      return 9;
   }

   @Override
   public ItemStack get(int slot) {
      return this.slots[slot];
   }

   @Override
   public ItemStack takeFromSlot(int slot, int amount) {
      ItemStack itemstack = this.slots[slot];
      if (itemstack == null) {
         return null;
      } else {
         ItemStack result;
         if (this.slots[slot].stackSize <= amount) {
            result = this.slots[slot];
            this.slots[slot] = null;
            this.markDirty();
            return result;
         } else {
            result = this.slots[slot].split(amount);
            if (this.slots[slot].stackSize == 0) {
               this.slots[slot] = null;
            }

            this.markDirty();
            return result;
         }
      }
   }

   @Override
   public ItemStack remove(int slot) {
      ItemStack itemstack = this.slots[slot];

      if (itemstack == null) {
         return null;
      } else {
         ItemStack itemstack1 = this.slots[slot];
         this.slots[slot] = null;
         return itemstack1;
      }
   }

   // Returns a uniformly chosen occupied slot index, or -1 if all slots are empty.
   public int pickEmptySlot() {
      int result = -1;
      int q = 1;

      for(int i = 0; i < this.slots.length; ++i) {
         if (this.slots[i] != null && random.nextInt(q++) == 0) {
            result = i;
         }
      }

      return result;
   }

   @Override
   public void set(int slot, ItemStack itemstack) {
      this.slots[slot] = itemstack;
      if (itemstack != null && itemstack.stackSize > this.getStackLimit()) {
         itemstack.stackSize = this.getStackLimit();
      }

      this.markDirty();
   }

   public int addItem(ItemStack itemstack) {
      for(int i = 0; i < this.slots.length; ++i) {
         if (this.slots[i] == null || this.slots[i].getItem() == null) {
            this.set(i, itemstack);
            return i;
         }
      }

      return -1;
   }

   @Override
   public String getName() {
      return this.hasCustomName() ? this.customName : lookupStrings[1];
   }

   public void setCustomName(String name) {
      this.customName = name;
   }

   @Override
   public boolean hasCustomName() {
      return this.customName != null;
   }

   @Override
   public void readFromNBT(CompoundTag data) {
      super.readFromNBT(data);
      ListTag list = data.getList(lookupStrings[2], 10);
      this.slots = new ItemStack[this.size()];

      for(int i = 0; i < list.size(); ++i) {
         CompoundTag entry = list.getCompound(i);
         int slot = entry.getByte(lookupStrings[0]) & 255;
         if (slot >= 0 & slot < this.slots.length) {
            this.slots[slot] = ItemStack.fromNbt(entry);
         }
      }

      if (data.hasTagType(lookupStrings[4], 8)) {
         this.customName = data.getString(lookupStrings[4]);
      }

   }

   @Override
   public void writeToNBT(CompoundTag data) {
      super.writeToNBT(data);
      ListTag list = new ListTag();

      for(int i = 0; i < this.slots.length; ++i) {
         if (this.slots[i] != null) {
            CompoundTag entry = new CompoundTag();
            entry.putByte(lookupStrings[7], (byte)i);
            this.slots[i].writeToNbt(entry);
            list.add(entry);
         }
      }

      data.put(lookupStrings[6], list);
      if (this.hasCustomName()) {
         data.putString(lookupStrings[3], this.customName);
      }

   }

   @Override
   public int getStackLimit() {
      return 64;
   }

   @Override
   public boolean canPlayerUse(LivingEntity2 player) {
      if (this.world.getBlockEntity(this.pos) != this) {
         return false;
      } else {
         double v = player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5);
         return v <= 64.0D;
      }
   }

   @Override
   public void onOpenedBy(LivingEntity2 player) {
   }

   @Override
   public void onClosedBy(LivingEntity2 player) {
   }

   @Override
   public boolean isItemValidForSlot(int slot, ItemStack itemStack) {
      return true;
   }

   public String getTypeId() {
      return lookupStrings[5];
   }

   @Override
   public Container findPath(PlayerInventory playerInventory, LivingEntity2 player) {
      return new InventoryMenu(playerInventory, this);
   }

   @Override
   public int getProperty(int id) {
      return 0;
   }

   @Override
   public void setProperty(int id, int value) {
   }

   @Override
   public int getPropertyCount() {
      return 0;
   }

   @Override
   public void clear() {
      for(int i = 0; i < this.slots.length; ++i) {
         this.slots[i] = null;
      }

   }

   private static String decode(String chunk, int key) {
      char[] chars = chunk.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int mask;
         switch(i % 7) {
         case 0:
            mask = 122;
            break;
         case 1:
            mask = 26;
            break;
         case 2:
            mask = 8;
            break;
         case 3:
            mask = 101;
            break;
         case 4:
            mask = 59;
            break;
         case 5:
            mask = 96;
            break;
         default:
            mask = 72;
            break;
         }

         chars[i] = (char)(chars[i] ^ (key ^ mask));
      }

      return (new String(chars)).intern();
   }
}
