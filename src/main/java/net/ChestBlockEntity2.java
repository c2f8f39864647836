package net;

import java.util.Iterator;
import java.util.List;

public class ChestBlockEntity2 extends StatefulEntity implements Bounded, Tickable2 {
   private ItemStack[] items = new ItemStack[5];
   private String customName;
   private int openCount = -1;
   private static final String[] stringTable2;

   public ChestBlockEntity2() {
   }

   @Override
   public void readFromNBT(CompoundTag tag) {
      super.readFromNBT(tag);
      ListTag list = tag.getList(stringTable2[2], 10);
      this.items = new ItemStack[this.size2()];
      if (tag.hasTagType(stringTable2[9], 8)) {
         this.customName = tag.getString(stringTable2[9]);
      }

      this.openCount = tag.getInt(stringTable2[7]);

      for (int i = 0; i < list.size(); ++i) {
         CompoundTag entry = list.getCompound(i);
         byte slot = entry.getByte(stringTable2[3]);
         if (slot >= 0 && slot < this.items.length) {
            this.items[slot] = ItemStack.fromNbt(entry);
         }
      }
   }

   @Override
   public void writeToNBT(CompoundTag tag) {
      super.writeToNBT(tag);
      ListTag list = new ListTag();

      for (int i = 0; i < this.items.length; ++i) {
         if (this.items[i] != null) {
            CompoundTag entry = new CompoundTag();
            entry.putByte(stringTable2[8], (byte)i);
            this.items[i].writeToNbt(entry);
            list.add(entry);
         }
      }

      tag.put(stringTable2[0], list);
      tag.putInt(stringTable2[1], this.openCount);
      if (this.hasCustomName()) {
         tag.putString(stringTable2[4], this.customName);
      }
   }

   @Override
   public void markDirty() {
      super.markDirty();
   }

   @Override
   public int size2() {
      return this.items.length;
   }

   @Override
   public ItemStack get(int index) {
      return this.items[index];
   }

   @Override
   public ItemStack takeFromSlot(int index, int count) {
      if (this.items[index] == null) {
         return null;
      }

      if (this.items[index].stackSize <= count) {
         ItemStack stack = this.items[index];
         this.items[index] = null;
         return stack;
      }

      ItemStack split = this.items[index].split(count);
      if (this.items[index].stackSize == 0) {
         this.items[index] = null;
      }

      return split;
   }

   @Override
   public ItemStack remove(int index) {
      if (this.items[index] != null) {
         ItemStack stack = this.items[index];
         this.items[index] = null;
         return stack;
      } else {
         return null;
      }
   }

   @Override
   public void set(int index, ItemStack stack) {
      this.items[index] = stack;
      if (stack != null && stack.stackSize > this.getStackLimit()) {
         stack.stackSize = this.getStackLimit();
      }
   }

   @Override
   public String getName3() {
      if (this.hasCustomName()) {
         return this.customName;
      }

      return stringTable2[5];
   }

   @Override
   public boolean hasCustomName() {
      return this.customName != null && this.customName.length() > 0;
   }

   public void setCustomName(String name) {
      this.customName = name;
   }

   @Override
   public int getStackLimit() {
      return 64;
   }

   @Override
   public boolean canPlayerUse(LivingEntity2 player) {
      if (this.world.getTileEntity(this.pos) != this) {
         return false;
      }

      double distanceSq = player.getDistanceSq((double)this.pos.getX() + 0.5D, (double)this.pos.getY() + 0.5D, (double)this.pos.getZ() + 0.5D);
      return distanceSq <= 64.0D;
   }

   @Override
   public void onOpenedBy(LivingEntity2 player) {
   }

   @Override
   public void onClosedBy(LivingEntity2 player) {
   }

   @Override
   public boolean isItemValidForSlot(int index, ItemStack stack) {
      return true;
   }

   @Override
   public void tick() {
      if (this.world == null || this.world.isRemote) {
         return;
      }

      --this.openCount;
      if (!this.isOpen()) {
         this.setOpenCount(0);
         this.canOpen();
      }
   }

