/*
 * Caches GameProfiles under a lower-case name and under their UUID, backed by a JSON file that is
 * read in the constructor and rewritten after every add and every name lookup. A name that is
 * missing or past its stored date is fetched again from the Server's profile repository and
 * re-added. recentProfiles keeps most recently used first, and save writes only the first 1000 of
 * it. The two maps and the list must change together: an add for a known UUID first removes that
 * UUID's old name key and list entry.
 */
package net;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public class ProfileCache2 {
   /**
    * Its pattern comes from the string decoded in the static initializer.
    */
   public static final SimpleDateFormat dateFormat;
   /**
    * Keys are names lower-cased with Locale.ROOT, so name lookups ignore case.
    */
   private final Map profilesByName;
   private final Map profilesByUuid;
   /**
    * Most recently used first; this order decides which entries save keeps, and load re-adds
    * entries in reverse to rebuild it.
    */
   private final LinkedList recentProfiles;
   private final Server profileService;
   protected final Gson gson;
   private final File file;
   private static final ParameterizedType listType;

   public ProfileCache2(Server profileService, File file) {
      this.profilesByName = Maps.newHashMap();
      this.profilesByUuid = Maps.newHashMap();
      this.recentProfiles = Lists.newLinkedList();
      this.profileService = profileService;
      this.file = file;
      GsonBuilder builder = new GsonBuilder();
      // Registered for ProfileToken and its subtypes so that the token list in the file can be
      // read and written.
      builder.registerTypeHierarchyAdapter(ProfileToken.class, new ProfileTokenAdapter(this, null));
      this.gson = builder.create();
      // Must follow gson creation because load parses with it; since load re-adds entries through
      // addWithExpiry, which saves, the file is rewritten during construction.
      this.load();
   }

   private static GameProfile lookupProfile(Server server, String name) {
      // A one-element array lets the callback hand its result back out of the lookup call.
      final GameProfile[] result = new GameProfile[1];
      ProfileLookupCallback callback = new ProfileResultCallback(result);
      server.getProfileRepository().findProfilesByNames(new String[]{name}, Agent.MINECRAFT, callback);
      // nothing found: derive a profile from the name alone
      if(!server.hasFailed() && result[0] == null) {
         // Runs only when the server reports no failure; the UUID is derived by
         // LivingEntity2.getUuid from an id-less profile, and the callback is invoked directly so
         // result[0] is filled the same way as a real hit.
         UUID uuid = LivingEntity2.getUuid(new GameProfile((UUID)null, name));
         GameProfile profile = new GameProfile(uuid, name);
         callback.onProfileLookupSucceeded(profile);
      }

      return result[0];
   }

   public void add(GameProfile profile) {
      this.addWithExpiry(profile, (Date)null);
   }

   private void addWithExpiry(GameProfile profile, Date expiry) {
      UUID id = profile.getId();
      // With no date given, the expiry is one month from now: Calendar field 2 is Calendar.MONTH.
      if(expiry == null) {
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(new Date());
         calendar.add(2, 1);
         expiry = calendar.getTime();
      }

      String lowerName = profile.getName().toLowerCase(Locale.ROOT);
      ProfileToken token = new ProfileToken(this, profile, expiry, null);
      // If this UUID is already cached, its old name key is dropped so a renamed profile leaves no
      // stale name entry, and the profile is removed from the list before being put at the front.
      if(this.profilesByUuid.containsKey(id)) {
         ProfileToken previous = (ProfileToken)this.profilesByUuid.get(id);
         this.profilesByName.remove(previous.getProfile().getName().toLowerCase(Locale.ROOT));
         this.recentProfiles.remove(profile);
      }

      this.profilesByName.put(profile.getName().toLowerCase(Locale.ROOT), token);
      this.profilesByUuid.put(id, token);
      this.recentProfiles.addFirst(profile);
      // Each add persists the whole cache.
      this.save();
   }

   public GameProfile getProfile(String name) {
      String lowerName = name.toLowerCase(Locale.ROOT);
      ProfileToken token = (ProfileToken)this.profilesByName.get(lowerName);
      // drop the entry once its date has passed
      if(token != null && (new Date()).getTime() >= ProfileToken.createdOf(token).getTime()) {
         this.profilesByUuid.remove(token.getProfile().getId());
         this.profilesByName.remove(token.getProfile().getName().toLowerCase(Locale.ROOT));
         this.recentProfiles.remove(token.getProfile());
         token = null;
      }

      if(token != null) {
         GameProfile profile = token.getProfile();
         // A hit moves the profile to the front of the recency list.
         this.recentProfiles.remove(profile);
         this.recentProfiles.addFirst(profile);
      } else {
         // The repository is asked with the lower-cased name; the re-read below finds the token
         // only if the returned profile's name lower-cases to the same key, otherwise null is
         // returned even though the profile was added.
         GameProfile profile = lookupProfile(this.profileService, lowerName);
         if(profile != null) {
            this.add(profile);
            token = (ProfileToken)this.profilesByName.get(lowerName);
         }
      }

      // Saves on every call, hits included, because the recency order has changed.
      this.save();

      return token == null?null:token.getProfile();
   }

   public String[] getNames() {
      // The names returned are the lower-case keys, in hash-map order.
      ArrayList names = Lists.newArrayList(this.profilesByName.keySet());
      return (String[])names.toArray(new String[names.size()]);
   }

   public GameProfile getProfileByUuid(UUID uuid) {
      // Unlike getProfile, this neither checks the expiry date nor changes recency.
      ProfileToken token = (ProfileToken)this.profilesByUuid.get(uuid);
      return token == null?null:token.getProfile();
   }

   /**
    * Looks up by UUID and, on a hit, moves the profile to the front of the recency list.
    */
   private ProfileToken getEntry(UUID uuid) {
      ProfileToken token = (ProfileToken)this.profilesByUuid.get(uuid);
      if(token != null) {
         GameProfile profile = token.getProfile();
         this.recentProfiles.remove(profile);
         this.recentProfiles.addFirst(profile);
      }

      return token;
   }

   public void load() {
      BufferedReader reader = null;

      try {
         reader = Files.newReader(this.file, Charsets.UTF_8);
         List tokens = (List)this.gson.fromJson(reader, listType);
         // The maps are cleared only after parsing succeeds, so a missing or malformed file leaves
         // the current contents in place.
         this.profilesByName.clear();
         this.profilesByUuid.clear();
         this.recentProfiles.clear();
         // Reversed because each re-add puts its profile first: a file holding [A, B] re-adds B
         // then A, giving the list [A, B] again.
         Iterator iterator = Lists.reverse(tokens).iterator();

         while(iterator.hasNext()) {
            ProfileToken token = (ProfileToken)iterator.next();
            if(token != null) {
               // The stored date is passed on, so entries keep their expiry instead of getting a
               // fresh month.
               this.addWithExpiry(token.getProfile(), token.getCreated());
            }
         }

      } catch (FileNotFoundException e) {
         ;
      } catch (JsonParseException e) {
         ;
      } finally {
         IOUtils.closeQuietly(reader);
      }
   }

   public void save() {
      // Only the 1000 most recent profiles are written.
      String json = this.gson.toJson(this.getTopEntries(1000));
      BufferedWriter writer = null;

      try {
         writer = Files.newWriter(this.file, Charsets.UTF_8);
         writer.write(json);
      } catch (FileNotFoundException e) {
         // Write failures are ignored; the in-memory cache is unaffected.
         ;
      } catch (IOException e) {
         ;
      } finally {
         IOUtils.closeQuietly(writer);
      }

   }

   private List getTopEntries(int limit) {
      ArrayList entries = Lists.newArrayList();
      // The first limit profiles are copied into a new list before the loop, because getEntry
      // reorders recentProfiles and iterating the LinkedList directly would throw
      // ConcurrentModificationException.
      Iterator iterator = Lists.newArrayList(Iterators.limit(this.recentProfiles.iterator(), limit)).iterator();

      while(iterator.hasNext()) {
         GameProfile profile = (GameProfile)iterator.next();
         // getEntry moves each profile to the front in turn, so a list [A, B, C] becomes [C, B, A]
         // after the loop.
         ProfileToken token = this.getEntry(profile.getId());
         // Profiles with no token under their UUID are left out of the output.
         if(token != null) {
            entries.add(token);
         }
      }

      return entries;
   }

   static {
      // Each character is XORed with (103 ^ key), the key chosen by index % 7, and the interned
      // result becomes the date pattern.
      char[] chars = "".toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char c = chars[index];
         byte key;
         switch(index % 7) {
         case 0:
            key = 97;
            break;
         case 1:
            key = 63;
            break;
         case 2:
            key = 14;
            break;
         case 3:
            key = 82;
            break;
         case 4:
            key = 98;
            break;
         case 5:
            key = 29;
            break;
         default:
            key = 74;
         }

         chars[index] = (char)(c ^ (103 ^ key));
      }

      dateFormat = new SimpleDateFormat((new String(chars)).intern());
      // Describes the JSON top level as a list of tokens for gson.
      listType = new ProfileListType();
   }
}
