/*
 * Registers a fixed set of enchantments, each under a numeric id from 0 to 255 and a ResourceKey2
 * name, and offers lookup by either, along with default behaviour that subclasses override. The
 * static initializer first decodes the STRINGS table and then constructs every enchantment; each
 * constructor writes itself into BY_ID and BY_NAME. Finally it copies the non-null BY_ID slots
 * into VALUES in id order. The ENCHANT_0 to ENCHANT_5 fields are assigned after that block because
 * static initializers run in textual order.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Enchantment {
   /**
    * The 256 slots limit ids to 0 to 255; unused ids such as 9 to 15 stay null.
    */
   private static final Enchantment[] BY_ID = new Enchantment[256];
   /**
    * Holds the non-null BY_ID entries in ascending id order, so DAMAGE_PRIMARY (id 16) comes right
    * after WATER_WALKER (id 8).
    */
   public static final Enchantment[] VALUES;
   /**
    * byName builds a fresh ResourceKey2 for each lookup, so a match depends on the key's equals
    * and hashCode rather than on identity.
    */
   private static final Map BY_NAME = Maps.newHashMap();
   public static final Enchantment CALC_PRIMARY;
   public static final Enchantment CALC_SECONDARY;
   public static final Enchantment CALC_TERTIARY;
   public static final Enchantment CALC_QUATERNARY;
   public static final Enchantment CALC_QUINARY;
   public static final Enchantment ARMOR;
   public static final Enchantment WATER_WORKER;
   public static final Enchantment THORNS;
   public static final Enchantment WATER_WALKER;
   public static final Enchantment DAMAGE_PRIMARY;
   public static final Enchantment DAMAGE_SECONDARY;
   public static final Enchantment DAMAGE_TERTIARY;
   public static final Enchantment KNOCKBACK;
   public static final Enchantment FIRE_ASPECT;
   public static final Enchantment LOOT_WEAPON;
   public static final Enchantment EFFICIENCY;
   public static final Enchantment TOUCH;
   public static final Enchantment DURABILITY;
   public static final Enchantment LOOT_DIGGER;
   public static final Enchantment ARROW_DAMAGE;
   public static final Enchantment ARROW_KNOCKBACK;
   public static final Enchantment FIRE_ARROW;
   public static final Enchantment INFINITE_ARROW;
   public static final Enchantment LOOT_FISHING;
   public static final Enchantment LURE;
   public final int id;
   /**
    * Fixed per instance by the constructor, for example 10 for CALC_PRIMARY and 1 for THORNS.
    */
   private final int weight;
   public EnchantmentCategory category;
   protected String name;
   private static final String[] STRINGS;

   /**
    * Ids of 256 or more give null. Negative ids give null only when EnchantUtil.checkState()
    * returns nonzero.
    */
   public static Enchantment byId(int id) {
      int state = EnchantUtil.checkState();
      if (state != 0 && id < 0) {
         return null;
      }
      return id < BY_ID.length ? BY_ID[id] : null;
   }

   /**
    * A second registration under an id already in use throws before either map is touched, so the
    * first one stays. An id outside 0 to 255 fails on the array access.
    */
   protected Enchantment(int id, ResourceKey2 key, int weight, EnchantmentCategory category) {
      this.id = id;
      this.weight = weight;
      this.category = category;
      if (BY_ID[id] != null) {
         throw new IllegalArgumentException(STRINGS[6]);
      } else {
         BY_ID[id] = this;
         BY_NAME.put(key, this);
      }
   }

   public static Enchantment byName(String name) {
      return (Enchantment)BY_NAME.get(new ResourceKey2(name));
   }

   public static Set getNames() {
      return BY_NAME.keySet();
   }

   public int getWeight() {
      return this.weight;
   }

   public int getMinLevel() {
      return 1;
   }

   public int getMaxLevel() {
      return 1;
   }

   /**
    * Level 1 gives 11 and level 3 gives 31.
    */
   public int getMinCost(int level) {
      return 1 + level * 10;
   }

   public int getMaxCost(int level) {
      // The range is always 5 wide unless getMinCost is overridden: level 1 gives 11 to 16.
      return this.getMinCost(level) + 5;
   }

   public int getDamageBonus(int level, DamageSource source) {
      return 0;
   }

   public float getDamageBonusFloat(int level, MobType mobType) {
      return 0.0F;
   }

   public boolean isCompatible(Enchantment other) {
      // By default this only rejects pairing an enchantment with itself.
      return this != other;
   }

   public Enchantment setName(String name) {
      this.name = name;
      return this;
   }

   public String getName() {
      // The STRINGS[27] prefix is added here, so setName stores only the bare suffix.
      return STRINGS[27] + this.name;
   }

   public String getDisplayName(int level) {
      String translatedName = TranslationUtil.translate(this.getName());
      // The level becomes part of the translation key rather than being printed as a number, so
      // each level needs its own translation entry.
      return translatedName + " " + TranslationUtil.translate(STRINGS[14] + level);
   }

   public boolean canApply(ItemStack stack) {
      // Decides by the category's view of the item alone; the stack's existing enchantments are
      // not checked here.
      return this.category.canEnchant(stack.getItem());
   }

   /**
    * These hit hooks do nothing by default.
    */
   public void onUserHit(LivingEntity user, Entity2 entity, int level) {
   }

   public void onTargetHit(LivingEntity user, Entity2 entity, int level) {
   }

   private static IllegalArgumentException unwrap(IllegalArgumentException exception) {
      return exception;
   }

   static {
      // Sized 28 because index 27 is the highest that is read.
      String[] strings = new String[28];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // Holds the length of the first segment (10); every later length is read from the packed
      // text itself.
      char segmentLength = '\n';
      // Starts at -1 so that the ++ at the top of the loop lands on 0 for the first segment and
      // skips the length char for each later one.
      int position = -1;
      int key = 64;
      boolean secondTable = false;

      // each segment is prefixed by its length; the second table uses another key
      while(true) {
         ++position;
         char[] chars = packed.substring(position, position + segmentLength).toCharArray();

         for(int index = 0; chars.length > index; ++index) {
            char mask;
            switch(index % 7) {
            case 0:
               mask = 'd';
               break;
            case 1:
               mask = '&';
               break;
            case 2:
               mask = 'g';
               break;
            case 3:
               mask = ')';
               break;
            case 4:
               mask = '|';
               break;
            case 5:
               mask = 'H';
               break;
            default:
               mask = '\"';
            }

            // Each char is XORed with the table key and with one of seven masks chosen by its
            // position within the segment, so index 7 reuses the mask of index 0.
            chars[index] = (char)(chars[index] ^ key ^ mask);
         }

         strings[count++] = (new String(chars)).intern();
         position += segmentLength;
         // After a segment, the position points at the next length char. When the first table runs
         // out, the loop restarts once on the second table with length 9 and key 29, then stops.
         if (position < packedLength) {
            segmentLength = packed.charAt(position);
         } else if (!secondTable) {
            packed = "";
            packedLength = "".length();
            segmentLength = '\t';
            position = -1;
            key = 29;
            secondTable = true;
         } else {
            break;
         }
      }

      // This must be assigned before any constructor runs, because the duplicate-id check reads
      // STRINGS[6].
      STRINGS = strings;
      CALC_PRIMARY = new DamageCalculator(0, new ResourceKey2(STRINGS[4]), 10, 0);
      CALC_SECONDARY = new DamageCalculator(1, new ResourceKey2(STRINGS[15]), 5, 1);
      CALC_TERTIARY = new DamageCalculator(2, new ResourceKey2(STRINGS[7]), 5, 2);
      CALC_QUATERNARY = new DamageCalculator(3, new ResourceKey2(STRINGS[10]), 2, 3);
      CALC_QUINARY = new DamageCalculator(4, new ResourceKey2(STRINGS[20]), 5, 4);
      ARMOR = new ArmorEnchantment(5, new ResourceKey2(STRINGS[3]), 2);
      WATER_WORKER = new WaterWorkerEnchantment(6, new ResourceKey2(STRINGS[1]), 2);
      THORNS = new Thorns(7, new ResourceKey2(STRINGS[2]), 1);
      WATER_WALKER = new WaterWalkerEnchantment(8, new ResourceKey2(STRINGS[13]), 2);
      DAMAGE_PRIMARY = new DamageEnchantment(16, new ResourceKey2(STRINGS[5]), 10, 0);
      DAMAGE_SECONDARY = new DamageEnchantment(17, new ResourceKey2(STRINGS[18]), 5, 1);
      DAMAGE_TERTIARY = new DamageEnchantment(18, new ResourceKey2(STRINGS[12]), 5, 2);
      KNOCKBACK = new KnockbackEnchantment(19, new ResourceKey2(STRINGS[26]), 5);
      FIRE_ASPECT = new FireAspectEnchantment(20, new ResourceKey2(STRINGS[21]), 2);
      LOOT_WEAPON = new LootBonusEnchantment(21, new ResourceKey2(STRINGS[16]), 2, EnchantmentCategory.WEAPON);
      EFFICIENCY = new EfficiencyEnchantment(32, new ResourceKey2(STRINGS[19]), 10);
      TOUCH = new UntouchingEnchantment(33, new ResourceKey2(STRINGS[25]), 1);
      DURABILITY = new DurabilityEnchantment(34, new ResourceKey2(STRINGS[0]), 5);
      LOOT_DIGGER = new LootBonusEnchantment(35, new ResourceKey2(STRINGS[23]), 2, EnchantmentCategory.DIGGER);
      ARROW_DAMAGE = new ArrowDamageEnchantment(48, new ResourceKey2(STRINGS[17]), 10);
      ARROW_KNOCKBACK = new ArrowKnockbackEnchantment(49, new ResourceKey2(STRINGS[8]), 2);
      FIRE_ARROW = new FireArrow(50, new ResourceKey2(STRINGS[24]), 2);
      INFINITE_ARROW = new InfiniteArrow(51, new ResourceKey2(STRINGS[9]), 1);
      LOOT_FISHING = new LootBonusEnchantment(61, new ResourceKey2(STRINGS[11]), 2, EnchantmentCategory.FISHING_ROD);
      LURE = new LureEnchantment(62, new ResourceKey2(STRINGS[22]), 2, EnchantmentCategory.FISHING_ROD);
      List registered = Lists.newArrayList();
      Enchantment[] all;
      int total = (all = BY_ID).length;

      // Walks all 256 slots and skips the null gaps, so VALUES comes out sorted by id.
      for(int index = 0; total > index; ++index) {
         Enchantment enchantment = all[index];

         try {
            if (enchantment != null) {
               registered.add(enchantment);
            }
         } catch (IllegalArgumentException exception) {
            throw unwrap(exception);
         }
      }

      VALUES = (Enchantment[])registered.toArray(new Enchantment[registered.size()]);
   }

   // the enchantments with ids 0 to 5, under the names the name tags read them by
   public static final Enchantment ENCHANT_0 = BY_ID[0], ENCHANT_1 = BY_ID[1], ENCHANT_2 = BY_ID[2],
         ENCHANT_3 = BY_ID[3], ENCHANT_4 = BY_ID[4], ENCHANT_5 = BY_ID[5];
}