   public boolean canOpen() {
      if (this.world == null || this.world.isRemote) {
         return false;
      }

      if (this.isOpen()) {
         return false;
      }

      if (!BlockLookup.isEnabled(this.getBlockMetadata())) {
         return false;
      }

      boolean moved = false;
      if (!this.isEmpty()) {
         moved = this.tryPullItems();
      }

      if (!this.isFull()) {
         moved = canPushTo(this) || moved;
      }

      if (moved) {
         this.setOpenCount(8);
         this.markDirty();
         return true;
      }

      return false;
   }

   private boolean isEmpty() {
      ItemStack[] stacks = this.items;

      for (int i = 0; i < stacks.length; ++i) {
         if (stacks[i] != null) {
            return false;
         }
      }

      return true;
   }

   private boolean isFull() {
      ItemStack[] stacks = this.items;

      for (int i = 0; i < stacks.length; ++i) {
         ItemStack stack = stacks[i];
         if (stack == null || stack.stackSize != stack.getMaxStackSize()) {
            return false;
         }
      }

      return true;
   }

   private boolean tryPullItems() {
      ItemContainer2 target = this.findSourceContainer();
      if (target == null) {
         return false;
      }

      Direction2 side = BlockLookup.getFacing(this.getBlockMetadata()).getOpposite();
      if (this.hasItemsFor(target, side)) {
         return false;
      }

      for (int i = 0; i < this.size2(); ++i) {
         if (this.get(i) != null) {
            ItemStack backup = this.get(i).copy();
            ItemStack rest = addItem(target, this.takeFromSlot(i, 1), side);
            if (rest == null || rest.stackSize == 0) {
               target.markDirty();
               return true;
            }

            this.set(i, backup);
         }
      }

      return false;
   }

   // True when every reachable slot of the container holds a full stack.
   private boolean hasItemsFor(ItemContainer2 container, Direction2 side) {
      if (container instanceof ItemPlacementRules) {
         ItemPlacementRules rules = (ItemPlacementRules)container;
         int[] slots = rules.getSlots(side);

         for (int i = 0; i < slots.length; ++i) {
            ItemStack stack = rules.get(slots[i]);
            if (stack == null || stack.stackSize != stack.getMaxStackSize()) {
               return false;
            }
         }

         return true;
      }

      int size = container.size2();

      for (int i = 0; i < size; ++i) {
         ItemStack stack = container.get(i);
         if (stack == null || stack.stackSize != stack.getMaxStackSize()) {
            return false;
         }
      }

      return true;
   }

   private static boolean isEmptyFor(ItemContainer2 container, Direction2 side) {
      if (container instanceof ItemPlacementRules) {
         ItemPlacementRules rules = (ItemPlacementRules)container;
         int[] slots = rules.getSlots(side);

         for (int i = 0; i < slots.length; ++i) {
            if (rules.get(slots[i]) != null) {
               return false;
            }
         }

         return true;
      }

      int size = container.size2();

      for (int i = 0; i < size; ++i) {
         if (container.get(i) != null) {
            return false;
         }
      }

      return true;
   }

   public static boolean canPushTo(Bounded hopper) {
      ItemContainer2 source = getContainerFrom(hopper);
      if (source != null) {
         Direction2 side = Direction2.DOWN;
         if (isEmptyFor(source, side)) {
            return false;
         }

         if (source instanceof ItemPlacementRules) {
            int[] slots = ((ItemPlacementRules)source).getSlots(side);

            for (int i = 0; i < slots.length; ++i) {
               if (tryPushSlot(hopper, source, slots[i], side)) {
                  return true;
               }
            }
         } else {
            int size = source.size2();

            for (int i = 0; i < size; ++i) {
               if (tryPushSlot(hopper, source, i, side)) {
                  return true;
               }
            }
         }
      } else {
         Iterator iterator = getEntitiesAt(hopper.getWorld(), hopper.getX(), hopper.getY() + 1.0D, hopper.getZ()).iterator();

         while (iterator.hasNext()) {
            if (tryPushEntity(hopper, (ItemEntity2)iterator.next())) {
               return true;
            }
         }
      }

      return false;
   }

