/*
 * Holds a host and port pair under the names name and count. parse builds an instance from an
 * address string.
 */
package net;

public class NamedCount {
   private final String host;
   private final int port;

   protected NamedCount(String host, int port) {
      this.host = host;
      this.port = port;
   }

   public String getName() {
      return this.host;
   }

   public int getCount() {
      return this.port;
   }

   /**
    * Splitting the address is left to ServerAddress.parse; its host becomes the name and its port
    * the count.
    */
   public static NamedCount parse(String address) {
      ServerAddress parsed = ServerAddress.parse(address);
      return new NamedCount(parsed.getHost(), parsed.getPort());
   }
}
