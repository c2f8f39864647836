package net;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GameEnvironment {
  private static final Logger logger;
  public static final File workDir;
  public static final File dataDir;
  public static final File cacheDir;
  public static final File tempDir;

  private static void lookupProfiles(Server server, Collection names, ProfileLookupCallback callback) {
      String[] check = PlayerList.getStrings();
      String[] filtered = (String[]) Iterators.toArray(Iterators.filter(names.iterator(), new NonEmptyStringPredicate()), String.class);
      if (check == null || server.isOnlineMode()) {
         server.getProfileRepository().findProfilesByNames(filtered, Agent.MINECRAFT, callback);
         if (check != null) {
            return;
         }
      }

      // offline: derive the UUID from the name
      int index = 0;
      boolean checkBounds = check != null;

      while(true) {
         if (checkBounds) {
            if (index >= filtered.length) {
               break;
            }

            checkBounds = false;
         } else {
            String name = filtered[index];
            UUID uuid = LivingEntity2.getUuid(new GameProfile(null, name));
            callback.onProfileLookupSucceeded(new GameProfile(uuid, name));
            ++index;
            checkBounds = true;
         }
      }
   }

  public static String lookupUuid(String username) {
      boolean check = PlayerList.getStrings() != null;
      if (!check || TextUtil.isEmpty(username) || username.length() > 16)
         return username;
      Server server = Server.getInstance();
      // try the user cache first
      GameProfile profile = server.getUserCache().getProfile(username);
      if (profile != null && profile.getId() != null)
         return profile.getId().toString();
      // otherwise ask the profile repository
      if (server.isOnlineMode()) {
         List list = Lists.newArrayList();
         ProfileLookupCollector collector = new ProfileLookupCollector(server, list);
         lookupProfiles(server, Lists.newArrayList(username), collector);
         if (list.size() <= 0)
            return "";
         UUID id = ((GameProfile) list.get(0)).getId();
         if (id == null)
            return "";
         return id.toString();
      } else {
         profile = new GameProfile(null, username);
         profile = new GameProfile(LivingEntity2.getUuid(profile), username);
         return profile.getId().toString();
      }
   }

  static Logger getLogger() {
      return logger;
   }

  // decodes the packed string table holding the file paths
  static {
      String[] decoded = new String[4];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = '\u0007';
      int pos = -1;
      outer:
      while (true) {
         int key = 14;
         pos++;
         String part = packed.substring(pos, pos + partLength);
         int stage = -1;
         while (true) {
            char[] chars = part.toCharArray();
            for (int j = 0; j < chars.length; j++) {
               int mask;
               switch (j % 7) {
               case 0:
                  mask = 51;
                  break;
               case 1:
                  mask = 121;
                  break;
               case 2:
                  mask = 85;
                  break;
               case 3:
                  mask = 50;
                  break;
               case 4:
                  mask = 118;
                  break;
               case 5:
                  mask = 48;
                  break;
               default:
                  mask = 119;
                  break;
               }
               chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            String value = new String(chars).intern();
            switch (stage) {
            case 0:
               decoded[count++] = value;
               if ((pos += partLength) < packedLength) {
                  partLength = packed.charAt(pos);
                  break;
               }
               break outer;
            default:
               decoded[count++] = value;
               if ((pos += partLength) < packedLength) {
                  partLength = packed.charAt(pos);
                  continue outer;
               }
               packed = "";
               packedLength = "".length();
               partLength = '\u000e';
               pos = -1;
               break;
            }
            key = 123;
            pos++;
            part = packed.substring(pos, pos + partLength);
            stage = 0;
         }
      }
      logger = LogManager.getLogger();
      workDir = new File(decoded[2]);
      dataDir = new File(decoded[1]);
      cacheDir = new File(decoded[0]);
      tempDir = new File(decoded[3]);
  }
}
