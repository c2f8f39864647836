/*
 * Carries an entity id and a BlockPos between connection ends. writeTo and readFrom use the same
 * order, varint then block position, and resolve turns the id back into an entity through the
 * world.
 */
package net;

import java.io.IOException;

public class PlayerState3 implements PacketCodec {
   private int slot;
   private BlockPos data;

   public PlayerState3() {
   }

   public PlayerState3(LivingEntity2 player, BlockPos data) {
      this.slot = player.getId();
      this.data = data;
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      this.slot = buffer.readVarInt();
      this.data = buffer.readBlockPos();
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      buffer.writeVarInt(this.slot);
      buffer.writeBlockPos(this.data);
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public LivingEntity2 resolve(World world) {
      return (LivingEntity2)world.getEntityById(this.slot);
   }

   public BlockPos getData() {
      return this.data;
   }

   @Override
   public void handle(Listener4 listener) {
      // The cast requires the listener to also be a PacketVisitor.
      this.accept((PacketVisitor)listener);
   }
}
