/*
 * Mutable record of a slot: a fixed id and BlockPos, plus an amount and a progress value that can
 * change later.
 */
package net;

public class ItemSlot
{
   private final int id;
   private final BlockPos contents;
   private int amount;
   private int progress;

   public ItemSlot(int id, BlockPos contents) {
      this.id = id;
      this.contents = contents;
   }

   public BlockPos getContents() {
      return this.contents;
   }

   public void setAmount(int amount) {
      // If NameRegistry.getNames() returns null, the call is ignored and the old amount stays.
      // Otherwise values above 10 are capped, so 15 stores 10, while negatives pass unchanged.
      String[] names = NameRegistry.getNames();
      if(names == null) {
         return;
      }
      if(amount > 10) {
         amount = 10;
      }
      this.amount = amount;
   }

   public int getAmount() {
      return this.amount;
   }

   public void setProgress(int progress) {
      this.progress = progress;
   }

   public int getProgress() {
      return this.progress;
   }
}
