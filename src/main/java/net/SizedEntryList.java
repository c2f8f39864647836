/*
 * Packet codec carrying a chunk position and an array of block-state entries, each a packed short
 * position with a state. The chunk constructor builds entries from given positions. readFrom
 * decodes the two chunk coordinates, a varint count and that many short-plus-state-id pairs, and
 * writeTo emits the same layout, so the two must keep matching order. handle passes the packet to
 * a PacketVisitor.
 */
package net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SizedEntryList implements PacketCodec {
   private ChunkPos bounds;
   private BlockStateRef[] entries;

   public SizedEntryList() {
   }

   public SizedEntryList(int i, short[] positions, Chunk2 chunk) {
      boolean flag = Flags.isPrimarySet();
      this.bounds = new ChunkPos(chunk.posX, chunk.posZ);
      this.entries = new BlockStateRef[i];

      // with the flag set, the first slot is filled without a bounds check
      for(int j = 0; flag || j < this.entries.length; ++j) {
         if (j == 0 || j < this.entries.length) {
            this.entries[j] = new BlockStateRef(this, positions[j], chunk);
         }
      }

   }

   @Override
   public void readFrom(PacketBuffer buf) throws IOException {
      // x is read before z, matching the write order in writeTo.
      this.bounds = new ChunkPos(buf.readInt(), buf.readInt());
      boolean flag = Flags.isPrimarySet();
      int count = buf.readVarInt();
      // A negative count is rejected before any entry is read.
      if (count < 0) {
         throw new IOException("Invalid entry count: " + count);
      }
      List<BlockStateRef> read = new ArrayList<>();

      for(int i = 0; flag || i < count; ++i) {
         if (i == 0 || i < count) {
            // The state id is mapped back to a block state through the same id table that writeTo
            // uses.
            read.add(new BlockStateRef(this, buf.readShort(), (BlockState)WorldBlock.stateIds.byId(buf.readVarInt())));
         }
      }

      this.entries = read.toArray(new BlockStateRef[0]);
   }

   @Override
   public void writeTo(PacketBuffer buf) throws IOException {
      buf.writeInt(this.bounds.x);
      buf.writeInt(this.bounds.z);
      boolean flag = Flags.isSecondarySet();
      BlockStateRef[] states = this.entries;
      // The entry count goes out as a varint ahead of the entries.
      buf.writeVarInt(states.length);
      int count = states.length;

      // without the flag, the first entry is written before the bounds check
      for(int i = 0; !flag && i == 0 || i < count; ++i) {
         BlockStateRef blockStateRef = states[i];
         buf.writeShort(blockStateRef.getPackedPos());
         buf.writeVarInt(WorldBlock.stateIds.getId(blockStateRef.getState()));
      }

   }

   public void accept(PacketVisitor clientGamePacketListener) {
      clientGamePacketListener.visit(this);
   }

   public BlockStateRef[] getEntries() {
      return this.entries;
   }

   @Override
   public void handle(Listener4 listener) {
      this.accept((PacketVisitor)listener);
   }

   /**
    * Gives other code in the package static access to the bounds.
    */
   static ChunkPos getBounds(SizedEntryList list) {
      return list.bounds;
   }
}
