package net;

import java.util.concurrent.Callable;

/**
 * Wraps a Biome as a Callable whose result is String.valueOf of that biome, so a null biome yields
 * the text "null".
 */
class ToStringTask2 implements Callable {
   private final Biome value;

   ToStringTask2(Biome value) {
      this.value = value;
   }

   public String toText() throws Exception {
      return String.valueOf(this.value);
   }

   @Override
   public Object call() throws Exception {
      return this.toText();
   }
}
