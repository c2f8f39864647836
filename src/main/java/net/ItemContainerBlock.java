/*
 * Item whose NBT holds a list of compound entries, each pairing an enchantment id with a level as
 * shorts. getStoredList reads that list, and rarity and tooltip lines are derived from it.
 * setStoredData merges one IndexedProvider into the list and writes it back, which is how
 * createState and addAllStates build fresh stacks. All tag keys are slots of lookupKeys, filled
 * once at class load.
 */
package net;

import java.util.List;
import java.util.Random;

public class ItemContainerBlock extends Item
{
    private static final String[] lookupKeys;

    static
    {
        String[] keys = new String[6];
        // unpack returns the next free slot, so the second call continues where the first stopped;
        // together the two calls fill the six key slots.
        int count = unpack(keys, 0, "", 18, 114);
        unpack(keys, count, "", 2, 70);
        lookupKeys = keys;
    }

    /**
     * Splits a blob of length-prefixed parts, unmasks each part and stores it from the given slot on.
     * Returns the slot after the last stored part.
     */
    private static int unpack(String[] target, int slot, String blob, int firstLength, int seed) {
        int length = firstLength;
        int pos = 0;

        while (true) {
            target[slot++] = unmask(blob.substring(pos, pos + length), seed);
            pos += length;

            if (pos >= blob.length()) {
                return slot;
            }

            // After the first part, each part is preceded by one char holding its length:
            // firstLength 2 and blob "ab" + (char) 3 + "cde" yield "ab" and "cde".
            length = blob.charAt(pos);
            ++pos;
        }
    }

    private static String unmask(String part, int seed) {
        char[] chars = part.toCharArray();

        for (int index = 0; index < chars.length; ++index) {
            int mask;

            // Each char is XORed with seed ^ mask, where the mask repeats with period seven over
            // the char index.
            switch (index % 7) {
                case 0:
                    mask = 24;
                    break;
                case 1:
                    mask = 24;
                    break;
                case 2:
                    mask = 10;
                    break;
                case 3:
                    mask = 30;
                    break;
                case 4:
                    mask = 113;
                    break;
                case 5:
                    mask = 6;
                    break;
                default:
                    mask = 119;
                    break;
            }

            chars[index] = (char) (chars[index] ^ (seed ^ mask));
        }

        return new String(chars).intern();
    }

    @Override
    public boolean canBeReplaced(ItemStack stack) {
        return true;
    }

    @Override
    public boolean requiresTool(ItemStack stack) {
        return false;
    }

    @Override
    public Rarity getRarity(ItemStack stack) {
        // Any stored entry makes the stack UNCOMMON; an empty list defers to the parent.
        return this.getStoredList(stack).size() > 0 ? Rarity.UNCOMMON : super.getRarity(stack);
    }

    public ListTag getStoredList(ItemStack stack) {
        CompoundTag tag = stack.getTagCompound();
        // The list under slot 0 is read only if slot 1 names a tag of type 9. Otherwise a new
        // empty list is returned, and that list is not attached to the stack.
        return tag != null && tag.hasTagType(lookupKeys[1], 9) ? (ListTag) tag.get(lookupKeys[0]) : new ListTag();
    }

    @Override
    public void appendDrops(ItemStack stack, LivingEntity2 player, List lines, boolean detailed) {
        super.appendDrops(stack, player, lines, detailed);
        ListTag entries = this.getStoredList(stack);

        if (entries != null) {
            for (int index = 0; index < entries.size(); ++index) {
                CompoundTag entry = entries.getCompound(index);
                short id = entry.getShort(lookupKeys[2]);
                short level = entries.getCompound(index).getShort(lookupKeys[3]);

                // Entries whose id maps to no enchantment add no line.
                if (Enchantment.byId(id) != null) {
                    lines.add(Enchantment.byId(id).getDisplayName(level));
                }
            }
        }
    }

    public void setStoredData(ItemStack stack, IndexedProvider provider) {
        ListTag entries = this.getStoredList(stack);
        boolean found = false;

        for (int index = 0; index < entries.size(); ++index) {
            CompoundTag entry = entries.getCompound(index);
            short value = entry.getShort(lookupKeys[4]);

            // Only the first entry whose slot-4 short equals the owner id is touched. Its slot-3
            // level is raised when the slot-5 value is below the provider's index, and found stops
            // a second entry being appended.
            if (value == provider.owner.id) {
                value = entry.getShort(lookupKeys[5]);

                if (value < provider.index) {
                    entry.putShort(lookupKeys[3], (short) provider.index);
                }

                found = true;
                break;
            }
        }

        if (!found) {
            CompoundTag entry = new CompoundTag();
            entry.putShort(lookupKeys[2], (short) provider.owner.id);
            entry.putShort(lookupKeys[3], (short) provider.index);
            entries.add(entry);
        }

        // The list is put back under slot 0 on every call, since getStoredList may have handed out
        // a new list that is not yet in the stack's tag.
        if (!stack.hasTagCompound()) {
            stack.setTagCompound(new CompoundTag());
        }

        stack.getTagCompound().put(lookupKeys[0], entries);
    }

    public ItemStack createState(IndexedProvider provider) {
        ItemStack stack = new ItemStack(this);
        this.setStoredData(stack, provider);
        return stack;
    }

    public void addAllStates(Enchantment enchantment, List states) {
        // Builds one stack per level, with both ends inclusive: min 1 and max 3 give three stacks.
        for (int level = enchantment.getMinLevel(); level <= enchantment.getMaxLevel(); ++level) {
            states.add(this.createState(new IndexedProvider(enchantment, level)));
        }
    }

    public LootEntry createRandomFeature(Random random) {
        return this.createFeature(random, 1, 1, 1);
    }

    public LootEntry createFeature(Random random, int first, int second, int third) {
        ItemStack stack = new ItemStack(Items.enchantableItem, 1, 0);
        // The stack is enchanted with a fixed value of 30, and the three ints pass to LootEntry
        // unchanged.
        EnchantUtil.enchantItem(random, stack, 30);
        return new LootEntry(stack, first, second, third);
    }
}
