/*
 * Status effect that always reports itself as instant, with a tick test that depends on
 * CheckFlags.getValue.
 */
package net;

public class RangeCheck extends StatusEffect {
   public RangeCheck(int i, ResourceKey2 s, boolean flag, int i1) {
      super(i, s, flag, i1);
   }

   @Override
   public boolean isInstant() {
      return true;
   }

   @Override
   public boolean isTickDue(int i, int i1) {
      int mode = CheckFlags.getValue();
      // With mode 0 only odd i is due; otherwise any i of 1 or more is due.
      if (mode == 0) {
         return (i & 1) != 0;
      }
      return i >= 1;
   }
}
