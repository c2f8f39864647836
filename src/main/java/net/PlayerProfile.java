package net;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class PlayerProfile
extends BaseProfile {
   private static final String[] jsonKeys;
   private final int index;
   private final boolean active;

   public PlayerProfile(GameProfile profile, int index, boolean active) {
      super(profile);
      this.index = index;
      this.active = active;
   }

   public PlayerProfile(JsonObject root) {
      super(readProfile(root), root);
      this.index = root.has(jsonKeys[3]) ? root.get(jsonKeys[3]).getAsInt() : 0;
      this.active = root.has(jsonKeys[0]) && root.get(jsonKeys[0]).getAsBoolean();
   }

   public int getIndex() {
      return this.index;
   }

   public boolean isActive() {
      return this.active;
   }

   @Override
   protected void writeToJson(JsonObject data) {
      if (this.getProfile() == null) {
         return;
      }
      String string = jsonKeys[1];
      String string2 = ((GameProfile)this.getProfile()).getId() == null ? "" : ((GameProfile)this.getProfile()).getId().toString();
      data.addProperty(string, string2);
      data.addProperty(jsonKeys[6], ((GameProfile)this.getProfile()).getName());
      super.writeToJson(data);
      data.addProperty(jsonKeys[7], this.index);
      data.addProperty(jsonKeys[5], this.active);
   }

   private static GameProfile readProfile(JsonObject json) {
      if (!json.has(jsonKeys[2])) {
         return null;
      }
      if (!json.has(jsonKeys[4])) {
         return null;
      }
      String idText = json.get(jsonKeys[1]).getAsString();
      UUID id;
      try {
         id = UUID.fromString(idText);
      }
      catch (Throwable e) {
         return null;
      }
      return new GameProfile(id, json.get(jsonKeys[6]).getAsString());
   }

   static {
      String[] keys = new String[8];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = '\u0013';
      int offset = -1;
      outer:
      while (true) {
         int key = 15;
         offset++;
         String part = packed.substring(offset, offset + partLength);
         int stage = -1;
         while (true) {
            char[] chars = part.toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
               int mask;
               switch (pos % 7) {
                  case 0:
                     mask = 12;
                     break;
                  case 1:
                     mask = 52;
                     break;
                  case 2:
                     mask = 107;
                     break;
                  case 3:
                     mask = 9;
                     break;
                  case 4:
                     mask = 5;
                     break;
                  case 5:
                     mask = 105;
                     break;
                  default:
                     mask = 48;
                     break;
               }
               chars[pos] = (char)(chars[pos] ^ (key ^ mask));
            }
            String decoded = new String(chars).intern();
            switch (stage) {
               case 0:
                  keys[count++] = decoded;
                  if ((offset += partLength) < packedLength) {
                     partLength = packed.charAt(offset);
                     break;
                  }
                  jsonKeys = keys;
                  break outer;
               default:
                  keys[count++] = decoded;
                  if ((offset += partLength) < packedLength) {
                     partLength = packed.charAt(offset);
                     continue outer;
                  }
                  // switch to the second packed block
                  packed = "";
                  packedLength = "".length();
                  partLength = '\u0004';
                  offset = -1;
                  break;
            }
            key = 80;
            offset++;
            part = packed.substring(offset, offset + partLength);
            stage = 0;
         }
      }
   }
}
