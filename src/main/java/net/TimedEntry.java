/*
 * Comparable wrapper that forwards queries to a ServerEntry; several getters return a field other
 * than the one their name suggests. compareTo casts its argument and orders entries through
 * compareByTimeThenName.
 */
package net;

public class TimedEntry implements Comparable {
   private ServerEntry data;

   public TimedEntry(ServerEntry data) {
      this.data = data;
   }

   public int getPriority() {
      return this.data.getType().getId();
   }

   public String getName() {
      return this.data.getName();
   }

   /**
    * Returns the read-only state, while isEnabled below returns the hidden state.
    */
   public boolean isHidden() {
      return this.data.isReadOnly();
   }

   public boolean isLocked() {
      return this.data.isLocked();
   }

   public boolean isEnabled() {
      return this.data.isHidden();
   }

   public String getTitle() {
      return this.data.getPath();
   }

   public long getTime() {
      return this.data.getModified();
   }

   public int compareData(final ServerEntry other) {
      return this.data.compareByModified(other);
   }

   public long getSize() {
      return this.data.getSize();
   }

   // Newer entries first, then by name.
   public int compareByTimeThenName(TimedEntry other) {
      int flag = GuiScreen2.checkInitFlag();
      // Three-way comparison of modification times: 100 against 200 gives -1, and equal times give
      // 0.
      int order = this.data.getModified() < other.getTime() ? -1 : (this.data.getModified() == other.getTime() ? 0 : 1);
      if (flag != 0) {
         if (order < 0) {
            return 1;
         }

         order = this.data.getModified() < other.getTime() ? -1 : (this.data.getModified() == other.getTime() ? 0 : 1);
      }

      // When this entry is newer (order 1) it sorts first by returning -1.
      if (order > 0) {
         return -1;
      }

      // Reached for equal times, and by any order that no branch above has turned into a result.
      return this.data.getName().compareTo(other.getName());
   }

   @Override
   public int compareTo(Object other) {
      // The cast means comparing with anything but a TimedEntry throws ClassCastException.
      return this.compareByTimeThenName((TimedEntry)other);
   }
}
