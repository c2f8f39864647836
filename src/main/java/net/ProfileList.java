/*
 * A JSON-file-backed store of game profiles, keyed by the string form of each profile's UUID.
 * Entries read from JSON are wrapped as ProfileHolder. The profile names can be listed, or one
 * profile can be looked up by name regardless of case. Both of those walks go through the entry
 * map's values in iteration order.
 */
package net;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class ProfileList extends JsonFileStore {

   public ProfileList(File file) {
      super(file);
   }

   @Override
   protected BaseProfile createEntry(JsonObject object) {
      return new ProfileHolder(object);
   }

   /**
    * The profile is handed to the base store as a plain Object; matching is up to containsKey.
    */
   public boolean contains(GameProfile profile) {
      return this.containsKey((Object)profile);
   }

   @Override
   public String[] getKeys() {
      String[] table = PlayerList.getStrings();
      // The array is sized to the entry count up front, so each entry fills one slot in iteration
      // order.
      String[] names = new String[this.getEntries().size()];
      int index = 0;
      Iterator iterator = this.getEntries().values().iterator();
      // without the table the first entry is taken unchecked and an exhausted iterator ends in a failing cast
      boolean checkNext = table != null;

      while(true) {
         Object next;
         if(checkNext && !iterator.hasNext()) {
            if(table != null) {
               return names;
            }
            next = names;
         } else {
            next = iterator.next();
         }
         ProfileHolder entry = (ProfileHolder)next;
         names[index++] = ((GameProfile)entry.getProfile()).getName();
         checkNext = true;
      }
   }

   protected String getKey(GameProfile profile) {
      // The key is the UUID string and not the name, so two entries with the same name can
      // coexist.
      return profile.getId().toString();
   }

   public GameProfile getProfileByName(String name) {
      String[] strings = PlayerList.getStrings();
      Iterator iterator = this.getEntries().values().iterator();
      // without the table the first entry is taken before hasNext is checked
      boolean checkNext = strings != null;

      while(true) {
         if(checkNext && !iterator.hasNext()) {
            return null;
         }
         ProfileHolder entry = (ProfileHolder)iterator.next();
         // The comparison ignores case and returns the first match found; null means no entry
         // matched.
         if(name.equalsIgnoreCase(((GameProfile)entry.getProfile()).getName())) {
            return (GameProfile)entry.getProfile();
         }
         checkNext = true;
      }
   }

   @Override
   protected String keyOf(Object value) {
      // Any value that is not a GameProfile fails this cast with ClassCastException.
      return this.getKey((GameProfile)value);
   }
}
