package net;

import java.util.Iterator;
import java.util.List;

public abstract class ItemType {
    private static final String[] strings;

    public static final ItemType[] VALUES;
    public static final ItemType HELMET;
    public static final ItemType SHIELD;
    public static final ItemType ARROW;
    public static final ItemType HEAD;
    public static final ItemType ANY;
    public static final ItemType STACKABLE;
    public static final ItemType RAW;
    public static final ItemType TOOL;
    public static final ItemType EQUIPMENT;
    public static final ItemType DEFAULT;
    public static final ItemType BOW;
    public static final ItemType SPECIAL;
    private final int id;
    private final String name;
    private String translationKey = strings[7];
    private boolean visibleInCreative = true;
    private boolean showInMenu = true;
    private EnchantmentCategory[] categories;
    private ItemStack model;

    public ItemType(int n, String string) {
        this.id = n;
        this.name = string;
        VALUES[n] = this;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return new StringBuilder(strings[3]).append(this.getName()).toString();
    }

    public ItemStack getItemModel() {
        if (LivingEntity2.getArmor() == null) return this.model;
        if (this.model != null) return this.model;
        this.model = new ItemStack(this.createItem(), 1, this.getTier());
        return this.model;
    }

    public abstract Item createItem();

    public int getTier() {
        return 0;
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

    public ItemType setTranslationKey(String string) {
        this.translationKey = string;
        return this;
    }

    public boolean isShowInMenu() {
        return this.showInMenu;
    }

    public ItemType setInvisible() {
        this.showInMenu = false;
        return this;
    }

    public boolean isVisibleInCreative() {
        return this.visibleInCreative;
    }

    public ItemType setNotVisibleInCreative() {
        this.visibleInCreative = false;
        return this;
    }

    public int getVariant() {
        return this.id % 6;
    }

    public boolean isAltVariant() {
        Entity2[] armor = LivingEntity2.getArmor();
        if (armor != null) {
            if (this.id >= 6) return false;
            return true;
        }
        if ((this.id & 1) == 0) return false;
        return true;
    }

    public EnchantmentCategory[] getCategories() {
        return this.categories;
    }

    public ItemType setCategories(EnchantmentCategory[] enchantmentCategoryArray) {
        this.categories = enchantmentCategoryArray;
        return this;
    }

    public boolean hasCategory(EnchantmentCategory enchantmentCategory) {
        Entity2[] armor = LivingEntity2.getArmor();
        if (armor != null) {
            if (this.categories == null) return false;
        }
        for (EnchantmentCategory enchantmentCategory2 : this.categories) {
            if (enchantmentCategory2 != enchantmentCategory) continue;
            return true;
        }
        return false;
    }

    public void collectItems(List list) {
        Entity2[] armor = LivingEntity2.getArmor();
        Iterator iterator = Item.all.iterator();
        while (iterator.hasNext()) {
            // without the guard value the iterator is never advanced
            if (armor == null) continue;
            Item itemStack = (Item) iterator.next();
            if (itemStack == null) continue;
            if (itemStack.getItemType() != this) continue;
            itemStack.collectSubItems(itemStack, this, list);
        }
        if (armor == null || this.getCategories() != null) {
            this.collectItemsByCategory(list, this.getCategories());
        }
        if (Entity2.getTags() == null) {
            LivingEntity2.setArmor(new Entity2[5]);
        }
    }

    public void collectItemsByCategory(List list, EnchantmentCategory[] enchantmentCategoryArray) {
        Entity2[] armor = LivingEntity2.getArmor();
        Enchantment[] enchantmentArray = Enchantment.VALUES;
        if (armor == null) {
            Entity2.setTags(new String[1]);
        }
        for (Enchantment enchantment : enchantmentArray) {
            if (enchantment == null) continue;
            if (enchantment.category == null) continue;
            boolean bl = false;
            if (armor == null) continue;
            for (int i = 0; i < enchantmentCategoryArray.length && !bl; i++) {
                if (enchantment.category != enchantmentCategoryArray[i]) continue;
                bl = true;
            }
            if (!bl) continue;
            list.add(Items.enchantmentItem.createState(new IndexedProvider(enchantment, enchantment.getMaxLevel())));
        }
    }

    static {
        String[] decoded = new String[16];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u000e';
        int key = 78;
        boolean secondPart = false;
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 81;
                        break;
                    case 1:
                        mask = 87;
                        break;
                    case 2:
                        mask = 107;
                        break;
                    case 3:
                        mask = 23;
                        break;
                    case 4:
                        mask = 7;
                        break;
                    case 5:
                        mask = 102;
                        break;
                    default:
                        mask = 37;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            // the remaining entries come from a second packed table with its own key
            secondPart = true;
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0004';
            key = 68;
            offset = -1;
        }
        strings = decoded;
        VALUES = new ItemType[12];
        HELMET = new ItemDropType(0, strings[13]);
        SHIELD = new FlowerItemType(1, strings[12]);
        ARROW = new GravelSurfaceBuilder(2, strings[2]);
        HEAD = new HeadItemType(3, strings[0]);
        ANY = new DefaultSurfaceBuilder(4, strings[14]).setCategories(new EnchantmentCategory[]{EnchantmentCategory.ALL});
        STACKABLE = new SecondaryItemType(5, strings[9]).setTranslationKey(strings[6]);
        RAW = new CategoryA(6, strings[11]);
        TOOL = new PrimaryItemType(7, strings[10]).setCategories(new EnchantmentCategory[]{EnchantmentCategory.DIGGER, EnchantmentCategory.FISHING_ROD, EnchantmentCategory.BREAKABLE});
        EQUIPMENT = new CategoryB(8, strings[5]).setCategories(new EnchantmentCategory[]{EnchantmentCategory.ARMOR, EnchantmentCategory.ARMOR_FEET, EnchantmentCategory.ARMOR_HEAD, EnchantmentCategory.ARMOR_LEGS, EnchantmentCategory.ARMOR_TORSO, EnchantmentCategory.BOW, EnchantmentCategory.WEAPON});
        DEFAULT = new PlainItemType(9, strings[8]);
        BOW = new BowItemType(10, strings[1]);
        SPECIAL = new DefaultEntry(11, strings[15]).setTranslationKey(strings[4]).setNotVisibleInCreative().setInvisible();
    }
}
