/*
 * Weapon enchantment family selected by a type index from 0 to 2, which indexes parallel cost
 * tables and name lists. Damage bonus, compatibility, applicability and on-hit behavior branch on
 * the type and on flags read from EnchantmentFlags. A static block fills the name tables when the
 * class loads.
 */
package net;

public class DamageEnchantment extends Enchantment {
   private static final String[] names;
   /**
    * These cost tables are indexed by type, so type must be 0, 1 or 2.
    */
   private static final int[] baseDamage = new int[]{1, 5, 5};
   private static final int[] perLevel = new int[]{11, 8, 8};
   private static final int[] extraDamage = new int[]{20, 20, 20};
   public final int type;
   private static final String[] prefixes;

   public DamageEnchantment(int id, ResourceKey2 location, int weight, int type) {
      super(id, location, weight, EnchantmentCategory.WEAPON);
      this.type = type;
   }

   @Override
   public int getMinCost(int level) {
      // Type 1 at level 3 gives 5 + 2 * 8 = 21.
      return baseDamage[this.type] + (level - 1) * perLevel[this.type];
   }

   @Override
   public int getMaxCost(int level) {
      // Adds 20 to the minimum, so the type 1, level 3 window spans 21 to 41.
      return this.getMinCost(level) + extraDamage[this.type];
   }

   @Override
   public int getMaxLevel() {
      return 5;
   }

   @Override
   public float getDamageBonusFloat(int level, MobType flag) {
      int mode = EnchantmentFlags.getPrimaryFlag();
      // With a nonzero primary flag, type 0 applies to every mob type, type 1 applies only to
      // undead and type 2 only to arthropods; for example, type 1 at level 4 against undead gives
      // 10.
      if (mode != 0) {
         if (this.type == 0) {
            return (float)level * 1.25F;
         }

         if (this.type == 1 && flag == MobType.UNDEAD) {
            return (float)level * 2.5F;
         }

         return this.type == 2 && flag == MobType.ARTHROPOD ? (float)level * 2.5F : 0.0F;
      } else {
         // With the flag at zero, only type 1 against arthropods gets a bonus.
         return this.type == 1 && flag == MobType.ARTHROPOD ? (float)level * 2.5F : 0.0F;
      }
   }

   @Override
   public String getName() {
      // The display name joins the first table entry with the per-type name.
      return prefixes[0] + names[this.type];
   }

   @Override
   public boolean isCompatible(Enchantment other) {
      int mode = EnchantmentFlags.getPrimaryFlag();
      // With the flag at zero, this is compatible only with other damage enchantments; a nonzero
      // flag inverts that.
      boolean result = other instanceof DamageEnchantment;
      if (mode != 0) {
         result = !result;
      }

      return result;
   }

   @Override
   public boolean canApply(ItemStack stack) {
      int mode = EnchantmentFlags.getSecondaryFlag();
      // A nonzero secondary flag limits this to armor items; otherwise armor is accepted in
      // addition to whatever the base category allows.
      if (mode != 0) {
         return stack.getItem() instanceof ArmorItem;
      } else {
         return stack.getItem() instanceof ArmorItem ? true : super.canApply(stack);
      }
   }

   @Override
   public void onUserHit(LivingEntity user, Entity2 target, int level) {
      int mode = EnchantmentFlags.getPrimaryFlag();
      // The non-living check applies only when the primary flag is nonzero.
      if (mode != 0 && !(target instanceof LivingEntity)) {
         return;
      }

      LivingEntity living = (LivingEntity)target;
      // Only type 2 hitting an arthropod goes on to slow the target.
      if (this.type != 2 || living.getMobType() != MobType.ARTHROPOD) {
         return;
      }

      // Duration is 20 plus a random 0 to 10*level-1 ticks, so level 2 gives 20 to 39 ticks,
      // applied at amplifier 3.
      int duration = 20 + user.getRandom().nextInt(10 * level);
      living.addEffect(new PotionEffect(StatusEffect.SLOWNESS.id, duration, 3));
   }

   static {
      // decodes the packed string table
      String[] decoded = new String[4];
      // Data is read as length-prefixed chunks; each character is XORed with the key combined with
      // a mask that repeats every seven positions, then the chunk is interned into the next slot.
      int count = 0;
      String data = "";
      int dataLength = data.length();
      int partLength = 19;
      int position = -1;
      int key = 55;
      boolean lastData = false;

      while(true) {
         ++position;
         char[] chars = data.substring(position, position + partLength).toCharArray();

         for(int i = 0; i < chars.length; ++i) {
            int mask;
            switch(i % 7) {
            case 0:
               mask = 63;
               break;
            case 1:
               mask = 50;
               break;
            case 2:
               mask = 38;
               break;
            case 3:
               mask = 89;
               break;
            case 4:
               mask = 64;
               break;
            case 5:
               mask = 105;
               break;
            default:
               mask = 96;
            }

            chars[i] = (char)(chars[i] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         position += partLength;
         if (position < dataLength) {
            // The character after a chunk gives the length of the next chunk.
            partLength = data.charAt(position);
            continue;
         }

         // When the first block runs out, the loop switches once to a second block with its own
         // key and stops when that block is also used up.
         if (lastData) {
            break;
         }

         // the second block uses its own key
         data = "";
         dataLength = data.length();
         partLength = 3;
         position = -1;
         key = 72;
         lastData = true;
      }

      prefixes = decoded;
      // Per-type names reorder the table: type 0 uses entry 2, type 1 uses entry 1 and type 2 uses
      // entry 3.
      names = new String[]{prefixes[2], prefixes[1], prefixes[3]};
   }
}
