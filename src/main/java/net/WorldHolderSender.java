/*
 * Session view bound to one synced block entity: it reports the block's world and position, writes
 * the position to a buffer and pushes name changes back to the block.
 */
package net;

import io.netty.buffer.ByteBuf;

class WorldHolderSender extends NetSession {
   final SyncedBlockEntity owner;

   WorldHolderSender(SyncedBlockEntity owner) {
      super();
      this.owner = owner;
   }

   @Override
   public Entity2 getCommandEntity() {
      return null;
   }

   @Override
   public int getVersion() {
      return 0;
   }

   @Override
   public void writeBuffer(ByteBuf buf) {
      // Writes x, y, z as three ints, 12 bytes in that order, so a reader must consume them the
      // same way.
      buf.writeInt(this.owner.pos.getX());
      buf.writeInt(this.owner.pos.getY());
      buf.writeInt(this.owner.pos.getZ());
   }

   @Override
   public void setName(String name) {
      super.setName(name);
      // Marks the owner dirty so the new name is flagged for saving.
      this.owner.markDirty();
   }

   @Override
   public void refresh() {
      this.owner.getWorld().markBlockForUpdate(this.owner.pos);
   }

   @Override
   public BlockPos getPlayerList() {
      return this.owner.pos;
   }

   @Override
   public Bounds getPositionVector() {
      // Adds 0.5 on each axis to give the centre of the block, so block 3, 64, -2 yields 3.5,
      // 64.5, -1.5.
      return new Bounds((double)this.owner.pos.getX() + 0.5D, (double)this.owner.pos.getY() + 0.5D, (double)this.owner.pos.getZ() + 0.5D);
   }

   @Override
   public World getRandomSource() {
      return this.owner.getWorld();
   }
}
