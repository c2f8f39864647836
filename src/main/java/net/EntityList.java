/*
 * Keeps a static two-way registry between entity classes, string names and integer ids, filled
 * once in the static initializer, and builds entities from a name, an id or a saved tag. Each
 * register call writes the same triple into five hash maps, so every lookup direction agrees.
 * registerWithColors also records a colour pair per id. The create methods look up a class and
 * call its World constructor by reflection, returning null instead of throwing when lookup or
 * construction fails. The string table used for names, tag keys and messages is decoded before any
 * registration runs.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityList {
   private static final Logger logger;
   private static final Map nameToClass;
   private static final Map classToName;
   private static final Map idToClass;
   private static final Map classToId;
   private static final Map nameToId;
   /**
    * Filled only by registerWithColors, so ids registered without colours, such as 53, have no
    * entry here; iteration follows registration order because the map is linked.
    */
   public static final Map<Integer, Point3i> idToSpawnData;
   /**
    * Indexes into this table serve as entity names, tag keys and message prefixes throughout the
    * class.
    */
   private static final String[] strings;

   /**
    * Rejects a name or id already present, then id 0, then a null class, in that order; only when
    * all checks pass are the five maps updated together.
    */
   private static void register(Class entityClass, String name, int id) {
      if(nameToClass.containsKey(name)) {
         throw new IllegalArgumentException(strings[65] + name);
      } else if(idToClass.containsKey(id)) {
         throw new IllegalArgumentException(strings[48] + id);
      } else if(id == 0) {
         throw new IllegalArgumentException(strings[17] + id);
      } else if(entityClass == null) {
         throw new IllegalArgumentException(strings[9] + id);
      } else {
         // These puts belong together, since a partial write would let getName find a class that
         // getClassById cannot.
         nameToClass.put(name, entityClass);
         classToName.put(entityClass, name);
         idToClass.put(Integer.valueOf(id), entityClass);
         classToId.put(entityClass, Integer.valueOf(id));
         nameToId.put(name, Integer.valueOf(id));
      }
   }

   private static void registerWithColors(Class entityClass, String name, int id, int primaryColor, int secondaryColor) {
      register(entityClass, name, id);
      // Example: the Creeper call below stores Point3i(50, 894731, 0) under key 50; register runs
      // first, so a rejected id leaves no colour entry.
      idToSpawnData.put(Integer.valueOf(id), new Point3i(id, primaryColor, secondaryColor));
   }

   /**
    * An unknown name returns null silently, while a failing constructor prints its stack trace and
    * also yields null, so callers must check for null.
    */
   public static Entity2 createByName(String name, World world) {
      Object entity = null;

      try {
         Class entityClass = (Class)nameToClass.get(name);
         if(entityClass != null) {
            // The class must have a public constructor taking exactly a World; a missing
            // constructor or a class that is not an Entity2 ends in the catch block.
            entity = (Entity2)entityClass.getConstructor(new Class[]{World.class}).newInstance(new Object[]{world});
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      return (Entity2)entity;
   }

   public static Entity2 createFromTag(CompoundTag tag, World world) {
      Object entity = null;

      try {
         Class entityClass = null;
         // When one tag field equals a fixed marker, the numeric block id in the tag is turned
         // into the block's string id and written under the name key, and another key is removed,
         // so the name lookup below can find the class.
         if(strings[36].equals(tag.getString(strings[43]))) {
            tag.putString(strings[56], Blocks.byId(tag.getInt(strings[25])).getId());
            tag.remove(strings[5]);
         }

         entityClass = (Class)nameToClass.get(tag.getString(strings[56]));
         if(entityClass != null) {
            entity = (Entity2)entityClass.getConstructor(new Class[]{World.class}).newInstance(new Object[]{world});
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      // State is loaded into the entity only after construction succeeds; otherwise a warning with
      // the tag's name field is logged and null is returned.
      if(entity != null) {
         ((Entity2)entity).readEntityFromNBT(tag);
      } else {
         logger.warn(strings[50] + tag.getString(strings[56]));
      }

      return (Entity2)entity;
   }

   public static Entity2 createById(int id, World world) {
      Object entity = null;

      try {
         Class entityClass = getClassById(id);
         if(entityClass != null) {
            entity = (Entity2)entityClass.getConstructor(new Class[]{World.class}).newInstance(new Object[]{world});
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      // Unlike createByName, a null result here is logged with the requested id.
      if(entity == null) {
         logger.warn(strings[53] + id);
      }

      return (Entity2)entity;
   }

   /**
    * Returns 0 for an unregistered class; register refuses id 0, so 0 never collides with a real
    * id.
    */
   public static int getId(Entity2 entity) {
      Integer id = (Integer)classToId.get(entity.getClass());
      return id == null?0:id.intValue();
   }

   public static Class getClassById(int id) {
      return (Class)idToClass.get(Integer.valueOf(id));
   }

   public static String getName(Entity2 entity) {
      return (String)classToName.get(entity.getClass());
   }

   /**
    * An unknown name yields 90, not the 0 that getId uses for an unknown class.
    */
   public static int getIdByName(String name) {
      Integer id = (Integer)nameToId.get(name);
      return id == null?90:id.intValue();
   }

   /**
    * An unknown id gives a null class, and looking up null in the hash map then gives null.
    */
   public static String getNameById(int id) {
      return (String)classToName.get(getClassById(id));
   }

   public static void init() {
   }

   /**
    * The order of names follows the hash map's key set and is unspecified; one extra entry from
    * the string table is always appended after the registered names.
    */
   public static List getEntityNames() {
      Set names = nameToClass.keySet();
      List result = Lists.newArrayList();
      Iterator iterator = names.iterator();

      while(iterator.hasNext()) {
         String name = (String)iterator.next();
         // 1024 is the abstract modifier bit; abstract classes are left out
         if((((Class)nameToClass.get(name)).getModifiers() & 1024) != 1024) {
            result.add(name);
         }
      }

      result.add(strings[30]);
      return result;
   }

   /**
    * A registered name takes priority; the two fallback names apply only to these two types when
    * they have no registered name.
    */
   public static boolean isEntityNamed(Entity2 entity, String name) {
      String entityName = getName(entity);
      if(entityName == null && entity instanceof UnlistedEntity) {
         entityName = strings[15];
      } else if(entityName == null && entity instanceof OtherUnlistedEntity) {
         entityName = strings[3];
      }

      // If no name was found, any non-null name compares false; a null name throws here.
      return name.equals(entityName);
   }

   /**
    * Accepts one extra name from the string table besides those of getEntityNames, and rebuilds
    * that list on every call.
    */
   public static boolean isValidEntityName(String name) {
      return strings[12].equals(name) || getEntityNames().contains(name);
   }

   static {
      // Decodes the string table from two packed parts
      String[] decoded = new String[70];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      // Only the first chunk of each part uses a preset length, 11 and then 5; each later chunk's
      // length is the character just before it.
      int chunkLength = 11;
      int index = -1;
      int key = 82;
      boolean secondPart = false;

      while(true) {
         ++index;
         char[] chars = data.substring(index, index + chunkLength).toCharArray();

         for(int pos = 0; pos < chars.length; ++pos) {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 37;
               break;
            case 1:
               mask = 105;
               break;
            case 2:
               mask = 95;
               break;
            case 3:
               mask = 2;
               break;
            case 4:
               mask = 65;
               break;
            case 5:
               mask = 80;
               break;
            default:
               mask = 14;
            }

            // Each character is XORed with key ^ mask, where mask cycles through seven values by
            // position; for example at position 8, 8 % 7 is 1, so with key 82 the value is 82 ^
            // 105 = 59.
            chars[pos] = (char)(chars[pos] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         index += chunkLength;
         if(index < dataLength) {
            // The length is read from the character after the current chunk, which the increment
            // at the top of the loop then skips.
            chunkLength = data.charAt(index);
            continue;
         }

         // Finishing the second part ends the loop; finishing the first resets the state below
         // with key 100 to read the second part.
         if(secondPart) {
            break;
         }

         data = "";
         dataLength = "".length();
         chunkLength = 5;
         index = -1;
         key = 100;
         secondPart = true;
      }

      // Assigned before the maps and registrations because register takes its names and error
      // messages from this table.
      strings = decoded;
      logger = LogManager.getLogger();
      // The maps are created before the first register call, since register writes into all of
      // them.
      nameToClass = Maps.newHashMap();
      classToName = Maps.newHashMap();
      idToClass = Maps.newHashMap();
      classToId = Maps.newHashMap();
      nameToId = Maps.newHashMap();
      idToSpawnData = Maps.newLinkedHashMap();
      // Ids are not contiguous: 0 is never used and gaps exist, for example between 22 and 30.
      register(ItemEntity2.class, strings[16], 1);
      register(Fragment.class, strings[8], 2);
      register(EntityEgg.class, strings[10], 7);
      register(LeashKnot.class, strings[19], 8);
      register(LegacyEntity9.class, strings[32], 9);
      register(EntityArrow.class, strings[41], 10);
      register(EntitySnowball.class, strings[13], 11);
      register(TargetedEntity.class, strings[27], 12);
      register(ProjectileEntity.class, strings[67], 13);
      register(PortalSeeker.class, strings[51], 14);
      register(SeekingEntity.class, strings[33], 15);
      register(EntityPotion.class, strings[60], 16);
      register(SplitEntity.class, strings[66], 17);
      register(ItemEntity.class, strings[24], 18);
      register(LegacyEntity19.class, strings[31], 19);
      register(PrimedTnt.class, strings[45], 20);
      register(FallingBlock.class, strings[0], 21);
      register(FireworkEntity.class, strings[59], 22);
      register(ArmorStand.class, strings[4], 30);
      register(Boat.class, strings[34], 41);
      // These six names come from block ids, so Blocks must be usable while this class
      // initializes.
      register(Minecart.class, Blocks.RIDEABLE.getId(), 42);
      register(MinecartChest.class, Blocks.CHEST.getId(), 43);
      register(LegacyEntity44.class, Blocks.FURNACE.getId(), 44);
      register(TntMinecart.class, Blocks.TNT.getId(), 45);
      register(Hopper.class, Blocks.HOPPER.getId(), 46);
      register(MobSpawner.class, Blocks.SPAWNER.getId(), 47);
      register(CommandBlock.class, Blocks.COMMAND_BLOCK.getId(), 40);
      register(EntityCreature.class, strings[37], 48);
      register(MonsterEntity.class, strings[20], 49);
      registerWithColors(Creeper.class, strings[6], 50, 894731, 0);
      registerWithColors(EntityHorse.class, strings[49], 51, 12698049, 4802889);
      registerWithColors(Spider.class, strings[38], 52, 3419431, 11013646);
      register(Giant.class, strings[44], 53);
      registerWithColors(ZombieEntity.class, strings[35], 54, 44975, 7969893);
      registerWithColors(Slime.class, strings[28], 55, 5349438, 8306542);
      registerWithColors(CreeperLikeMob.class, strings[68], 56, 16382457, 12369084);
      registerWithColors(AngerableEntity.class, strings[21], 57, 15373203, 5009705);
      registerWithColors(Enderman.class, strings[40], 58, 1447446, 0);
      registerWithColors(CaveSpider.class, strings[52], 59, 803406, 11013646);
      registerWithColors(LegacyEntity60.class, strings[62], 60, 7237230, 3158064);
      registerWithColors(FlamingMob.class, strings[69], 61, 16167425, 16775294);
      registerWithColors(LegacyEntity62.class, strings[29], 62, 3407872, 16579584);
      register(EffectEntity.class, strings[18], 63);
      register(EntitySpider.class, strings[42], 64);
      registerWithColors(HangingFlyer.class, strings[61], 65, 4996656, 986895);
      registerWithColors(Witch.class, strings[26], 66, 3407872, 5349438);
      registerWithColors(Endermite.class, strings[47], 67, 1447446, 7237230);
      registerWithColors(EntityBoat.class, strings[1], 68, 5931634, 15826224);
      registerWithColors(SheepLikeMob.class, strings[23], 90, 15771042, 14377823);
      registerWithColors(LegacyEntity91.class, strings[14], 91, 15198183, 16758197);
      registerWithColors(PassiveAnimal.class, strings[11], 92, 4470310, 10592673);
      registerWithColors(LegacyEntity93.class, strings[22], 93, 10592673, 16711680);
      registerWithColors(Squid.class, strings[63], 94, 2243405, 7375001);
      registerWithColors(Wolf.class, strings[64], 95, 14144467, 13545366);
      registerWithColors(ItemHolder.class, strings[46], 96, 10489616, 12040119);
      register(ArcherMob.class, strings[58], 97);
      registerWithColors(Ocelot.class, strings[7], 98, 15720061, 5653556);
      register(MobEntity2.class, strings[39], 99);
      registerWithColors(Horse.class, strings[55], 100, 12623485, 15656192);
      registerWithColors(LegacyEntity101.class, strings[57], 101, 10051392, 7555121);
      registerWithColors(BlockEntity.class, strings[2], 120, 5651507, 12422002);
      register(TntEntity.class, strings[54], 200);
   }
}
