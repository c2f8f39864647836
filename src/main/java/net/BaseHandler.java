/*
 * Base packet codec carrying a fixed level and Codec config; readFrom and writeTo throw
 * UnsupportedOperationException unless a subclass overrides them, while handle does nothing by
 * default.
 */
package net;

import java.io.IOException;

public abstract class BaseHandler implements PacketCodec {
   private final int level;
   private final Codec config;

   public BaseHandler(int level, Codec config) {
      this.level = level;
      this.config = config;
   }

   public int getLevel() {
      return this.level;
   }

   public Codec getConfig() {
      return this.config;
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      throw new UnsupportedOperationException();
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      throw new UnsupportedOperationException();
   }

   @Override
   public void handle(Listener4 chain) {
   }
}
