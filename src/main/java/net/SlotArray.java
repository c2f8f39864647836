/*
 * Packet codec for a kind byte followed by an array of item stacks. The list constructor copies
 * the given stacks. readFrom and writeTo use the same layout: an unsigned byte kind, a short
 * count, then that many stacks. Both handle methods pass this packet on to a PacketVisitor.
 */
package net;

import java.io.IOException;
import java.util.List;

public class SlotArray implements PacketCodec {
   private int kind;
   private ItemStack[] slots;

   public SlotArray() {
   }

   public SlotArray(int kind, List stacks) {
      // With this flag set, null entries stay null and the bounds are checked before each element;
      // otherwise each entry is copied with copy().
      boolean enabled = Flags.isDisabled();
      this.kind = kind;
      this.slots = new ItemStack[stacks.size()];
      int index = 0;
      boolean checkBounds = enabled;

      while(true) {
         if(checkBounds && index >= this.slots.length) {
            return;
         }
         ItemStack stack = (ItemStack)stacks.get(index);
         this.slots[index] = enabled && stack == null?null:stack.copy();
         ++index;
         checkBounds = true;
      }
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      // The kind is read unsigned, giving 0 to 255, to match the single byte writeTo writes.
      this.kind = buffer.readUnsignedByte();
      short count = buffer.readShort();
      // readShort is signed, so a count above 32767 shows up as negative and is rejected before
      // any array is allocated; zero gives an empty array.
      if(count < 0) {
         throw new IOException("Invalid slot count: " + count);
      }
      this.slots = new ItemStack[count];

      for(int index = 0; index < count; ++index) {
         this.slots[index] = buffer.readItemStack();
      }
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      buffer.writeByte(this.kind);
      boolean reversed = Flags.isReversed();
      buffer.writeShort(this.slots.length);
      ItemStack[] stacks = this.slots;
      int length = stacks.length;
      int index = 0;
      // with the flag set the first slot is written before the bounds check
      boolean skipCheck = reversed;

      while(true) {
         if(!skipCheck && index >= length) {
            return;
         }
         buffer.writeItemStack(stacks[index]);
         ++index;
         skipCheck = false;
      }
   }

   public void handle(PacketVisitor listener) {
      listener.handleSlotArray(this);
   }

   public int getKind() {
      return this.kind;
   }

   public ItemStack[] getSlots() {
      return this.slots;
   }

   @Override
   public void handle(Listener4 handler) {
      // A handler that is not a PacketVisitor fails this cast with ClassCastException.
      this.handle((PacketVisitor)handler);
   }
}
