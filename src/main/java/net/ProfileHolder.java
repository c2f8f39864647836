/*
 * A DatedEntry keyed by a GameProfile, with the creation date, creator, expiry and reason passed
 * to the superclass. writeToJson stores the profile's id and name before the superclass fields.
 * fromJson rebuilds the profile from the same JSON, and any missing key or unparseable UUID leaves
 * the entry without a profile.
 */
package net;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.UUID;

public class ProfileHolder extends DatedEntry
{
   private static final String[] profileKeys;

   public ProfileHolder(GameProfile profile)
   {
      // With only a profile, every dated field is null.
      this(profile, null, null, null, null);
   }

   public ProfileHolder(GameProfile profile, Date created, String creator, Date expires, String reason)
   {
      super(profile, created, creator, expires, reason);
   }

   public ProfileHolder(JsonObject obj)
   {
      // fromJson runs before the superclass constructor, so it must be static and may hand it
      // null.
      super(fromJson(obj), obj);
   }

   @Override
   protected void writeToJson(JsonObject obj)
   {
      String[] strings = PlayerList.getStrings();

      // A null profile writes nothing, not even the superclass fields.
      if (this.getProfile() != null)
      {
         // A null id is written as an empty string. Reading that back fails UUID parsing, so the
         // round trip yields a null profile.
         obj.addProperty(profileKeys[3], ((GameProfile)this.getProfile()).getId() == null ? "" : ((GameProfile)this.getProfile()).getId().toString());
         obj.addProperty(profileKeys[2], ((GameProfile)this.getProfile()).getName());
         super.writeToJson(obj);
      }
   }

   private static GameProfile fromJson(JsonObject json)
   {
      String[] strings = PlayerList.getStrings();

      // Presence is tested on profileKeys[0] and profileKeys[1], while the values are read from
      // profileKeys[3] and profileKeys[2].
      if (json.has(profileKeys[0]))
      {
         if (json.has(profileKeys[1]))
         {
            String s = json.get(profileKeys[3]).getAsString();
            UUID uuid;

            try
            {
               uuid = UUID.fromString(s);
            }
            catch (Throwable ex)
            {
               // UUID.fromString throws IllegalArgumentException on bad text; that case is caught
               // here and gives null instead of failing the load.
               return null;
            }

            return new GameProfile(uuid, json.get(profileKeys[2]).getAsString());
         }
      }

      return null;
   }

   static
   {
      // Decodes the string table, which is stored in two encoded parts
      String[] decoded = new String[4];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      int partLength = 4;
      int index = -1;
      // Each pass reads 4-character segments; only the mask changes, to 91, for the second pass.
      int mask = 95;
      boolean secondPart = false;

      while (true)
      {
         char[] chars = data.substring(++index, index + partLength).toCharArray();

         for (int pos = 0; pos < chars.length; ++pos)
         {
            int key;

            switch (pos % 7)
            {
               case 0:
                  key = 27;
                  break;
               case 1:
                  key = 65;
                  break;
               case 2:
                  key = 103;
                  break;
               case 3:
                  key = 30;
                  break;
               case 4:
                  key = 44;
                  break;
               case 5:
                  key = 57;
                  break;
               default:
                  key = 120;
                  break;
            }

            chars[pos] = (char)(chars[pos] ^ (mask ^ key));
         }

         decoded[count++] = (new String(chars)).intern();

         if ((index += partLength) < dataLength)
         {
            partLength = data.charAt(index);
            continue;
         }

         if (secondPart)
         {
            break;
         }

         data = "";
         dataLength = "".length();
         partLength = 4;
         index = -1;
         mask = 91;
         secondPart = true;
      }

      profileKeys = decoded;
   }
}