   private static boolean tryPushSlot(Bounded hopper, ItemContainer2 source, int slot, Direction2 side) {
      ItemStack stack = source.get(slot);
      if (stack == null || !canMergeInto(source, stack, slot, side)) {
         return false;
      }

      ItemStack backup = stack.copy();
      ItemStack rest = addItem(hopper, source.takeFromSlot(slot, 1), (Direction2)null);
      if (rest == null || rest.stackSize == 0) {
         source.markDirty();
         return true;
      }

      source.set(slot, backup);
      return false;
   }

   public static boolean tryPushEntity(ItemContainer2 container, ItemEntity2 entity) {
      if (entity == null) {
         return false;
      }

      ItemStack rest = addItem(container, entity.getItem().copy(), (Direction2)null);
      if (rest != null && rest.stackSize != 0) {
         entity.setItem(rest);
         return false;
      }

      entity.remove();
      return true;
   }

   public static ItemStack addItem(ItemContainer2 container, ItemStack stack, Direction2 side) {
      if (container instanceof ItemPlacementRules && side != null) {
         int[] slots = ((ItemPlacementRules)container).getSlots(side);

         for (int i = 0; i < slots.length && stack != null && stack.stackSize > 0; ++i) {
            stack = addToSlot(container, stack, slots[i], side);
         }
      } else {
         int size = container.size2();

         for (int i = 0; i < size && stack != null && stack.stackSize > 0; ++i) {
            stack = addToSlot(container, stack, i, side);
         }
      }

      if (stack != null && stack.stackSize == 0) {
         stack = null;
      }

      return stack;
   }

   private static boolean canInsertStack(ItemContainer2 container, ItemStack stack, int slot, Direction2 side) {
      if (!container.isItemValidForSlot(slot, stack)) {
         return false;
      }

      return !(container instanceof ItemPlacementRules) || ((ItemPlacementRules)container).canInsert(slot, stack, side);
   }

   private static boolean canMergeInto(ItemContainer2 container, ItemStack stack, int slot, Direction2 side) {
      if (!(container instanceof ItemPlacementRules)) {
         return true;
      }

      return ((ItemPlacementRules)container).canExtract(slot, stack, side);
   }

   private static ItemStack addToSlot(ItemContainer2 container, ItemStack stack, int slot, Direction2 side) {
      ItemStack existing = container.get(slot);
      if (!canInsertStack(container, stack, slot, side)) {
         return stack;
      }

      boolean changed = false;
      if (existing == null) {
         container.set(slot, stack);
         stack = null;
         changed = true;
      } else if (stackMatches(existing, stack)) {
         int space = stack.getMaxStackSize() - existing.stackSize;
         int moved = Math.min(stack.stackSize, space);
         stack.stackSize -= moved;
         existing.stackSize += moved;
         changed = moved > 0;
      }

      if (changed) {
         if (container instanceof ChestBlockEntity2) {
            ChestBlockEntity2 hopper = (ChestBlockEntity2)container;
            if (hopper.hasMultipleViewers()) {
               hopper.setOpenCount(8);
            }

            hopper.markDirty();
         }

         container.markDirty();
      }

      return stack;
   }

   private ItemContainer2 findSourceContainer() {
      Direction2 facing = BlockLookup.getFacing(this.getBlockMetadata());
      return getContainerAt(this.getWorld(), this.pos.getX() + facing.getOffsetX(), this.pos.getY() + facing.getOffsetY(), this.pos.getZ() + facing.getOffsetZ());
   }

   public static ItemContainer2 getContainerFrom(Bounded hopper) {
      return getContainerAt(hopper.getWorld(), hopper.getX(), hopper.getY() + 1.0D, hopper.getZ());
   }

