/*
 * Holds a mode number and an optional list of values, and tests a record's hash value against the
 * mode and its weight against that list through ArrayMatchUtil.containsInt. The mode is set only
 * by a constructor; only addValue grows the list afterward.
 */
package net;

public class ValueMatcher {
   private int mode = -1;
   private int[] values = null;

   public ValueMatcher(int mode) {
      this.mode = mode;
   }

   public ValueMatcher(int mode, int value) {
      this.mode = mode;
      // A value outside 0..15 leaves values null, so later addValue calls do nothing.
      if (value >= 0 && value <= 15) {
         this.values = new int[]{value};
      }

   }

   public ValueMatcher(int mode, int[] values) {
      this.mode = mode;
      this.values = values;
   }

   public int getMode() {
      return this.mode;
   }

   public int[] getValues() {
      return this.values;
   }

   public boolean matches(AbstractRecord nanitetype) {
      if (nanitetype.getHashValue() == this.mode) {
         int weight = nanitetype.getWeight();
         return ArrayMatchUtil.containsInt(weight, this.values);
      } else {
         return false;
      }
   }

   public boolean matchesAny(int key, int weight) {
      return key == this.mode && ArrayMatchUtil.containsInt(weight, this.values);
   }

   // Appends the value (0..15) unless it is already present; does nothing while no values are set.
   public void addValue(int value) {
      if (this.values != null) {
         if (value < 0 || value > 15) {
            return;
         }

         int index = 0;

         // The loop stops once a slot equals value: with {3,5}, adding 5 stops at index 1, while
         // adding 7 reaches index 2 and appends.
         for(boolean searching = true; searching; ++index) {
            if (index >= this.values.length) {
               this.values = ArrayUtils2.append(this.values, value);
               return;
            }

            searching = this.values[index] != value;
         }
      }

   }

   public String toString() {
      return this.mode + ":" + ArrayUtils2.toString(this.values);
   }
}
