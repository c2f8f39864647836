/*
 * A Guava predicate over WoodType: while WoodType.getStringKey() is null it accepts odd ordinals,
 * otherwise ordinals below 4.
 */
package net;

import com.google.common.base.Predicate;

class OddLayerFilter implements Predicate<WoodType> {

   public boolean isOddLayer(WoodType type) {
      String flag = WoodType.getStringKey();

      try {
         int ordinal = type.getOrdinal();
         if (flag == null) {
            // For example, ordinal 3 passes both tests; ordinal 5 passes only this one.
            return (ordinal & 1) != 0;
         }

         return ordinal >= 4 ? false : true;
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean apply(WoodType type) {
      return this.isOddLayer(type);
   }

   private static WrappedReportException rethrow(WrappedReportException e) {
      return e;
   }
}
