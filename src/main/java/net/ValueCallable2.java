/*
 * Callable that, when called, returns GlStateHelper's capability log; the stored client is never
 * read.
 */
package net;

import java.util.concurrent.Callable;

class ValueCallable2 implements Callable {
   final Minecraft2 client;

   ValueCallable2(Minecraft2 client) {
      this.client = client;
   }

   public String getValue() {
      return GlStateHelper.getCapabilityLog();
   }

   public Object call() throws Exception {
      return this.getValue();
   }
}
