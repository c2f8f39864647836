/*
 * Keeps one RenderGroup per player name in a lazily created HashMap and renders a player's group
 * on request. The first lookup of a name stores an empty group and starts a UrlDownloader for that
 * name with a ProfileFetchCallback; store later replaces the entry. lookup and store synchronize
 * on the class, so only one of them touches the map at a time.
 */
package net;

import java.util.HashMap;
import java.util.Map;

public class TextureCache2 {
   private static Map cache;
   private static final String[] URL_PARTS;

   // decodes the packed string table
   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      int chunkLength = 4;
      int offset = -1;

      while (true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for (int j = 0; j < chars.length; ++j) {
            int mask;
            switch (j % 7) {
            case 0:
               mask = 122;
               break;
            case 1:
               mask = 122;
               break;
            case 2:
               mask = 45;
               break;
            case 3:
               mask = 106;
               break;
            case 4:
               mask = 23;
               break;
            case 5:
               mask = 89;
               break;
            default:
               mask = 42;
            }

            chars[j] = (char) (chars[j] ^ (124 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }

         break;
      }

      URL_PARTS = decoded;
      cache = null;
   }

   public static void render(HumanoidModel model, AbstractPlayer player, float partialTicks, float scale) {
      int mode = NotificationLevel.getMode();
      RenderGroup group = lookup(player);
      if (mode != 0 && group == null) {
         return;
      }

      // With state 0, lookup returns null only for a null name; otherwise it returns the cached or
      // newly created group.
      group.renderChildren(model, player, partialTicks, scale);
   }

   public static synchronized RenderGroup lookup(AbstractPlayer player) {
      int state = NotificationLevel.getState();
      String name = player.getPlayerName();
      Object found;
      if (state != 0) {
         found = name;
      } else {
         if (name == null) {
            return null;
         }

         found = entries().get(name);
      }

      RenderGroup group = (RenderGroup) found;
      if (state != 0) {
         return group;
      }

      // The empty group is stored before the download starts, so a repeated lookup of the same
      // name finds it and starts no second download.
      if (group == null) {
         group = new RenderGroup();
         entries().put(name, group);
         ProfileFetchCallback callback = new ProfileFetchCallback(name);
         String[] parts = URL_PARTS;
         // The address is URL_PARTS[1], then the player name, then URL_PARTS[0].
         String url = new StringBuilder(parts[1]).append(name).append(parts[0]).toString();
         new UrlDownloader(url, callback).start();
      }

      return group;
   }

   public static synchronized void store(String name, RenderGroup group) {
      entries().put(name, group);
   }

   private static Map entries() {
      int state = NotificationLevel.getState();
      Map map = cache;
      if (state != 0) {
         return map;
      }

      // The map is created on first use when the state is 0.
      if (map == null) {
         cache = new HashMap<>();
      }

      return cache;
   }
}
