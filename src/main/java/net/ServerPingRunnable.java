/*
 * Pings one server entry by handing its data to the owner's pinger. On failure it marks the entry
 * with ping -1 and a dark red message from the messages table: index 1 for an unknown host and 0
 * for any other exception. The static block fills that two-entry table once at class load.
 */
package net;

import java.net.UnknownHostException;

class ServerPingRunnable implements Runnable {
   final ServerInfo server;
   private static final String[] messages;

   ServerPingRunnable(ServerInfo serverInfo) {
      this.server = serverInfo;
   }

   @Override
   public void run() {
      try {
         ServerInfo.getOwner(this.server).getServerPinger().connect2(ServerInfo.getServerData(this.server));
      } catch (UnknownHostException e) {
         ServerInfo.getServerData(this.server).ping = -1L;
         ServerInfo.getServerData(this.server).description = ChatFormat.DARK_RED + messages[1];
      } catch (Exception e) {
         ServerInfo.getServerData(this.server).ping = -1L;
         ServerInfo.getServerData(this.server).description = ChatFormat.DARK_RED + messages[0];
      }

   }

   static {
      String[] shigeki = new String[2];
      int count = 0;
      String segakure = "";
      int orochimaru = segakure.length();
      // kabuto is the length of the next segment. The first is 24, and each later length is read
      // from the char right after a segment.
      char kabuto = 24;
      int tayuya = -1;

      while(true) {
         ++tayuya;
         char[] leaf = segakure.substring(tayuya, tayuya + kabuto).toCharArray();
         int gaara = leaf.length;
         int kakashi = 0;
         int iruka = 59;

         while(gaara > kakashi) {
            int mask;
            switch (kakashi % 7) {
               case 0:
                  mask = 107;
                  break;
               case 1:
                  mask = 33;
                  break;
               case 2:
                  mask = 88;
                  break;
               case 3:
                  mask = 91;
                  break;
               case 4:
                  mask = 26;
                  break;
               case 5:
                  mask = 45;
                  break;
               default:
                  mask = 95;
                  break;
            }

            // Each char is XORed with 59 ^ a mask that cycles through seven values.
            leaf[kakashi] = (char)(leaf[kakashi] ^ (iruka ^ mask));
            ++kakashi;
         }

         shigeki[count++] = (new String(leaf)).intern();
         // Example: the first segment covers chars 0-23 and tayuya becomes 24. The next length
         // comes from char 24, and the ++ at the loop top starts the next segment at 25.
         if ((tayuya += kabuto) >= orochimaru) {
            break;
         }

         kabuto = segakure.charAt(tayuya);
      }

      messages = shigeki;
   }
}
