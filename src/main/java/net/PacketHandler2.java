/*
 * Routes a connection's first handshake packet. A status request switches the session to the
 * status codec and hands it to a close handler. A login request is checked against protocol
 * version 47 and the crypto state from LoginHandler2 before a LoginHandler2 takes over. A
 * rejection sends a message from the static table to the client, then closes the channel with that
 * message.
 */
package net;

public class PacketHandler2 implements PacketVisitor2 {
   private final Server connection;
   private final Connection2 session;
   /**
    * Filled once by the static block: entry 0 prefixes the unsupported-payload error, and entries
    * 1 and 2 are the login rejection texts.
    */
   private static final String[] messages;

   static {
      String[] decoded = new String[3];
      int index = 0;
      String encoded = "";
      int encodedLength = "".length();
      char chunkLength = '\u0012';
      int position = -1;
      // each chunk is prefixed by its length and xor-masked with a rotating key
      while (true) {
         position++;
         // Each pass copies one chunk, unmasks it and stores it, then reads the next chunk's
         // length from the character right after it.
         char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
         for (int pos = 0; pos < chars.length; pos++) {
            int mask;
            switch (pos % 7) {
               case 0:
                  mask = 88;
                  break;
               case 1:
                  mask = 104;
                  break;
               case 2:
                  mask = 43;
                  break;
               case 3:
                  mask = 67;
                  break;
               case 4:
                  mask = 123;
                  break;
               case 5:
                  mask = 6;
                  break;
               default:
                  mask = 51;
                  break;
            }
            // Each character is XORed with 90 combined with one of seven masks, chosen by its
            // position in the chunk modulo 7.
            chars[pos] = (char) (chars[pos] ^ (90 ^ mask));
         }
         decoded[index++] = new String(chars).intern();
         if ((position += chunkLength) < encodedLength) {
            chunkLength = encoded.charAt(position);
            continue;
         }
         break;
      }
      messages = decoded;
   }

   public PacketHandler2(Server connection, Connection2 session) {
      this.connection = connection;
      this.session = session;
   }

   @Override
   public void visit(ContainerPacket packet) {
      // A null result decides both which newer versions are rejected and whether the login branch
      // returns.
      int[] cryptoState = LoginHandler2.getCryptoState();

      switch (packet.getPayload()) {
         case STATUS:
            this.session.setConnectionState(Codec.STATUS);
            this.session.setNetHandler(new CloseHandler(this.connection, this.session));
            break;
         case LOGIN:
            this.session.setConnectionState(Codec.LOGIN);
            // protocol version sent by the client
            int version = packet.getId();
            // Version 48 with null crypto state gets message 1, version 46 gets message 2 in every
            // case, and version 47 always reaches the else branch.
            if (cryptoState == null && version > 47) {
               ResourceName message = new ResourceName(messages[1]);
               // The packet is sent before closeChannel so the client can receive the reason.
               this.session.sendPacket(new PayloadHolder(message));
               this.session.closeChannel(message);
               return;
            } else if (version < 47) {
               ResourceName message = new ResourceName(messages[2]);
               this.session.sendPacket(new PayloadHolder(message));
               this.session.closeChannel(message);
               return;
            } else {
               this.session.setNetHandler(new LoginHandler2(this.connection, this.session));
               if (cryptoState == null) {
                  return;
               }
            }

         default:
            throw new UnsupportedOperationException(messages[0] + packet.getPayload());
      }
   }

   @Override
   public void handle(Element component) {
   }

}
