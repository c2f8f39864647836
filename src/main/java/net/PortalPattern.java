/*
 * Matches a 3x3 grid of inventory items against a stored pattern of given width and height, trying
 * every placement that fits and each placement both plain and mirrored left-to-right. A match
 * yields a copy of the result stack, optionally carrying a tag copied from the grid, and leftovers
 * are the container items of the consumed stacks. A static int array is exposed through two pairs
 * of aliasing accessors.
 */
package net;

public class PortalPattern implements Selector {
   /**
    * Pattern width; frameBlocks is read row by row with this stride, so it needs width × height
    * entries.
    */
   private final int patternCache;
   private final int heightCache;
   private final ItemStack[] frameBlocks;
   private final ItemStack lit;
   private boolean fillBlock;
   private static int[] flags;

   public PortalPattern(int patternCache, int heightCache, ItemStack[] frameBlocks, ItemStack lit) {
      this.patternCache = patternCache;
      this.heightCache = heightCache;
      this.frameBlocks = frameBlocks;
      this.lit = lit;
   }

   @Override
   public ItemStack first() {
      return this.lit;
   }

   @Override
   public ItemStack[] findAll(Inventory inventory) {
      // One entry per slot, left null wherever the stack is empty or its item has no container
      // item.
      ItemStack[] remaining = new ItemStack[inventory.size()];

      for (int slot = 0; slot < remaining.length; slot++) {
         ItemStack stack = inventory.get(slot);
         if (stack != null && stack.getItem().hasContainerItem()) {
            remaining[slot] = new ItemStack(stack.getItem().getContainerItem());
         }
      }

      return remaining;
   }

   @Override
   public boolean accepts(Inventory inventory, World world) {
      // Placements run while the pattern still fits in 3 cells; e.g. width 2 and height 3 try
      // offsetX 0..1 with only offsetY 0.
      for (int offsetX = 0; offsetX <= 3 - this.patternCache; offsetX++) {
         for (int offsetY = 0; offsetY <= 3 - this.heightCache; offsetY++) {
            if (this.checkFrameAt(inventory, offsetX, offsetY, true)) {
               return true;
            }

            if (this.checkFrameAt(inventory, offsetX, offsetY, false)) {
               return true;
            }
         }
      }

      return false;
   }

   // Compares the 3x3 grid with the pattern placed at the given offset, optionally mirrored horizontally.
   private boolean checkFrameAt(Inventory inventory, int offsetX, int offsetY, boolean mirrored) {
      for (int x = 0; x < 3; x++) {
         for (int y = 0; y < 3; y++) {
            int patternX = x - offsetX;
            int patternY = y - offsetY;
            ItemStack expected = null;
            // Cells outside the placed pattern expect an empty slot.
            if (patternX >= 0 && patternY >= 0 && patternX < this.patternCache && patternY < this.heightCache) {
               if (mirrored) {
                  // Mirroring reverses the column within the row; e.g. width 3, patternX 0,
                  // patternY 1 reads index 3 - 0 - 1 + 3 = 5, the last cell of row 1.
                  expected = this.frameBlocks[this.patternCache - patternX - 1 + patternY * this.patternCache];
               } else {
                  expected = this.frameBlocks[patternX + patternY * this.patternCache];
               }
            }

            ItemStack actual = inventory.getData(x, y);
            // Two empty cells match; one empty and one filled fails.
            if (actual != null || expected != null) {
               if (actual == null || expected == null) {
                  return false;
               }

               if (expected.getItem() != actual.getItem()) {
                  return false;
               }

               // 32767 matches any damage value
               if (expected.getDamage() != 32767 && expected.getDamage() != actual.getDamage()) {
                  return false;
               }
            }
         }
      }

      return true;
   }

   @Override
   public ItemStack find(Inventory inventory) {
      // A copy, so callers changing the returned stack do not alter the stored result.
      ItemStack result = this.first().copy();
      if (this.fillBlock) {
         for (int slot = 0; slot < inventory.size(); slot++) {
            ItemStack stack = inventory.get(slot);
            // The loop does not stop at the first tagged stack, so the last tagged slot's tag
            // wins.
            if (stack != null && stack.hasTagCompound()) {
               result.setTagCompound((CompoundTag)stack.getTagCompound().copy());
            }
         }
      }

      return result;
   }

   @Override
   public int count() {
      // Cell count of the pattern, including cells that expect an empty slot.
      return this.patternCache * this.heightCache;
   }

   public static void setFlags(int[] flags) {
      PortalPattern.flags = flags;
   }

   /**
    * An alias of setFlags; both write the same static array.
    */
   public static void setPatternCache(int[] flags) {
      setFlags(flags);
   }

   public static int[] getPatternCache() {
      return getFlags();
   }

   public static int[] getFlags() {
      return flags;
   }

   static {
      if (getFlags() != null) {
         setFlags(new int[2]);
      }
   }
}
