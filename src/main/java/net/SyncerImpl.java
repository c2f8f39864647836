/*
 * Connects a SyncedTileEntity to the SignText base. It supplies the entity's world and position,
 * and sends block events tagged with the mob spawner block. It also asks the world to update the
 * block after the spawn entry changes.
 */
package net;

class SyncerImpl extends SignText {
   final SyncedTileEntity tileEntity;

   SyncerImpl(SyncedTileEntity tileEntity2) {
      this.tileEntity = tileEntity2;
   }

   @Override
   public void broadcastEvent(int actionCode) {
      // The action code becomes the block event id, and its parameter is always 0.
      this.tileEntity.world.addBlockEvent(this.tileEntity.pos, Blocks2.mobSpawner, actionCode, 0);
   }

   @Override
   public World getWorld() {
      return this.tileEntity.world;
   }

   @Override
   public BlockPos getPos() {
      return this.tileEntity.pos;
   }

   @Override
   public void setSpawnEntry(ResourceEntry spawnerEntry) {
      String key = SignText.getSharedKey();
      // The base class stores the new entry first, so the block update that follows reflects it.
      super.setSpawnEntry(spawnerEntry);
      // the world is only checked for null when a shared key is present
      if (key == null || this.getWorld() != null) {
         this.getWorld().markBlockForUpdate(this.tileEntity.pos);
      }
   }
}
