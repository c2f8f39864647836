/*
 * Block property variant whose isSolidBlock check always reports true.
 */
package net;

public class SolidBlock2 extends BlockProperty {
   @Override
   public boolean isSolidBlock() {
      return true;
   }
}
