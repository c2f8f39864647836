/*
 * Carries a block position followed by exactly four elements as a network packet. writeTo emits
 * the position and then the slots in index order, and readFrom decodes them in that same order
 * into a fresh four-slot array, so the two methods must change together. handle passes the packet
 * to its listener as a visitor.
 */
package net;

import java.io.IOException;

public class ArmorContainer implements PacketCodec {
   private World header;
   private BlockPos body;
   private Element[] slots;

   public ArmorContainer() {
   }

   public ArmorContainer(World inventoryIn, BlockPos pos, Element[] elements) {
      this.header = inventoryIn;
      this.body = pos;
      // Only the first four entries are copied into a new array; a shorter array throws
      // ArrayIndexOutOfBoundsException.
      this.slots = new Element[]{elements[0], elements[1], elements[2], elements[3]};
   }

   @Override
   public void readFrom(PacketBuffer buf) throws IOException {
      boolean flag = Flags.checkRead();
      this.body = buf.readBlockPos();
      this.slots = new Element[4];
      int i = 0;
      boolean check = flag;

      // four elements follow the position; the loop only returns when the flag is set
      while (true) {
         // check alternates between true and false, so each pass reads one element at index i, and
         // i reaches 4 after exactly four reads.
         if (check) {
            if (i < 4) {
               check = false;
               continue;
            }

            if (flag) {
               return;
            }
         } else {
            this.slots[i] = buf.readElement();
         }

         ++i;
         check = true;
      }
   }

   @Override
   public void writeTo(PacketBuffer buf) throws IOException {
      boolean flag = Flags.checkWrite();
      buf.writeBlockPos(this.body);
      int i = 0;
      boolean check = !flag;

      // four elements follow the position; the loop only returns when the flag is clear
      while (true) {
         if (check) {
            if (i < 4) {
               check = false;
               continue;
            }

            if (!flag) {
               return;
            }
         } else {
            buf.writeElement(this.slots[i]);
         }

         ++i;
         check = true;
      }
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public BlockPos getHeader() {
      return this.body;
   }

   public Element[] getSlots() {
      return this.slots;
   }

   @Override
   public void handle(Listener4 listener) {
      // The listener must also implement PacketVisitor, or the cast throws ClassCastException.
      this.accept((PacketVisitor) listener);
   }
}
