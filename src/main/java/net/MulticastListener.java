package net;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public class MulticastListener extends Thread {
   private final ConnectionRegistry listener;
   private final InetAddress group;
   private final MulticastSocket socket;
   private static final String[] strings;
   static final int PORT = 4445;

   public MulticastListener(ConnectionRegistry registry) throws IOException {
      super(strings[3] + LanDiscovery.getThreadCounter().incrementAndGet());
      this.listener = registry;
      this.setDaemon(true);
      this.socket = new MulticastSocket(PORT);
      this.group = getGroup();
      this.socket.setSoTimeout(5000);
      this.socket.joinGroup(this.group);
   }

   // the group that the listener joins and the LAN world's announcements go to
   static InetAddress getGroup() throws IOException {
      return InetAddress.getByName(strings[1]);
   }

   @Override
   public void run() {
      boolean flag = ConnectionInfo.isFlagSet();
      byte[] buffer = new byte[1024];
      boolean receiveNow = flag;

      while(receiveNow || !this.isInterrupted()) {
         receiveNow = false;
         DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

         try {
            this.socket.receive(packet);
         } catch (SocketTimeoutException e) {
            continue;
         } catch (IOException e) {
            LanDiscovery.getLogger().error(strings[2], (Throwable)e);
            if (!flag) {
               break;
            }
         }

         String message = new String(packet.getData(), packet.getOffset(), packet.getLength());
         LanDiscovery.getLogger().debug(packet.getAddress() + strings[0] + message);
         this.listener.register(message, packet.getAddress());
      }

      try {
         this.socket.leaveGroup(this.group);
      } catch (IOException e) {
      }

      this.socket.close();
   }

   // Decodes the encrypted string table.
   static {
      String[] decoded = new String[4];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0002';
      int pos = -1;

      outer:
      while (true) {
         int key = 106;
         pos++;
         String chunk = data.substring(pos, pos + chunkLength);
         int mode = -1;

         while (true) {
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;

            while (true) {
               if (charCount <= index) {
                  String value = new String(chars).intern();
                  switch (mode) {
                     case 0:
                        decoded[count++] = value;
                        if ((pos += chunkLength) < dataLength) {
                           chunkLength = data.charAt(pos);
                           break;
                        }

                        strings = decoded;
                        break outer;
                     default:
                        decoded[count++] = value;
                        if ((pos += chunkLength) < dataLength) {
                           chunkLength = data.charAt(pos);
                           continue outer;
                        }

                        data = "";
                        dataLength = "".length();
                        chunkLength = '\u0014';
                        pos = -1;
                        break;
                  }

                  key = 3;
                  pos++;
                  chunk = data.substring(pos, pos + chunkLength);
                  mode = 0;
                  break;
               }

               int mask;
               switch (index % 7) {
                  case 0:
                     mask = 16;
                     break;
                  case 1:
                     mask = 58;
                     break;
                  case 2:
                     mask = 43;
                     break;
                  case 3:
                     mask = 3;
                     break;
                  case 4:
                     mask = 34;
                     break;
                  case 5:
                     mask = 41;
                     break;
                  default:
                     mask = 53;
                     break;
               }

               chars[index] = (char) (chars[index] ^ (key ^ mask));
               index++;
            }
         }
      }
   }
}
