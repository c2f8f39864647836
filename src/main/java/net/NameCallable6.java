/*
 * A Callable that returns whatever Minecraft2.describe produces for the instance given at
 * construction, computed again on every call.
 */
package net;

import java.util.concurrent.Callable;

class NameCallable6 implements Callable {
   final Minecraft2 owner;

   NameCallable6(Minecraft2 owner) {
      this.owner = owner;
   }

   public String computeName() throws Exception {
      return Minecraft2.describe(this.owner);
   }

   @Override
   public Object call() throws Exception {
      return this.computeName();
   }
}
