package net;

import io.netty.buffer.ByteBuf;

class EntityStatePacket extends NetSession {
   final CommandBlock entity;

   EntityStatePacket(CommandBlock entity) {
      this.entity = entity;
   }

   @Override
   public void refresh() {
      this.entity.getDataWatcher().update(23, this.getName());
      this.entity.getDataWatcher().update(24, TermJsonAdapter.toJson(this.getTag()));
   }

   @Override
   public int getVersion() {
      return 1;
   }

   @Override
   public void writeBuffer(ByteBuf buf) {
      buf.writeInt(this.entity.getEntityId());
   }

   @Override
   public BlockPos getPlayerList() {
      return new BlockPos(this.entity.posX, this.entity.posY + 0.5D, this.entity.posZ);
   }

   @Override
   public Bounds getPositionVector() {
      return new Bounds(this.entity.posX, this.entity.posY, this.entity.posZ);
   }

   @Override
   public World getRandomSource() {
      return this.entity.world;
   }

   @Override
   public Entity2 getCommandEntity() {
      return this.entity;
   }
}
