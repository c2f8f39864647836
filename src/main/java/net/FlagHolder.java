package net;

import java.util.concurrent.Callable;

class FlagHolder implements Callable {
   private final Biome value;

   FlagHolder(Biome value) {
      this.value = value;
   }

   public String describe() throws Exception {
      return String.valueOf(this.value);
   }

   @Override
   public Object call() throws Exception {
      return this.describe();
   }
}
