/*
 * Fixed-capacity int stack over an array sized at construction. Alongside its size it tracks a
 * flushedCount that only grows until clear. push and pushAll append at size, set writes at any
 * index, and setSize moves the top without touching the data.
 */
package net;

public class IntArrayStack {
   private int[] data = null;
   private int size = 0;
   /**
    * Works as a high-water mark: it is raised to size after pushes and to the index after set, and
    * only clear lowers it.
    */
   private int flushedCount = 0;

   public IntArrayStack(int i) {
      this.data = new int[i];
   }

   public void push(int i) {
      // The array never grows, so pushing past the constructor's capacity throws
      // ArrayIndexOutOfBoundsException.
      this.data[this.size] = i;
      ++this.size;
      if(this.flushedCount < this.size) {
         this.flushedCount = this.size;
      }

   }

   public void set(int i, int j) {
      this.data[i] = j;
      if(this.flushedCount < i) {
         this.flushedCount = i;
      }

   }

   public void setSize(int i) {
      this.size = i;
   }

   public void pushAll(int[] aint) {
      int i = 0;

      for(int j = aint.length; i < j; ++i) {
         this.data[this.size] = aint[i];
         ++this.size;
      }

      if(this.flushedCount < this.size) {
         this.flushedCount = this.size;
      }

   }

   public int get(int i) {
      return this.data[i];
   }

   public int[] getData() {
      // Returns the backing array itself, including slots beyond size that hold values from
      // earlier pushes.
      return this.data;
   }

   public void clear() {
      // Only the counters reset; old values stay in data.
      this.size = 0;
      this.flushedCount = 0;
   }

   public int getFlushedCount() {
      return this.flushedCount;
   }

   public int size() {
      return this.size;
   }
}
