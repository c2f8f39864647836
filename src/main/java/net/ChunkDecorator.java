/*
 * Abstract decoration step run with a Random and coordinates; its block state starts as the
 * default block's default state.
 */
package net;

import java.util.Random;

public abstract class ChunkDecorator {
   protected BlockState settings = Blocks3.defaultBlock.getDefaultState();

   public abstract void decorate(Random random, int x, int y, int z, boolean flag);

   public BlockState getSettings() {
      return this.settings;
   }
}
