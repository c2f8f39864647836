/*
 * Block position that copies another BlockPos's coordinates and carries a fixed integer index.
 */
package net;

class IndexedBlockPos extends BlockPos {
   private final int index;

   public IndexedBlockPos(BlockPos pos, int i) {
      super(pos.getX(), pos.getY(), pos.getZ());
      this.index = i;
   }

   public int getIndex() {
      return this.index;
   }
}
