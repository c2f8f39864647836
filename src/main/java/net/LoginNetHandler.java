/*
 * A player list for a LanServer that gives special handling to the player whose name equals the
 * server's tag. On save, that player's entity data is written into a fresh CompoundTag, which
 * getStats then returns. A login under that name is refused with kickMessage while a player of
 * that name is already listed. Both behaviours apply only when LanServer.getState() returns keys.
 * getServer is overridden so that base-class callers also get the server through the LanServer
 * cast.
 */
package net;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;

public class LoginNetHandler extends PlayerList {

   private CompoundTag connectionHandler2;
   private static final String kickMessage;

   public LoginNetHandler(LanServer server) {
      super(server);
      this.setViewDistance(10);
   }

   @Override
   protected void savePlayerData(RemotePlayer player) {
      int[] guardKeys = LanServer.getState();
      // without guard keys nothing is saved
      if(guardKeys == null) {
         return;
      }

      // The comparison here is case-sensitive, while allowUserToConnect ignores case. Each save
      // replaces the previous snapshot instead of adding to it.
      if(player.getUsername().equals(this.getServer2().getTag())) {
         this.connectionHandler2 = new CompoundTag();
         player.writeEntityToNBT(this.connectionHandler2);
      }

      // The normal save still runs for every player, including the tagged one.
      super.savePlayerData(player);
   }

   @Override
   public String allowUserToConnect(SocketAddress socketAddress, GameProfile profile) {
      int[] guardKeys = LanServer.getState();
      // All three conditions must hold: the name matches the tag ignoring case, keys are present,
      // and a player with that name is already listed. Any other case falls through to the
      // superclass decision.
      if(profile.getName().equalsIgnoreCase(this.getServer2().getTag()) && guardKeys != null && this.getPlayerByName(profile.getName()) != null) {
         return kickMessage;
      } else {
         return super.allowUserToConnect(socketAddress, profile);
      }
   }

   public LanServer getServer2() {
      return (LanServer)super.getServer();
   }

   @Override
   public CompoundTag getStats() {
      // This is null until the tagged player has been saved at least once while keys were present.
      return this.connectionHandler2;
   }

   @Override
   public Server getServer() {
      return this.getServer2();
   }

   static {
      // kickMessage is built once, at class load. Each character is XORed with key 51 combined
      // with one of seven masks, chosen by index modulo 7.
      char[] chars = "".toCharArray();
      int key = 51;
      int index = 0;
      while(true) {
         if(chars.length <= index) {
            break;
         }

         char mask;
         switch(index % 7) {
         case 0:
            mask = 33;
            break;
         case 1:
            mask = 96;
            break;
         case 2:
            mask = 5;
            break;
         case 3:
            mask = 'y';
            break;
         case 4:
            mask = '`';
            break;
         case 5:
            mask = 5;
            break;
         default:
            mask = 7;
         }

         chars[index] = (char)(chars[index] ^ (key ^ mask));
         ++index;
      }

      kickMessage = new String(chars).intern();
   }
}
