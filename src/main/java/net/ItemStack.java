package net;

import com.google.common.collect.HashMultimap;
import com.mojang.realmsclient.gui.ChatFormatting;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class ItemStack {
    public static final DecimalFormat DECIMAL_FORMAT;
    public int stackSize;
    public int cooldown;
    private Item item;
    private CompoundTag tagCompound;
    private int itemDamage;
    private ItemEntity capabilities;
    private WorldBlock lastPlaceBlock = null;
    private boolean canPlaceCached = false;
    private WorldBlock lastDestroyBlock = null;
    private boolean canDestroyCached = false;
    private static boolean guard;
    private static final String[] strings;

    // Decodes the string table.
    static {
        final String[] decoded = new String[54];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0004';
        setGuard(false);
        int position = -1;
        decode:
        while (true) {
            int key = 79;
            position++;
            String part = packed.substring(position, position + partLength);
            int stage = -1;
            while (true) {
                final char[] chars = part.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int salt;
                    switch (index % 7) {
                        case 0: {
                            salt = 56;
                            break;
                        }
                        case 1: {
                            salt = 90;
                            break;
                        }
                        case 2: {
                            salt = 75;
                            break;
                        }
                        case 3: {
                            salt = 19;
                            break;
                        }
                        case 4: {
                            salt = 54;
                            break;
                        }
                        case 5: {
                            salt = 102;
                            break;
                        }
                        default: {
                            salt = 69;
                            break;
                        }
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ salt));
                }
                final String value = new String(chars).intern();
                switch (stage) {
                    case 0: {
                        decoded[count++] = value;
                        if ((position += partLength) < packedLength) {
                            partLength = packed.charAt(position);
                            break;
                        }
                        break decode;
                    }
                    default: {
                        decoded[count++] = value;
                        if ((position += partLength) < packedLength) {
                            partLength = packed.charAt(position);
                            continue decode;
                        }
                        packed = "";
                        packedLength = "".length();
                        partLength = '\u0003';
                        position = -1;
                        break;
                    }
                }
                key = 120;
                position++;
                part = packed.substring(position, position + partLength);
                stage = 0;
            }
        }
        strings = decoded;
        DECIMAL_FORMAT = new DecimalFormat(ItemStack.strings[38]);
    }

    public ItemStack(final WorldBlock worldBlock) {
        this(worldBlock, 1);
    }

    public ItemStack(final WorldBlock worldBlock, final int amount) {
        this(worldBlock, amount, 0);
    }

    public ItemStack(final WorldBlock worldBlock, final int amount, final int damage) {
        this(Item.worldBlockToItemBlock(worldBlock), amount, damage);
    }

    public ItemStack(final Item item) {
        this(item, 1);
    }

    public ItemStack(final Item item, final int amount) {
        this(item, amount, 0);
    }

    public ItemStack(final Item item, final int stackSize, final int itemDamage) {
        this.item = item;
        this.stackSize = stackSize;
        this.itemDamage = itemDamage;
        if (this.itemDamage < 0) {
            this.itemDamage = 0;
        }
    }

    public static ItemStack fromNbt(final CompoundTag compoundTag) {
        final ItemStack itemStack = new ItemStack();
        itemStack.readFromNbt(compoundTag);
        return itemStack.getItem() != null ? itemStack : null;
    }

    private ItemStack() {
    }

    public ItemStack split(final int amount) {
        final ItemStack itemStack = new ItemStack(this.item, amount, this.itemDamage);
        if (this.tagCompound != null) {
            itemStack.tagCompound = (CompoundTag) this.tagCompound.copy();
        }
        this.stackSize -= amount;
        return itemStack;
    }

    public Item getItem() {
        return this.item;
    }

    public boolean onItemUse(final LivingEntity2 livingEntity2, final World world, final BlockPos blockPos, final Direction2 direction2, final float hitX, final float hitY, final float hitZ) {
        final boolean onItemUse = this.getItem().onItemUse(this, livingEntity2, world, blockPos, direction2, hitX, hitY, hitZ);
        if (onItemUse) {
            livingEntity2.awardStat(Registry.tertiaryTable[Item.idOf(this.item)]);
        }
        return onItemUse;
    }

    public float getStrVsBlock(final WorldBlock worldBlock) {
        return this.getItem().getStrVsBlock(this, worldBlock);
    }

    public ItemStack onItemRightClick(final World world, final LivingEntity2 livingEntity2) {
        return this.getItem().onItemRightClick(this, world, livingEntity2);
    }

    public ItemStack onItemUseFinish(final World world, final LivingEntity2 livingEntity2) {
        return this.getItem().onItemUseFinish(this, world, livingEntity2);
    }

    public CompoundTag writeToNbt(final CompoundTag compoundTag) {
        final ResourceKey2 resourceKey2 = (ResourceKey2) Item.REGISTRY.getKey(this.item);
        final String string;
        if (resourceKey2 == null) {
            string = ItemStack.strings[32];
        } else {
            string = resourceKey2.toString();
        }
        compoundTag.putString(ItemStack.strings[41], string);
        compoundTag.putByte(ItemStack.strings[50], (byte) this.stackSize);
        compoundTag.putShort(ItemStack.strings[37], (short) this.itemDamage);
        if (this.tagCompound != null) {
            compoundTag.put(ItemStack.strings[2], this.tagCompound);
        }
        return compoundTag;
    }

    public void readFromNbt(final CompoundTag compoundTag) {
        if (compoundTag.hasTagType(ItemStack.strings[41], 8)) {
            this.item = Item.byName(compoundTag.getString(ItemStack.strings[41]));
        } else {
            this.item = Item.byId(compoundTag.getShort(ItemStack.strings[41]));
        }
        this.stackSize = compoundTag.getByte(ItemStack.strings[43]);
        this.itemDamage = compoundTag.getShort(ItemStack.strings[29]);
        if (this.itemDamage < 0) {
            this.itemDamage = 0;
        }
        if (compoundTag.hasTagType(ItemStack.strings[52], 10)) {
            this.tagCompound = compoundTag.getCompound(ItemStack.strings[52]);
            if (this.item != null) {
                this.item.readNbt(this.tagCompound);
            }
        }
    }

    public int getMaxDamage() {
        return this.getItem().getMaxDamage();
    }

    public boolean isStackable() {
        return this.getMaxStackSize() > 1 && (!this.isDamageable() || !this.isItemDamaged());
    }

    public boolean isDamageable() {
        if (this.item == null) {
            return false;
        }
        if (this.item.getMaxDamage() <= 0) {
            return false;
        }
        return !this.hasTagCompound() || !this.getTagCompound().hasKey(ItemStack.strings[40]);
    }

    public boolean isFull3D() {
        return this.item.isFull3D();
    }

    public boolean isItemDamaged() {
        return this.isDamageable() && this.itemDamage > 0;
    }

    public int getItemDamage() {
        return this.itemDamage;
    }

    public int getDamage() {
        return this.itemDamage;
    }

    public int getMetadata() {
        return this.getDamage();
    }

    public void setDamage(final int itemDamage) {
        this.itemDamage = itemDamage;
        if (this.itemDamage < 0) {
            this.itemDamage = 0;
        }
    }

    public int getMaxStackSize() {
        return this.item.getMaxStackSize();
    }

    public boolean attemptDamageItem(int amount, final Random random) {
        if (!this.isDamageable()) {
            return false;
        }
        if (amount > 0) {
            final int findPairValue = EnchantUtil.findPairValue(Enchantment.DURABILITY.id, this);
            int avoided = 0;
            int attempt = 0;
            while (findPairValue > 0 && attempt < amount) {
                if (DurabilityEnchantment.shouldDamage(this, findPairValue, random)) {
                    ++avoided;
                }
                ++attempt;
            }
            amount -= avoided;
            if (amount <= 0) {
                return false;
            }
        }
        this.itemDamage += amount;
        return this.itemDamage > this.getMaxDamage();
    }

    public void damageItem(final int amount, final LivingEntity livingEntity) {
        if (livingEntity instanceof LivingEntity2 && ((LivingEntity2) livingEntity).abilities.creativeMode) {
            return;
        }
        if (!this.isDamageable()) {
            return;
        }
        if (!this.attemptDamageItem(amount, livingEntity.getRandom())) {
            return;
        }
        livingEntity.onItemBroken(this);
        --this.stackSize;
        if (livingEntity instanceof LivingEntity2) {
            final LivingEntity2 livingEntity2 = (LivingEntity2) livingEntity;
            livingEntity2.awardStat(Registry.quaternaryTable[Item.idOf(this.item)]);
            if (this.stackSize == 0 && this.getItem() instanceof BowItem) {
                livingEntity2.clearSlot();
            }
        }
        if (this.stackSize < 0) {
            this.stackSize = 0;
        }
        this.itemDamage = 0;
    }

    public void hitEntity(final LivingEntity livingEntity, final LivingEntity2 livingEntity2) {
        if (this.item.hitEntity(this, livingEntity, livingEntity2)) {
            livingEntity2.awardStat(Registry.tertiaryTable[Item.idOf(this.item)]);
        }
    }

    public void onBlockDestroyed(final World world, final WorldBlock worldBlock, final BlockPos blockPos, final LivingEntity2 livingEntity2) {
        if (this.item.onBlockDestroyed(this, world, worldBlock, blockPos, livingEntity2)) {
            livingEntity2.awardStat(Registry.tertiaryTable[Item.idOf(this.item)]);
        }
    }

    public boolean canHarvestBlock(final WorldBlock worldBlock) {
        return this.item.canHarvestBlock(worldBlock);
    }

    public boolean interactWithEntity(final LivingEntity2 livingEntity2, final LivingEntity livingEntity3) {
        return this.item.interactWithEntity(this, livingEntity2, livingEntity3);
    }

    public ItemStack copy() {
        final ItemStack itemStack = new ItemStack(this.item, this.stackSize, this.itemDamage);
        if (this.tagCompound != null) {
            itemStack.tagCompound = (CompoundTag) this.tagCompound.copy();
        }
        return itemStack;
    }

    public static boolean areTagsEqual(final ItemStack itemStack, final ItemStack itemStack2) {
        if (itemStack == null && itemStack2 == null) {
            return true;
        }
        if (itemStack == null || itemStack2 == null) {
            return false;
        }
        if (itemStack.tagCompound == null && itemStack2.tagCompound != null) {
            return false;
        }
        return itemStack.tagCompound == null || itemStack.tagCompound.equals(itemStack2.tagCompound);
    }

    public static boolean areItemsEqual(final ItemStack itemStack, final ItemStack itemStack2) {
        if (itemStack == null && itemStack2 == null) {
            return true;
        }
        if (itemStack == null || itemStack2 == null) {
            return false;
        }
        return itemStack.isSameItem(itemStack2);
    }

    private boolean isSameItem(final ItemStack itemStack) {
        if (this.stackSize != itemStack.stackSize) {
            return false;
        }
        if (this.item != itemStack.item) {
            return false;
        }
        if (this.itemDamage != itemStack.itemDamage) {
            return false;
        }
        if (this.tagCompound == null && itemStack.tagCompound != null) {
            return false;
        }
        return this.tagCompound == null || this.tagCompound.equals(itemStack.tagCompound);
    }

    public static boolean areItemsAndDamageEqual(final ItemStack itemStack, final ItemStack itemStack2) {
        if (itemStack == null && itemStack2 == null) {
            return true;
        }
        if (itemStack == null || itemStack2 == null) {
            return false;
        }
        return itemStack.matchesItemAndDamage(itemStack2);
    }

    public boolean matchesItemAndDamage(final ItemStack itemStack) {
        if (itemStack == null) {
            return false;
        }
        if (this.item != itemStack.item) {
            return false;
        }
        return this.itemDamage == itemStack.itemDamage;
    }

    public String getUnlocalizedName() {
        return this.item.getUnlocalizedName(this);
    }

    public static ItemStack copyOrNull(final ItemStack itemStack) {
        return itemStack != null ? itemStack.copy() : null;
    }

    @Override
    public String toString() {
        return this.stackSize + "" + this.item.getTypeName() + "" + this.itemDamage;
    }

    public void onUpdate(final World world, final Entity2 entity2, final int slot, final boolean selected) {
        if (this.cooldown > 0) {
            --this.cooldown;
        }
        this.item.onUpdate(this, world, entity2, slot, selected);
    }

    public void onCrafted(final World world, final LivingEntity2 livingEntity2, final int amount) {
        livingEntity2.awardStat(Registry.secondaryTable[Item.idOf(this.item)], amount);
        this.item.onCrafted(this, world, livingEntity2);
    }

    public boolean isSameAs(final ItemStack itemStack) {
        return this.isSameItem(itemStack);
    }

    public int getEnchantmentTagList() {
        return this.getItem().getEnchantmentValue(this);
    }

    public UseAction getEnchantmentTagList2() {
        return this.getItem().getUseAction(this);
    }

    public void onStoppedUsing(final World world, final LivingEntity2 livingEntity2, final int timeLeft) {
        this.getItem().onStoppedUsing(this, world, livingEntity2, timeLeft);
    }

    public boolean hasTagCompound() {
        return this.tagCompound != null;
    }

    public CompoundTag getTagCompound() {
        return this.tagCompound;
    }

    public CompoundTag getSubCompound(final String key, final boolean create) {
        if (this.tagCompound != null && this.tagCompound.hasTagType(key, 10)) {
            return this.tagCompound.getCompound(key);
        }
        if (create) {
            final CompoundTag compoundTag = new CompoundTag();
            this.setTagInfo(key, compoundTag);
            return compoundTag;
        }
        return null;
    }

    public ListTag getEnchantments() {
        if (this.tagCompound == null) {
            return null;
        }
        return this.tagCompound.getList(ItemStack.strings[7], 10);
    }

    public void setTagCompound(final CompoundTag tagCompound) {
        this.tagCompound = tagCompound;
    }

    public String getDisplayName() {
        String name = this.getItem().getDisplayName(this);
        if (this.tagCompound == null) {
            return name;
        }
        if (!this.tagCompound.hasTagType(ItemStack.strings[42], 10)) {
            return name;
        }
        final CompoundTag display = this.tagCompound.getCompound(ItemStack.strings[42]);
        if (!display.hasTagType(ItemStack.strings[31], 8)) {
            return name;
        }
        name = display.getString(ItemStack.strings[31]);
        return name;
    }

    public ItemStack setDisplayName(final String displayName) {
        if (this.tagCompound == null) {
            this.tagCompound = new CompoundTag();
        }
        if (!this.tagCompound.hasTagType(ItemStack.strings[42], 10)) {
            this.tagCompound.put(ItemStack.strings[42], new CompoundTag());
        }
        this.tagCompound.getCompound(ItemStack.strings[42]).putString(ItemStack.strings[31], displayName);
        return this;
    }

    public void clearCustomName() {
        if (this.tagCompound == null) {
            return;
        }
        if (!this.tagCompound.hasTagType(ItemStack.strings[42], 10)) {
            return;
        }
        final CompoundTag display = this.tagCompound.getCompound(ItemStack.strings[42]);
        display.remove(ItemStack.strings[31]);
        if (display.isEmpty()) {
            this.tagCompound.remove(ItemStack.strings[42]);
            if (this.tagCompound.isEmpty()) {
                this.setTagCompound((CompoundTag) null);
            }
        }
    }

    public boolean hasDisplayName() {
        if (this.tagCompound == null) {
            return false;
        }
        if (!this.tagCompound.hasTagType(ItemStack.strings[5], 10)) {
            return false;
        }
        return this.tagCompound.getCompound(ItemStack.strings[42]).hasTagType(ItemStack.strings[0], 8);
    }

    public List getTooltip(final LivingEntity2 livingEntity2, final boolean advanced) {
        final List list = Lists.newArrayList();
        String name = this.getDisplayName();
        if (this.hasDisplayName()) {
            name = ChatFormatting.ITALIC + name;
        }
        name = name + ChatFormatting.RESET;
        if (advanced) {
            String suffix = "";
            if (name.length() > 0) {
                name = name + ItemStack.strings[12];
                suffix = "";
            }
            final int id = Item.idOf(this.item);
            if (this.isFull3D()) {
                name = name + String.format(ItemStack.strings[45], Integer.valueOf(id), Integer.valueOf(this.itemDamage), suffix);
            } else {
                name = name + String.format(ItemStack.strings[22], Integer.valueOf(id), suffix);
            }
        } else if (!this.hasDisplayName() && this.item == Items.NUMBERED_ITEM) {
            name = name + ItemStack.strings[48] + this.itemDamage;
        }
        list.add(name);
        // Bits of this value suppress parts of the tooltip.
        int hiddenFlags = 0;
        if (this.hasTagCompound() && this.tagCompound.hasTagType(ItemStack.strings[51], 99)) {
            hiddenFlags = this.tagCompound.getInt(ItemStack.strings[4]);
        }
        if ((hiddenFlags & 0x20) == 0) {
            this.item.addInformation(this, livingEntity2, list, advanced);
        }
        if (this.hasTagCompound()) {
            if ((hiddenFlags & 1) == 0) {
                final ListTag enchantments = this.getEnchantments();
                if (enchantments != null) {
                    for (int index = 0; index < enchantments.size(); ++index) {
                        final short id = enchantments.getCompound(index).getShort(ItemStack.strings[44]);
                        final short level = enchantments.getCompound(index).getShort(ItemStack.strings[25]);
                        if (Enchantment.byId(id) != null) {
                            list.add(Enchantment.byId(id).getDisplayName(level));
                        }
                    }
                }
            }
            if (this.tagCompound.hasTagType(ItemStack.strings[42], 10)) {
                final CompoundTag display = this.tagCompound.getCompound(ItemStack.strings[42]);
                if (display.hasTagType(ItemStack.strings[23], 3)) {
                    if (advanced) {
                        list.add(ItemStack.strings[39] + Integer.toHexString(display.getInt(ItemStack.strings[26])).toUpperCase());
                    } else {
                        list.add(ChatFormatting.ITALIC + TranslationUtil.translate(ItemStack.strings[14]));
                    }
                }
                if (display.getTagType(ItemStack.strings[13]) == 9) {
                    final ListTag lines = display.getList(ItemStack.strings[24], 8);
                    if (lines.size() > 0) {
                        for (int index = 0; index < lines.size(); ++index) {
                            list.add(new StringBuilder().append(ChatFormatting.DARK_PURPLE).append(ChatFormatting.ITALIC).append(lines.getString(index)).toString());
                        }
                    }
                }
            }
        }
        final Multimap multimap = this.getAttributeModifiers();
        if (!multimap.isEmpty() && (hiddenFlags & 2) == 0) {
            list.add("");
            final Iterator iterator = multimap.entries().iterator();
            while (iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry) iterator.next();
                final AttributeModifier modifier = (AttributeModifier) entry.getValue();
                double amount = modifier.getAmount();
                if (modifier.getId() == Item.ITEM_MODIFIER_UUID) {
                    amount += (double) EnchantUtil.computeFloat(this, MobType.UNDEFINED);
                }
                final double shown;
                if (modifier.getOperation() != 1 && modifier.getOperation() != 2) {
                    shown = amount;
                } else {
                    shown = amount * 100.0;
                }
                if (amount > 0.0) {
                    list.add(ChatFormatting.BLUE + TranslationUtil.format(ItemStack.strings[1] + modifier.getOperation(),
                            new Object[]{DECIMAL_FORMAT.format(shown),
                                    TranslationUtil.translate(ItemStack.strings[34] + (String) entry.getKey())}));
                } else if (amount < 0.0) {
                    final double negated = shown * -1.0;
                    list.add(ChatFormatting.RED + TranslationUtil.format(ItemStack.strings[8] + modifier.getOperation(),
                            new Object[]{DECIMAL_FORMAT.format(negated),
                                    TranslationUtil.translate(ItemStack.strings[11] + (String) entry.getKey())}));
                }
            }
        }
        if (this.hasTagCompound() && this.getTagCompound().hasKey(ItemStack.strings[36]) && (hiddenFlags & 4) == 0) {
            list.add(ChatFormatting.BLUE + TranslationUtil.translate(ItemStack.strings[30]));
        }
        if (this.hasTagCompound() && this.tagCompound.hasTagType(ItemStack.strings[10], 9) && (hiddenFlags & 8) == 0) {
            final ListTag blocks = this.tagCompound.getList(ItemStack.strings[10], 8);
            if (blocks.size() > 0) {
                list.add("");
                list.add(ChatFormatting.GRAY + TranslationUtil.translate(ItemStack.strings[35]));
                for (int index = 0; index < blocks.size(); ++index) {
                    final WorldBlock worldBlock = WorldBlock.getByName(blocks.getString(index));
                    if (worldBlock != null) {
                        list.add(ChatFormatting.DARK_GRAY + worldBlock.getLocalizedName());
                    } else {
                        list.add(ChatFormatting.DARK_GRAY + ItemStack.strings[16]);
                    }
                }
            }
        }
        if (this.hasTagCompound() && this.tagCompound.hasTagType(ItemStack.strings[53], 9) && (hiddenFlags & 0x10) == 0) {
            final ListTag blocks = this.tagCompound.getList(ItemStack.strings[47], 8);
            if (blocks.size() > 0) {
                list.add("");
                list.add(ChatFormatting.GRAY + TranslationUtil.translate(ItemStack.strings[33]));
                for (int index = 0; index < blocks.size(); ++index) {
                    final WorldBlock worldBlock = WorldBlock.getByName(blocks.getString(index));
                    if (worldBlock != null) {
                        list.add(ChatFormatting.DARK_GRAY + worldBlock.getLocalizedName());
                    } else {
                        list.add(ChatFormatting.DARK_GRAY + ItemStack.strings[19]);
                    }
                }
            }
        }
        if (advanced) {
            if (this.isItemDamaged()) {
                list.add(ItemStack.strings[49] + (this.getMaxDamage() - this.getItemDamage()) + ItemStack.strings[3] + this.getMaxDamage());
            }
            list.add(ChatFormatting.DARK_GRAY + ((ResourceKey2) Item.REGISTRY.getKey(this.item)).toString());
            if (this.hasTagCompound()) {
                list.add(ChatFormatting.DARK_GRAY + ItemStack.strings[9] + this.getTagCompound().getKeys().size() + ItemStack.strings[18]);
            }
        }
        return list;
    }

    public boolean hasGlint() {
        return this.getItem().hasGlint(this);
    }

    public Rarity getRarity() {
        return this.getItem().getRarity(this);
    }

    public boolean isEnchantable() {
        if (!this.getItem().isEnchantable(this)) {
            return false;
        }
        return !this.isEnchanted();
    }

    public void addEnchantment(final Enchantment enchantment, final int level) {
        if (this.tagCompound == null) {
            this.setTagCompound(new CompoundTag());
        }
        if (!this.tagCompound.hasTagType(ItemStack.strings[7], 9)) {
            this.tagCompound.put(ItemStack.strings[7], new ListTag());
        }
        final ListTag enchantments = this.tagCompound.getList(ItemStack.strings[7], 10);
        final CompoundTag entry = new CompoundTag();
        entry.putShort(ItemStack.strings[41], (short) enchantment.id);
        entry.putShort(ItemStack.strings[21], (short) (byte) level);
        enchantments.add(entry);
    }

    public boolean isEnchanted() {
        if (this.tagCompound == null) {
            return false;
        }
        return this.tagCompound.hasTagType(ItemStack.strings[46], 9);
    }

    public void setTagInfo(final String key, final Tag tag) {
        if (this.tagCompound == null) {
            this.setTagCompound(new CompoundTag());
        }
        this.tagCompound.put(key, tag);
    }

    public boolean canEditBlocks() {
        return this.getItem().canEditBlocks();
    }

    public boolean hasCapabilities() {
        return this.capabilities != null;
    }

    public void setCapabilities(final ItemEntity capabilities) {
        this.capabilities = capabilities;
    }

    public ItemEntity getCapabilities() {
        return this.capabilities;
    }

    public int getRepairCost() {
        if (!this.hasTagCompound()) {
            return 0;
        }
        if (!this.tagCompound.hasTagType(ItemStack.strings[20], 3)) {
            return 0;
        }
        return this.tagCompound.getInt(ItemStack.strings[27]);
    }

    public void setRepairCost(final int cost) {
        if (!this.hasTagCompound()) {
            this.tagCompound = new CompoundTag();
        }
        this.tagCompound.putInt(ItemStack.strings[27], cost);
    }

    public Multimap getAttributeModifiers() {
        if (this.hasTagCompound() && this.tagCompound.hasTagType(ItemStack.strings[17], 9)) {
            final Multimap multimap = HashMultimap.create();
            final ListTag modifiers = this.tagCompound.getList(ItemStack.strings[6], 10);
            for (int index = 0; index < modifiers.size(); ++index) {
                final CompoundTag entry = modifiers.getCompound(index);
                final AttributeModifier modifier = AttributeSerializer.readModifier(entry);
                if (modifier != null
                        && modifier.getId().getLeastSignificantBits() != 0L
                        && modifier.getId().getMostSignificantBits() != 0L) {
                    multimap.put(entry.getString(ItemStack.strings[15]), modifier);
                }
            }
            return multimap;
        }
        return this.getItem().getAttributeModifiers();
    }

    public void setItem(final Item item) {
        this.item = item;
    }

    public ResourceName getTextComponent() {
        final TextComponent nameComponent = new TextComponent(this.getDisplayName());
        if (this.hasDisplayName()) {
            nameComponent.getStyle().setItalic(Boolean.valueOf(true));
        }
        final ResourceName component = new TextComponent("").appendSibling(nameComponent).appendText("");
        if (this.item != null) {
            final CompoundTag compoundTag = new CompoundTag();
            this.writeToNbt(compoundTag);
            component.getStyle().setHoverEvent(new KeyValuePair(ClickAction2.SHOW_ITEM, new TextComponent(compoundTag.toString())));
            component.getStyle().setColor(this.getRarity().rarityColor);
        }
        return component;
    }

    public boolean canPlaceOn(final WorldBlock worldBlock) {
        if (worldBlock == this.lastPlaceBlock) {
            return this.canPlaceCached;
        }
        this.lastPlaceBlock = worldBlock;
        if (this.hasTagCompound() && this.tagCompound.hasTagType(ItemStack.strings[28], 9)) {
            final ListTag blocks = this.tagCompound.getList(ItemStack.strings[10], 8);
            for (int index = 0; index < blocks.size(); ++index) {
                if (WorldBlock.getByName(blocks.getString(index)) == worldBlock) {
                    this.canPlaceCached = true;
                    return true;
                }
            }
        }
        this.canPlaceCached = false;
        return false;
    }

    public boolean canDestroy(final WorldBlock worldBlock) {
        if (worldBlock == this.lastDestroyBlock) {
            return this.canDestroyCached;
        }
        this.lastDestroyBlock = worldBlock;
        if (this.hasTagCompound() && this.tagCompound.hasTagType(ItemStack.strings[47], 9)) {
            final ListTag blocks = this.tagCompound.getList(ItemStack.strings[47], 8);
            for (int index = 0; index < blocks.size(); ++index) {
                if (WorldBlock.getByName(blocks.getString(index)) == worldBlock) {
                    this.canDestroyCached = true;
                    return true;
                }
            }
        }
        this.canDestroyCached = false;
        return false;
    }

    public static void setGuard(final boolean guard) {
        ItemStack.guard = guard;
    }

    public static boolean isGuarded() {
        return guard;
    }

    public static boolean isUnguarded() {
        return !isGuarded();
    }

    public static boolean getGuard() {
        return isGuarded();
    }

    public static boolean isGuardSet() {
        return isGuarded();
    }

    public static boolean isFlagSet() {
        return isGuarded();
    }

    public static boolean getFlag() {
        return isGuarded();
    }

    public static boolean isGuardClear() {
        return isUnguarded();
    }

    public static boolean isDebugEnabled() {
        return isUnguarded();
    }
}
