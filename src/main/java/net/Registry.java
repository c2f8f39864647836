/*
 * Builds statistic entries and holds them in static fields, lists and id-indexed tables. Class
 * initialization decodes the string table, creates the lists and cache, and registers the fixed
 * general statistics. registerAll then walks the block registry, the item registry, recipe outputs
 * and smelting results to create per-block and per-item ItemStat entries in four arrays. When no
 * group is current, each of those passes ends by handing its table to fillTable, which makes
 * paired block ids share one entry and prunes replaced entries from the lists. createKillStat and
 * createKilledByStat build one entry per entity name on demand, and getByName reads the name
 * cache.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Registry {
   /**
    * Lookup map read by getByName; it is created in the static block, so it stays null until class
    * initialization finishes.
    */
   protected static Map cache;
   /**
    * In this class, allEntries and pendingEntries are only pruned, by aliasSlot when a block's
    * entry gives way to its alias's.
    */
   public static List allEntries;
   public static List pendingEntries;
   /**
    * Receives each per-item entry from collectSecondary whose item is not an ItemPlacer, while no
    * group is current.
    */
   public static List fallbackEntries;
   /**
    * Receives the per-block entries made by collectPrimary; aliasSlot removes any of them that it
    * replaces.
    */
   public static List entryList;
   /**
    * General statistics created and registered in the static block in the order they are assigned
    * there, each with an id and message key taken from the strings table.
    */
   public static Achievement constantXx;
   public static Achievement constantP;
   public static Achievement constantA;
   public static Achievement constantH;
   public static Achievement constantG;
   public static Achievement constantS;
   public static Achievement constantY;
   public static Achievement constantW;
   public static Achievement constantAa;
   public static Achievement constantR;
   public static Achievement constantT;
   public static Achievement constantJ;
   public static Achievement constantX;
   public static Achievement constantB;
   public static Achievement constantR2;
   public static Achievement constantE;
   public static Achievement constantN;
   public static Achievement constantO;
   public static Achievement constantAa2;
   public static Achievement constantI;
   public static Achievement constantQ;
   public static Achievement constantC2;
   public static Achievement constantZ;
   public static Achievement constantP2;
   public static Achievement constantV;
   public static Achievement constantF;
   public static Achievement constantN2;
   public static Achievement constantI2;
   public static Achievement constantH2;
   public static Achievement constantO2;
   public static Achievement constantY2;
   public static Achievement constantV2;
   public static Achievement constantM;
   public static Achievement constantU;
   public static Achievement constantAd;
   public static Achievement constantAe;
   public static Achievement constantW2;
   public static Achievement constantQ2;
   public static Achievement constantG2;
   public static Achievement constantD;
   public static Achievement constantK;
   public static Achievement constantE2;
   public static Achievement constantU2;
   public static Achievement constantD2;
   public static Achievement constantL;
   public static Achievement constantT2;
   public static Achievement constantAc;
   public static Achievement constantL2;
   // Named stats that callers read: which registered entry each one would be lies in the hidden string table, so each is
   // a general statistic of its own, registered under its field's name.
   public static Achievement NOTE_TUNED;
   public static Achievement NOTE_PLAYED;
   public static Achievement SLICE_EATEN;
   public static Achievement flowerPottedStat;
   public static Achievement tradeCompleted;
   public static Achievement recordPlayed;
   public static Achievement animalsBred;
   public static Achievement DEATHS;
   public static Achievement TIME_SINCE_DEATH;
   /**
    * primaryTable is indexed by block id and filled by collectPrimary; secondaryTable,
    * tertiaryTable and quaternaryTable are indexed by item id and filled by collectNames,
    * collectSecondary and collectTertiary respectively. An id must stay below the array length
    * (4096 or 32000), and a slot stays null when its id gets no entry.
    */
   public static final Achievement[] primaryTable = new Achievement[4096];
   public static final Achievement[] secondaryTable = new Achievement[32000];
   public static final Achievement[] tertiaryTable = new Achievement[32000];
   public static final Achievement[] quaternaryTable = new Achievement[32000];
   /**
    * Created at declaration, which runs before the static block that fills it, because Java runs
    * static initializers in textual order.
    */
   private static final String[] strings = new String[112];

   /**
    * Depends on the static block having created entryList and fallbackEntries, since
    * collectPrimary and collectSecondary append to them.
    */
   public static void registerAll() {
      collectPrimary();
      collectSecondary();
      collectTertiary();
      collectNames();
      PlayerStat.init();
      EntityList.init();
   }

   /**
    * Collects the distinct items produced by recipes and, when no group is current, by smelting,
    * then registers one ItemStat per item in secondaryTable at its item id. The HashSet removes
    * duplicates, so an item made by three recipes and also smelted still gets a single entry.
    */
   private static void collectNames() {
      boolean grouped = Achievement.getCurrentGroup() != null;
      Set items = Sets.newHashSet();
      Iterator iterator = RecipeRegistry.getInstance().getRecipes().iterator();

      while (iterator.hasNext()) {
         Selector recipe = (Selector)iterator.next();
         // Recipes with no first() result add nothing to the set.
         if (recipe.first() != null) {
            items.add(recipe.first().getItem());
         }
      }

      // With a group current, the method returns before smelting results are read and before any
      // entry is registered, so secondaryTable is left unchanged.
      if (grouped) {
         return;
      }

      iterator = SmeltingList.getInstance().getResults().values().iterator();

      while (iterator.hasNext()) {
         ItemStack stack = (ItemStack)iterator.next();
         items.add(stack.getItem());
      }

      Iterator itemIterator = items.iterator();

      while (itemIterator.hasNext()) {
         Item item = (Item)itemIterator.next();
         // The set can contain null if getItem returned null for some stack; such a value is
         // skipped.
         if (item == null) {
            continue;
         }

         int id = Item.getId(item);
         String key = keyOf(item);
         // Items without a registry key get no entry, and their slot keeps whatever value it had.
         if (key != null) {
            secondaryTable[id] = (new ItemStat(strings[87], key, new ChatMessage(strings[19], new Object[]{(new ItemStack(item)).getTextComponent()}), item)).register();
         }
      }

      fillTable(secondaryTable);
   }

   /**
    * Visits blocks one per loop iteration, and gives an entry only to blocks that have an item
    * form, a key and isReplaceable() true. That entry is stored at the block id and appended to
    * entryList. When the iterator is empty, the aliases are filled. With a group current, the
    * while condition is false, so at most one block is visited and fillTable is never reached.
    */
   private static void collectPrimary() {
      boolean grouped = Achievement.getCurrentGroup() != null;
      Iterator iterator = WorldBlock.REGISTRY.iterator();

      do {
         if (!iterator.hasNext()) {
            fillTable(primaryTable);
            return;
         }

         WorldBlock block = (WorldBlock)iterator.next();
         Item item = Item.fromBlock(block);
         if (item != null) {
            int id = WorldBlock.getId(block);
            String key = keyOf(item);
            if (key != null && block.isReplaceable() && !grouped) {
               primaryTable[id] = (new ItemStat(strings[49], key, new ChatMessage(strings[68], new Object[]{(new ItemStack(block)).getTextComponent()}), item)).register();
               entryList.add((ItemStat)primaryTable[id]);
            }
         }
      } while (!grouped);

   }

   /**
    * Gives every keyed item an entry in tertiaryTable at its item id, and also lists it in
    * fallbackEntries unless the item is an ItemPlacer. This uses the same one-iteration behaviour
    * as collectPrimary when a group is current.
    */
   private static void collectSecondary() {
      boolean grouped = Achievement.getCurrentGroup() != null;
      Iterator iterator = Item.REGISTRY.iterator();

      do {
         if (!iterator.hasNext()) {
            fillTable(tertiaryTable);
            return;
         }

         Item item = (Item)iterator.next();
         if (item != null) {
            int id = Item.getId(item);
            String key = keyOf(item);
            if (key != null) {
               tertiaryTable[id] = (new ItemStat(strings[44], key, new ChatMessage(strings[108], new Object[]{(new ItemStack(item)).getTextComponent()}), item)).register();
               if (!(item instanceof ItemPlacer) && !grouped) {
                  fallbackEntries.add((ItemStat)tertiaryTable[id]);
               }
            }
         }
      } while (!grouped);

   }

   /**
    * Only damageable items get an entry here, in quaternaryTable; when a group is current, nothing
    * is registered and the loop stops after one item.
    */
   private static void collectTertiary() {
      boolean grouped = Achievement.getCurrentGroup() != null;
      Iterator iterator = Item.REGISTRY.iterator();

      do {
         if (!iterator.hasNext()) {
            fillTable(quaternaryTable);
            return;
         }

         Item item = (Item)iterator.next();
         if (item != null) {
            int id = Item.getId(item);
            String key = keyOf(item);
            if (key != null) {
               if (item.isDamageable() && !grouped) {
                  quaternaryTable[id] = (new ItemStat(strings[90], key, new ChatMessage(strings[17], new Object[]{(new ItemStack(item)).getTextComponent()}), item)).register();
               }
            }
         }
      } while (!grouped);

   }

   /**
    * Turns the item's registry key into a dotted id suffix: a key printing as ns:name becomes
    * ns.name. It returns null when the item has no key, and every caller treats null as "skip this
    * item". Both branches give the same result.
    */
   private static String keyOf(Item item) {
      boolean grouped = Achievement.getCurrentGroup() != null;
      ResourceKey2 resourceKey = (ResourceKey2)Item.REGISTRY.getKey(item);
      if (grouped) {
         return resourceKey != null ? resourceKey.toString().replace(':', '.') : null;
      } else {
         return resourceKey == null ? null : resourceKey.toString().replace(':', '.');
      }
   }

   /**
    * The order of the pairs matters when two sources share a target. Suppose grass has entry G and
    * dirt has none: dirt takes G. Then farmland, if it has its own entry F, has F removed from the
    * lists and its slot set to G, so all three ids end up sharing G.
    */
   private static void fillTable(Achievement[] table) {
      aliasSlot(table, Blocks2.water, Blocks2.flowingWater);
      aliasSlot(table, Blocks2.lava, Blocks2.flowingLava);
      aliasSlot(table, Blocks2.litPumpkin, Blocks2.pumpkin);
      aliasSlot(table, Blocks2.litFurnace, Blocks2.furnace);
      aliasSlot(table, Blocks2.litRedstoneOre, Blocks2.redstoneOre);
      aliasSlot(table, Blocks2.poweredRepeater, Blocks2.unpoweredRepeater);
      aliasSlot(table, Blocks2.poweredComparator, Blocks2.unpoweredComparator);
      aliasSlot(table, Blocks2.redstoneTorch, Blocks2.unlitRedstoneTorch);
      aliasSlot(table, Blocks2.litRedstoneLamp, Blocks2.redstoneLamp);
      aliasSlot(table, Blocks2.doubleStoneSlab, Blocks2.stoneSlab);
      aliasSlot(table, Blocks2.doubleWoodenSlab, Blocks2.woodenSlab);
      aliasSlot(table, Blocks2.doubleStoneSlab2, Blocks2.stoneSlab2);
      aliasSlot(table, Blocks2.grass, Blocks2.dirt);
      aliasSlot(table, Blocks2.farmland, Blocks2.dirt);
   }

   // Lets both blocks share one entry: an entry only the source has is copied over, otherwise the source's is dropped.
   private static void aliasSlot(Achievement[] table, WorldBlock source, WorldBlock target) {
      // While a group is current, the lists are left untouched and the source slot simply takes
      // the target's value, which may be null.
      boolean grouped = Achievement.getCurrentGroup() != null;
      int sourceId = WorldBlock.getId(source);
      int targetId = WorldBlock.getId(target);
      if (!grouped) {
         // Example: water holds W and flowing water holds nothing, so flowing water gets W, the
         // method returns, and both ids now resolve to W.
         if (table[sourceId] != null && table[targetId] == null) {
            table[targetId] = table[sourceId];
            return;
         }

         // This is reached when the source slot is empty or the target already has an entry. In
         // the second case, the source's own entry is taken out of all three lists before it is
         // overwritten.
         allEntries.remove(table[sourceId]);
         entryList.remove(table[sourceId]);
         pendingEntries.remove(table[sourceId]);
      }

      // After this, the source id resolves to the target's entry; if both slots were null, the
      // source stays null.
      table[sourceId] = table[targetId];
   }

   /**
    * Treats eggInfo.width as an entity id and returns null when EntityList knows no name for it.
    * Otherwise the id is a prefix plus the name, and the message nests a translation key formed
    * from the name between two fixed parts.
    */
   public static Achievement createKillStat(Point3i eggInfo) {
      String name = EntityList.getNameById(eggInfo.width);
      if (name == null) {
         return null;
      } else {
         String statId = strings[97] + name;
         return (new Achievement(statId, new ChatMessage(strings[63], new Object[]{new ChatMessage(strings[52] + name + strings[24], new Object[0])}))).register();
      }
   }

   /**
    * Same lookup and null rule as createKillStat, but with its own id prefix and message keys.
    */
   public static Achievement createKilledByStat(Point3i eggInfo) {
      String name = EntityList.getNameById(eggInfo.width);
      if (name == null) {
         return null;
      } else {
         String statId = strings[51] + name;
         return (new Achievement(statId, new ChatMessage(strings[50], new Object[]{new ChatMessage(strings[102] + name + strings[15], new Object[0])}))).register();
      }
   }

   /**
    * Registers an entry whose id and resource name are both the given text.
    */
   static Achievement named(String name) {
      return new RegisteredLink(name, new ResourceName(name)).register();
   }

   /**
    * Returns null for any name not in the cache, as HashMap.get does.
    */
   public static Achievement getByName(String name) {
      return (Achievement)cache.get(name);
   }

   static {
      int count = 0;
      String data = "";
      int dataLength = "".length();
      // Holds the length of the first chunk, 13. Each later length is read from the character that
      // follows the previous chunk.
      char partLength = '\r';
      int position = -1;
      boolean lastBlock = false;

      // Each stored string is a length-prefixed chunk whose characters are XOR-masked by their position.
      while (true) {
         // position starts at -1, so this step gives 0 for the first chunk; after that, it steps
         // past the length character.
         ++position;
         char[] chars = data.substring(position, position + partLength).toCharArray();

         for (int index = 0; index < chars.length; ++index) {
            int mask;
            // The key repeats every 7 characters. For example, index 0 and index 7 both use 35,
            // and XOR with 109 gives an effective mask of 78 for both.
            switch(index % 7) {
            case 0:
               mask = 35;
               break;
            case 1:
               mask = 91;
               break;
            case 2:
               mask = 29;
               break;
            case 3:
               mask = 98;
               break;
            case 4:
               mask = 50;
               break;
            case 5:
               mask = 123;
               break;
            default:
               mask = 125;
            }

            chars[index] = (char)(chars[index] ^ (109 ^ mask));
         }

         // count increases once per chunk, so strings is filled in decode order and can hold at
         // most 112 chunks before an index error.
         strings[count++] = (new String(chars)).intern();
         // Example: the first chunk covers characters 0 to 12, position becomes 13, and the
         // character at 13 gives the next length. The next iteration's increment then starts that
         // chunk at 14.
         if ((position += partLength) < dataLength) {
            partLength = data.charAt(position);
            continue;
         }

         if (lastBlock) {
            break;
         }

         data = "";
         dataLength = "".length();
         partLength = '\u0015';
         position = -1;
         lastBlock = true;
      }

      // The lists and cache are created before any register() call below and before registerAll
      // can append to them.
      cache = Maps.newHashMap();
      allEntries = Lists.newArrayList();
      pendingEntries = Lists.newArrayList();
      fallbackEntries = Lists.newArrayList();
      entryList = Lists.newArrayList();
      // The first seventeen entries call makeIndependent() before register(), and some of them
      // pass Achievement.timeFormat or distanceFormat as a third constructor argument.
      constantXx = new BasicAchievement(strings[18], new ChatMessage(strings[76], new Object[0])).makeIndependent().register();
      constantP = new BasicAchievement(strings[10], new ChatMessage(strings[26], new Object[0]), Achievement.timeFormat).makeIndependent().register();
      constantA = new BasicAchievement(strings[71], new ChatMessage(strings[42], new Object[0]), Achievement.timeFormat).makeIndependent().register();
      constantH = new BasicAchievement(strings[60], new ChatMessage(strings[7], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantG = new BasicAchievement(strings[1], new ChatMessage(strings[20], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantS = new BasicAchievement(strings[61], new ChatMessage(strings[36], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantY = new BasicAchievement(strings[64], new ChatMessage(strings[53], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantW = new BasicAchievement(strings[62], new ChatMessage(strings[45], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantAa = new BasicAchievement(strings[47], new ChatMessage(strings[25], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantR = new BasicAchievement(strings[66], new ChatMessage(strings[84], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantT = new BasicAchievement(strings[74], new ChatMessage(strings[22], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantJ = new BasicAchievement(strings[32], new ChatMessage(strings[80], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantX = new BasicAchievement(strings[48], new ChatMessage(strings[78], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantB = new BasicAchievement(strings[0], new ChatMessage(strings[89], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantR2 = new BasicAchievement(strings[106], new ChatMessage(strings[55], new Object[0]), Achievement.distanceFormat).makeIndependent().register();
      constantE = new BasicAchievement(strings[3], new ChatMessage(strings[29], new Object[0])).makeIndependent().register();
      constantN = new BasicAchievement(strings[79], new ChatMessage(strings[93], new Object[0])).makeIndependent().register();
      // From here on, entries are registered without makeIndependent(); only the first two of them
      // pass a format, tenthsFormat.
      constantO = new BasicAchievement(strings[59], new ChatMessage(strings[105], new Object[0]), Achievement.tenthsFormat).register();
      constantAa2 = new BasicAchievement(strings[23], new ChatMessage(strings[77], new Object[0]), Achievement.tenthsFormat).register();
      constantI = new BasicAchievement(strings[81], new ChatMessage(strings[37], new Object[0])).register();
      constantQ = new BasicAchievement(strings[94], new ChatMessage(strings[82], new Object[0])).register();
      constantC2 = new BasicAchievement(strings[39], new ChatMessage(strings[56], new Object[0])).register();
      constantZ = new BasicAchievement(strings[104], new ChatMessage(strings[103], new Object[0])).register();
      constantP2 = new BasicAchievement(strings[33], new ChatMessage(strings[14], new Object[0])).register();
      constantV = new BasicAchievement(strings[69], new ChatMessage(strings[57], new Object[0])).register();
      constantF = new BasicAchievement(strings[98], new ChatMessage(strings[6], new Object[0])).register();
      constantN2 = new BasicAchievement(strings[40], new ChatMessage(strings[34], new Object[0])).register();
      constantI2 = new BasicAchievement(strings[5], new ChatMessage(strings[75], new Object[0])).register();
      constantH2 = new BasicAchievement(strings[95], new ChatMessage(strings[85], new Object[0])).register();
      constantO2 = new BasicAchievement(strings[2], new ChatMessage(strings[73], new Object[0])).register();
      constantY2 = new BasicAchievement(strings[11], new ChatMessage(strings[109], new Object[0])).register();
      constantV2 = new BasicAchievement(strings[100], new ChatMessage(strings[16], new Object[0])).register();
      constantM = new BasicAchievement(strings[9], new ChatMessage(strings[83], new Object[0])).register();
      constantU = new BasicAchievement(strings[111], new ChatMessage(strings[107], new Object[0])).register();
      constantAd = new BasicAchievement(strings[12], new ChatMessage(strings[72], new Object[0])).register();
      constantAe = new BasicAchievement(strings[70], new ChatMessage(strings[41], new Object[0])).register();
      constantW2 = new BasicAchievement(strings[43], new ChatMessage(strings[27], new Object[0])).register();
      constantQ2 = new BasicAchievement(strings[8], new ChatMessage(strings[4], new Object[0])).register();
      constantG2 = new BasicAchievement(strings[38], new ChatMessage(strings[96], new Object[0])).register();
      constantD = new BasicAchievement(strings[92], new ChatMessage(strings[28], new Object[0])).register();
      constantK = new BasicAchievement(strings[99], new ChatMessage(strings[91], new Object[0])).register();
      constantE2 = new BasicAchievement(strings[86], new ChatMessage(strings[21], new Object[0])).register();
      constantU2 = new BasicAchievement(strings[58], new ChatMessage(strings[110], new Object[0])).register();
      constantD2 = new BasicAchievement(strings[54], new ChatMessage(strings[65], new Object[0])).register();
      constantL = new BasicAchievement(strings[35], new ChatMessage(strings[88], new Object[0])).register();
      constantT2 = new BasicAchievement(strings[30], new ChatMessage(strings[67], new Object[0])).register();
      constantAc = new BasicAchievement(strings[13], new ChatMessage(strings[46], new Object[0])).register();
      constantL2 = new BasicAchievement(strings[101], new ChatMessage(strings[31], new Object[0])).register();
      // These run last in the static block, so they are registered after every other statically
      // created entry.
      NOTE_TUNED = named("NOTE_TUNED");
      NOTE_PLAYED = named("NOTE_PLAYED");
      SLICE_EATEN = named("SLICE_EATEN");
      flowerPottedStat = named("flowerPottedStat");
      tradeCompleted = named("tradeCompleted");
      recordPlayed = named("recordPlayed");
      animalsBred = named("animalsBred");
      DEATHS = named("DEATHS");
      TIME_SINCE_DEATH = named("TIME_SINCE_DEATH");
   }
}