   public static List getEntitiesAt(World world, double x, double y, double z) {
      return world.getEntitiesOfType(ItemEntity2.class, new AxisAlignedBB(x - 0.5D, y - 0.5D, z - 0.5D, x + 0.5D, y + 0.5D, z + 0.5D), EntityFilters.FOR_ITEMS);
   }

   public static ItemContainer2 getContainerAt(World world, double x, double y, double z) {
      ItemContainer2 result = null;
      int blockX = MathHelper.floor(x);
      int blockY = MathHelper.floor(y);
      int blockZ = MathHelper.floor(z);
      BlockPos blockPos = new BlockPos(blockX, blockY, blockZ);
      WorldBlock block = world.getBlockState(blockPos).getBlock();
      if (block.hasTileEntity()) {
         AbstractTileEntity tileEntity = world.getTileEntity(blockPos);
         if (tileEntity instanceof ItemContainer2) {
            result = (ItemContainer2)tileEntity;
            if (result instanceof ChestBlockEntity && block instanceof ChestBlock) {
               result = ((ChestBlock)block).getContainer(world, blockPos);
            }
         }
      }

      if (result == null) {
         List list = world.getEntitiesExcept((Entity2)null, new AxisAlignedBB(x - 0.5D, y - 0.5D, z - 0.5D, x + 0.5D, y + 0.5D, z + 0.5D), EntityFilters.FOR_CONTAINERS);
         if (list.size() > 0) {
            result = (ItemContainer2)list.get(world.random.nextInt(list.size()));
         }
      }

      return result;
   }

   private static boolean stackMatches(ItemStack first, ItemStack second) {
      if (first.getItem() != second.getItem()) {
         return false;
      }

      if (first.getMetadata() != second.getMetadata()) {
         return false;
      }

      if (first.stackSize > first.getMaxStackSize()) {
         return false;
      }

      return ItemStack.areTagsEqual(first, second);
   }

   @Override
   public double getX() {
      return (double)this.pos.getX() + 0.5D;
   }

   @Override
   public double getY() {
      return (double)this.pos.getY() + 0.5D;
   }

   @Override
   public double getZ() {
      return (double)this.pos.getZ() + 0.5D;
   }

   public void setOpenCount(int count) {
      this.openCount = count;
   }

   public boolean isOpen() {
      return this.openCount > 0;
   }

   public boolean hasMultipleViewers() {
      return this.openCount <= 1;
   }

   @Override
   public String getName() {
      return stringTable2[6];
   }

   @Override
   public Container findPath(PlayerInventory inventory, LivingEntity2 player) {
      return new ChestContainer3(inventory, this, player);
   }

   @Override
   public int getProperty(int index) {
      return 0;
   }

   @Override
   public void setProperty(int index, int value) {
   }

   @Override
   public int getPropertyCount() {
      return 0;
   }

   @Override
   public void clear() {
      for (int i = 0; i < this.items.length; ++i) {
         this.items[i] = null;
      }
   }

   // Decodes the length-prefixed, XOR-masked string table.
   static {
      String[] table = new String[10];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = '\u0005';
      int offset = -1;
      int salt = 75;
      boolean lastBlock = false;

      while (true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + partLength).toCharArray();

         for (int j = 0; j < chars.length; ++j) {
            int key;
            switch (j % 7) {
               case 0:
                  key = 38;
                  break;
               case 1:
                  key = 108;
                  break;
               case 2:
                  key = 115;
                  break;
               case 3:
                  key = 99;
                  break;
               case 4:
                  key = 21;
                  break;
               case 5:
                  key = 27;
                  break;
               default:
                  key = 124;
                  break;
            }

            chars[j] = (char)(chars[j] ^ (salt ^ key));
         }

         table[count++] = new String(chars).intern();
         if ((offset += partLength) < packedLength) {
            partLength = packed.charAt(offset);
            continue;
         }

         if (lastBlock) {
            break;
         }

         lastBlock = true;
         packed = "";
         packedLength = "".length();
         partLength = '\u0004';
         offset = -1;
         salt = 64;
      }

      stringTable2 = table;
   }
}
