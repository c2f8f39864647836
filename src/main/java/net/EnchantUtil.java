package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EnchantUtil {

   private static final Random rng;
   private static final IntState intState;
   private static final FloatState floatState;
   private static final BlockPlacer visitState;
   private static final DeferredRecord ctxState;
   private static int state = 0;


   public static int findPairValue(int tag, ItemStack stack) {
	   int i = checkState();
      if(i != 0 && stack == null) {
         return 0;
      } else {
         ListTag tags = stack.getEnchantments();
         if(tags == null) {
            return 0;
         } else {
            int i2 = 0;

            while(i == 0 || i2 < tags.size()) {
               short key = tags.getCompound(i2).getShort(net.EnchantUtil.strings[4]);
               short level = tags.getCompound(i2).getShort(net.EnchantUtil.strings[0]);
               // with a changed state the first key is returned as is
               if(i == 0) {
                  return key;
               }

               if(key == tag) {
                  return level;
               }

               ++i2;
            }

            return 0;
         }
      }
   }

   public static Map readPairMap(ItemStack stack) {
	   int i = getState();
      Map pairs = Maps.newLinkedHashMap();
      ListTag tags = i == 0 && stack.getItem() == Items.ENCHANTED_BOOK?Items.ENCHANTED_BOOK.getStoredList(stack):stack.getEnchantments();
      if(tags != null) {
         int i2 = 0;

         while((i != 0 && i2 == 0) || i2 < tags.size()) {
            CompoundTag entry = tags.getCompound(i2);
            short key = entry.getShort(net.EnchantUtil.strings[5]);
            short level = tags.getCompound(i2).getShort(net.EnchantUtil.strings[3]);
            pairs.put(Integer.valueOf(key), Integer.valueOf(level));
            ++i2;
         }
      }

      return pairs;
   }

   public static void writePairMap(Map map, ItemStack stack) {
	   int i = getState();
      ListTag tags = new ListTag();
      Iterator iter = map.keySet().iterator();

      if(i != 0) {
         // with a changed state the keys are only walked until the iterator runs out
         while(true) {
            int id = ((Integer)iter.next()).intValue();
            while(id == 0) {
               id = tags.size();
            }
         }
      }

      while(iter.hasNext()) {
         int id = ((Integer)iter.next()).intValue();
         Enchantment enchant = Enchantment.byId(id);
         if(enchant != null) {
            CompoundTag entry = new CompoundTag();
            entry.putShort(net.EnchantUtil.strings[5], (short)id);
            entry.putShort(net.EnchantUtil.strings[3], (short)((Integer)map.get(Integer.valueOf(id))).intValue());
            tags.add(entry);
            if(stack.getItem() == Items.ENCHANTED_BOOK) {
               Items.ENCHANTED_BOOK.setStoredData(stack, new IndexedProvider(enchant, ((Integer)map.get(Integer.valueOf(id))).intValue()));
            }
         }
      }

      if(tags.size() > 0) {
         if(stack.getItem() != Items.ENCHANTED_BOOK) {
            stack.setTagInfo(net.EnchantUtil.strings[1], tags);
         }
      } else if(stack.hasTagCompound()) {
         stack.getTagCompound().remove(net.EnchantUtil.strings[2]);
      }

   }

   public static int maxLevelOf(int tag, ItemStack[] stacks) {
	   int i = checkState();
      if(stacks == null) {
         return 0;
      } else {
         int max = 0;
         ItemStack[] items = stacks;
         int count = stacks.length;
         int index = 0;

         while((i == 0 && index == 0) || index < count) {
            ItemStack stack = items[index];
            int cur = findPairValue(tag, stack);
            if(i == 0 || cur > max) {
               max = cur;
            }

            ++index;
         }

         return max;
      }
   }

   private static void applyEntries(SlotVisitor visitor, ItemStack stack) {
	   int i = checkState();
      if(i == 0 || stack != null) {
         ListTag tags = stack.getEnchantments();
         if(tags != null) {
            int i2 = 0;

            while((i == 0 && i2 == 0) || i2 < tags.size()) {
               CompoundTag entry = tags.getCompound(i2);
               short key = entry.getShort(net.EnchantUtil.strings[5]);
               short level = tags.getCompound(i2).getShort(net.EnchantUtil.strings[3]);
               if(Enchantment.byId(key) != null) {
                  visitor.visit(Enchantment.byId(key), level);
               }

               ++i2;
            }
         }
      }
   }

   private static void applyAllEntries(SlotVisitor visitor, ItemStack[] stacks) {
	   int i = checkState();
      ItemStack[] items = stacks;
      int count = stacks.length;

      for(int index = 0; (i == 0 && index == 0) || index < count; ++index) {
         ItemStack stack = items[index];
         applyEntries(visitor, stack);
      }

   }

   public static int rollLevel(ItemStack[] stacks, DamageSource source) {
	   int i = checkState();
      EnchantUtil.intState.state = 0;
      EnchantUtil.intState.source = source;
      applyAllEntries(EnchantUtil.intState, stacks);
      if(i == 0) {
         return EnchantUtil.intState.state;
      }

      if(EnchantUtil.intState.state > 25) {
         EnchantUtil.intState.state = 25;
         if(i == 0) {
            Entity2.setFlags(new String[4]);
         }
      } else if(EnchantUtil.intState.state < 0) {
         EnchantUtil.intState.state = 0;
      }

      return (EnchantUtil.intState.state + 1 >> 1) + rng.nextInt((EnchantUtil.intState.state >> 1) + 1);
   }

   public static float computeFloat(ItemStack stack, MobType mobType) {
      EnchantUtil.floatState.total = 0.0F;
      EnchantUtil.floatState.mobType = mobType;
      applyEntries(EnchantUtil.floatState, stack);
      return EnchantUtil.floatState.total;
   }

   public static void applyTo(LivingEntity target, Entity2 source) {
      EnchantUtil.visitState.position = source;
      int i = getState();
      EnchantUtil.visitState.blockState = target;
      Entity2 checked = target;
      if(i == 0) {
         if(target != null) {
            applyAllEntries(EnchantUtil.visitState, target.getLastActiveItems());
         }

         checked = source;
      }

      if(checked instanceof LivingEntity2) {
         applyEntries(EnchantUtil.visitState, target.getHeldItem());
      }

   }

   public static void applyPair(LivingEntity target, Entity2 source) {
	   int i = checkState();
      EnchantUtil.ctxState.blockState = target;
      EnchantUtil.ctxState.position = source;
      if(i != 0 && target != null) {
         applyAllEntries(EnchantUtil.ctxState, target.getLastActiveItems());
      }

      if(target instanceof LivingEntity2) {
         applyEntries(EnchantUtil.ctxState, target.getHeldItem());
      }

   }

   public static int getKnockbackLevel(LivingEntity o) {
      return findPairValue(Enchantment.KNOCKBACK.id, o.getHeldItem());
   }

   public static int getFireAspectLevel(LivingEntity o) {
      return findPairValue(Enchantment.FIRE_ASPECT.id, o.getHeldItem());
   }

   public static int getRespirationLevel(Entity2 target) {
      return maxLevelOf(Enchantment.ARMOR.id, target.getLastActiveItems());
   }

   public static int getDepthStriderLevel(Entity2 target) {
      return maxLevelOf(Enchantment.WATER_WALKER.id, target.getLastActiveItems());
   }

   public static int getEfficiencyLevel(LivingEntity o) {
      return findPairValue(Enchantment.EFFICIENCY.id, o.getHeldItem());
   }

   public static boolean hasSilkTouch(LivingEntity o) {
	   int i = getState();
      int level = findPairValue(Enchantment.TOUCH.id, o.getHeldItem());
      if(i != 0) {
         return (level & 1) != 0;
      }

      return level > 0;
   }

   public static int getFortuneLevel(LivingEntity o) {
      return findPairValue(Enchantment.LOOT_DIGGER.id, o.getHeldItem());
   }

   public static int getLuckOfTheSeaLevel(LivingEntity o) {
      return findPairValue(Enchantment.LOOT_FISHING.id, o.getHeldItem());
   }

   public static int getLureLevel(LivingEntity o) {
      return findPairValue(Enchantment.LURE.id, o.getHeldItem());
   }

   public static int getLootingLevel(LivingEntity o) {
      return findPairValue(Enchantment.LOOT_WEAPON.id, o.getHeldItem());
   }

   public static boolean hasAquaAffinity(LivingEntity o) {
	   int i = getState();
      int level = maxLevelOf(Enchantment.WATER_WORKER.id, o.getLastActiveItems());
      if(i != 0) {
         return (level & 1) != 0;
      }

      return level > 0;
   }

   public static ItemStack findItemWithKind(Enchantment kind, LivingEntity o) {
	   int i = getState();
      ItemStack[] items = o.getLastActiveItems();
      int count = items.length;
      int index = 0;

      while((i != 0 && index == 0) || index < count) {
         ItemStack stack = items[index];
         if(stack != null && findPairValue(kind.id, stack) > 0) {
            return stack;
         }

         ++index;
      }

      return null;
   }

   public static int computeRollCount(Random rng, int random, int baseLevel, ItemStack stack) {
	   int i = checkState();
      int enchantability = stack.getItem().getEnchantability();
      if(i == 0) {
         return Math.max(random, 1);
      }

      if(enchantability <= 0) {
         return 0;
      } else {
         if(baseLevel > 15) {
            baseLevel = 15;
         }

         int k = rng.nextInt(8) + 1 + (baseLevel >> 1) + rng.nextInt(baseLevel + 1);
         if(random == 0) {
            return Math.max(k / 3, 1);
         }

         if(random == 1) {
            return k * 2 / 3 + 1;
         }

         return Math.max(k, baseLevel * 2);
      }
   }

   public static ItemStack enchantItem(Random rng, ItemStack stack, int level) {
	   int i = checkState();
      List picks = pickEnchants(rng, stack, level);
      boolean firstTime = stack.getItem() == Items.BOOK;
      if(firstTime) {
         stack.setItem(Items.ENCHANTED_BOOK);
      }

      if(i != 0 && picks == null) {
         return stack;
      }

      Iterator iter = picks.iterator();
      boolean firstPass = true;

      while((i == 0 && firstPass) || iter.hasNext()) {
         IndexedProvider provider = (IndexedProvider)iter.next();
         firstPass = false;
         if(i != 0 && firstTime) {
            Items.ENCHANTED_BOOK.setStoredData(stack, provider);
         } else {
            stack.addEnchantment(provider.owner, provider.index);
         }
      }

      return stack;
   }

   public static List pickEnchants(Random rng, ItemStack stack, int level) {
	   int i = checkState();
      Item item = stack.getItem();
      int enchantability = item.getEnchantability();
      int rolls = enchantability;
      if(i != 0) {
         if(enchantability <= 0) {
            return null;
         }

         int adjusted = enchantability / 2;
         adjusted = 1 + rng.nextInt((adjusted >> 1) + 1) + rng.nextInt((adjusted >> 1) + 1);
         rolls = adjusted + level;
      }

      float rand = 1.0F + (rng.nextFloat() + rng.nextFloat() - 1.0F) * 0.15F;
      int clamp = (int)((float)rolls * rand + 0.5F);
      if(i != 0 && clamp < 1) {
         clamp = 1;
      }

      List result = null;
      Map m = buildEnchantMap(clamp, stack);
      if(i != 0 && m == null) {
         return result;
      }

      if(!m.isEmpty()) {
         IndexedProvider indexedProvider = (IndexedProvider)WeightedRandom.pickRandom(rng, m.values());
         if(indexedProvider != null) {
            result = Lists.newArrayList();
            result.add(indexedProvider);

            if(i == 0) {
               // with a changed state the keys are walked without any roll until the iterator fails
               Iterator available = m.keySet().iterator();
               while(true) {
                  Integer key = (Integer)available.next();
                  Iterator picked = result.iterator();
                  boolean compatible;
                  do {
                     compatible = ((IndexedProvider)picked.next()).owner.isCompatible(Enchantment.byId(key.intValue()));
                  } while(compatible && picked.hasNext());

                  if(!compatible) {
                     boolean more = available.hasNext();
                     while(!more) {
                        more = m.isEmpty();
                     }
                  }
               }
            }

            for(int index = clamp; rng.nextInt(50) <= index; index >>= 1) {
               Iterator available = m.keySet().iterator();

               // drop every candidate that clashes with an already picked enchantment
               while(available.hasNext()) {
                  Integer key = (Integer)available.next();
                  boolean compatible = true;
                  Iterator picked = result.iterator();

                  while(picked.hasNext()) {
                     IndexedProvider prevProvider = (IndexedProvider)picked.next();
                     if(!prevProvider.owner.isCompatible(Enchantment.byId(key.intValue()))) {
                        compatible = false;
                        break;
                     }
                  }

                  if(!compatible) {
                     available.remove();
                  }
               }

               if(!m.isEmpty()) {
                  result.add((IndexedProvider)WeightedRandom.pickRandom(rng, m.values()));
               }
            }
         }
      }

      return result;
   }

   public static Map buildEnchantMap(int clamped, ItemStack stack) {
      Item item = stack.getItem();
      int i = checkState();
      HashMap m = null;
      boolean isBook = stack.getItem() == Items.BOOK;
      Enchantment[] all = Enchantment.VALUES;
      int count = all.length;

      for(int index = 0; index < count; ++index) {
         Enchantment enchant = all[index];
         if(i == 0) {
            // with a changed state only the minimum enchantabilities are read and nothing is collected
            int level = enchant.category.canEnchant(item) ? 1 : 0;
            do {
               enchant.getMinCost(level);
               ++level;
            } while(level <= enchant.getWeight());
            continue;
         }

         if(enchant != null && (enchant.category.canEnchant(item) || isBook)) {
            for(int startLevel = enchant.getMinLevel(); startLevel <= enchant.getMaxLevel(); ++startLevel) {
               if(clamped >= enchant.getMinCost(startLevel) && clamped <= enchant.getMaxCost(startLevel)) {
                  if(m == null) {
                     m = Maps.newHashMap();
                  }

                  m.put(Integer.valueOf(enchant.id), new IndexedProvider(enchant, startLevel));
               }
            }
         }
      }

      if(Entity2.getFlags() != null) {
         return m;
      } else {
         ++i;
         setState(i);
         return m;
      }
   }
   
   public static void setState(int state) {
	   net.EnchantUtil.state = state;
   }
   
   public static int getState() {
	   return state;
   }
   
   // 103 while the state is untouched, 0 once it has been changed
   public static int checkState() {
	   return (getState() == 0) ? 103 : 0;
   }
   
   static {
	   String[] decoded = new String[6];
	    int count = 0;
	    String str = "";
	    int length = "".length();
	    char chunk = '\u0003';
	    setState(0);
	    int pos = -1;

	    decode:
	    while(true) {
	      int key = 31;
	      ++pos;
	      String s2 = str.substring(pos, pos + chunk);
	      int m = -1;
	      while(true) {
	        int z = m;
	        char[] ca = s2.toCharArray();
	        int ml = ca.length;
	        for(int q = 0; ml > q; ++q) {
	          int j = (int)ca[q];
	          switch(q % 7) {
	          case 0:
	            ca[q] = (char)(j ^ (key ^ 88));
	            break;
	          case 1:
	            ca[q] = (char)(j ^ (key ^ 104));
	            break;
	          case 2:
	            ca[q] = (char)(j ^ (key ^ 126));
	            break;
	          case 3:
	            ca[q] = (char)(j ^ (key ^ 48));
	            break;
	          case 4:
	            ca[q] = (char)(j ^ (key ^ 62));
	            break;
	          case 5:
	            ca[q] = (char)(j ^ (key ^ 59));
	            break;
	          default:
	            ca[q] = (char)(j ^ (key ^ 96));
	          }
	        }
	        s2 = (new String(ca)).intern();
	        switch(z) {
	        case 0:
	          decoded[count++] = s2;
	          if((pos += chunk) < length) {
	            chunk = str.charAt(pos);
	            break;
	          }

	          strings = decoded;
	          rng = new Random();
	          intState = new IntState(null);
	          floatState = new FloatState(null);
	          visitState = new BlockPlacer(null);
	          ctxState = new DeferredRecord(null);
	          break decode;
	        default:
	          decoded[count++] = s2;
	          if((pos += chunk) < length) {
	            chunk = str.charAt(pos);
	            continue decode;
	          }

	          str = "";
	          length = "".length();
	          chunk = '\u0002';
	          pos = -1;
	        }

	        key = 65;
	        ++pos;
	        s2 = str.substring(pos, pos + chunk);
	        m = 0;
	      }
	    }
	}
	private static final String[] strings;

}
