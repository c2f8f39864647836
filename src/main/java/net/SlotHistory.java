/*
 * Keeps a paged view over a list of packet handlers. Without a shared array, getSlot maps visible
 * slots 0 to 8 onto entry indexes with a page offset of six per mode step, reserving slots 0 and 7
 * for direction handlers and slot 8 for the empty handler. setCurrent moves the selection or fires
 * the selected handler, and setState pushes a snapshot of the current view onto the history before
 * replacing the entries and resetting selection and mode.
 */
package net;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;

public class SlotHistory {
   public static final PacketHandler EMPTY = new MenuBackground(null);
   private static final PacketHandler STAY_OPEN_LEFT = new IconRenderer(-1, true);
   private static final PacketHandler STAY_OPEN_RIGHT = new IconRenderer(1, true);
   private static final PacketHandler SWITCH_RIGHT = new IconRenderer(1, false);
   public static final PacketHandler NONE = new EmptyTarget();
   private final Callback owner;
   private final List history = Lists.newArrayList();
   private EntryList state = new HandlerRegistry();
   private int currentIndex = -1;
   private int mode;
   private static int[] sharedArray;

   static {
      setSharedArray(null);
   }

   public SlotHistory(Callback owner) {
      this.owner = owner;
   }

   public PacketHandler getSlot(int slot) {
      int[] shared = getSharedArray();
      // Mode pages by six: with mode 1, slot 3 maps to entry 9.
      int index = slot + this.mode * 6;

      try {
         if(shared == null) {
            // Slot 0 yields the left stay-open handler only when mode is above zero; slot 7 yields
            // the right stay-open handler while an entry exists at its index, and the switching
            // one otherwise.
            if(this.mode > 0 && slot == 0) {
               return STAY_OPEN_LEFT;
            }

            if(slot == 7) {
               if(index < this.state.getEntries().size()) {
                  return STAY_OPEN_RIGHT;
               }

               return SWITCH_RIGHT;
            }

            if(slot == 8) {
               return EMPTY;
            }

            if(index < 0) {
               return NONE;
            }
         } else if(this.mode == 7) {
            return EMPTY;
         }

         if(index < this.state.getEntries().size()) {
            // A null entry is reported as NONE, as is any index at or past the end of the entries.
            return (PacketHandler)Objects.firstNonNull((PacketHandler)this.state.getEntries().get(index), NONE);
         }
      } catch (WrappedReportException e) {
         throw wrapException(e);
      }

      return NONE;
   }

   public List getSlots() {
      List slots = Lists.newArrayList();
      int[] shared = getSharedArray();
      int slot = 0;

      do {
         slots.add(this.getSlot(slot));
         // Without a shared array this collects slots 0 through 8, nine handlers in all.
         ++slot;
      } while(slot <= 8 || shared != null);

      return slots;
   }

   public PacketHandler getCurrent() {
      // The index starts at -1, which at mode 0 gives a negative entry index and so NONE.
      return this.getSlot(this.currentIndex);
   }

   public EntryList getState() {
      return this.state;
   }

   public void setCurrent(int index) {
      int[] shared = getSharedArray();
      PacketHandler slot = this.getSlot(index);

      try {
         // NONE slots cannot be selected and leave the index unchanged.
         if(slot == NONE) {
            return;
         }

         // Selecting the current slot again activates it instead of moving the index
         if(shared == null && this.currentIndex == index && slot.isActive()) {
            slot.onPacket(this);
            return;
         }
      } catch (WrappedReportException e) {
         throw wrapException(e);
      }

      this.currentIndex = index;
   }

   public void notifyChanged() {
      this.owner.accept(this);
   }

   public int getIndex() {
      return this.currentIndex;
   }

   public void setState(EntryList entries) {
      // The snapshot is taken before the swap, so the history records the view being left.
      this.history.add(this.snapshot());
      this.state = entries;
      this.currentIndex = -1;
      this.mode = 0;
   }

   public SlotSnapshot snapshot() {
      return new SlotSnapshot(this.state, this.getSlots(), this.currentIndex);
   }

   static void setMode(SlotHistory history, int mode) {
      history.mode = mode;
   }

   public static void setSharedArray(int[] array) {
      SlotHistory.sharedArray = array;
   }

   public static int[] getSharedArray() {
      return sharedArray;
   }

   private static WrappedReportException wrapException(WrappedReportException wantedType) {
      return wantedType;
   }

}
