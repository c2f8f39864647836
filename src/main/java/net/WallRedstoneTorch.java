/*
 * A variant of OptionKeysAlt that reports itself as wall-mounted, inheriting all other behaviour.
 */
package net;

public class WallRedstoneTorch extends OptionKeysAlt {

   @Override
   public boolean isWallMounted() {
      return true;
   }
}
