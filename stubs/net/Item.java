// Stand-in for the host game engine's item base class (not rebuilt here).
package net;

import com.google.common.base.Function;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Item {
    public static final NamespacedRegistry REGISTRY = new NamespacedRegistry();
    public static final NamespacedRegistry registry = REGISTRY;
    public static final NamespacedRegistry all = REGISTRY;
    public static final UUID ITEM_MODIFIER_UUID = UUID.randomUUID();
    private static final Map BLOCK_TO_ITEM = Maps.newHashMap();
    protected static final Random random = new Random();
    protected static final Random itemRandom = random;
    private static boolean flag;
    private static boolean altFlag = true;
    protected int maxStackSize = 64;
    private int maxDamage;
    private boolean hasSubtypes;
    private boolean full3D;
    private ItemType itemType;
    private Item containerItem;
    private String translationKey;

    // Each registered block gets its item form; the dye-coloured blocks, stacked by colour in the recipes, get the coloured one.
    public static void init() {
        for (final Object block : WorldBlock.REGISTRY) {
            BLOCK_TO_ITEM.put(block, new ItemPlacer((WorldBlock) block));
        }
        for (final WorldBlock block : new WorldBlock[] {Blocks2.wool, Blocks2.carpet, Blocks2.stainedGlassPane}) {
            BLOCK_TO_ITEM.put(block, new PlainBlockItem(block));
        }
        // The variant blocks whose name functions read their variant type from the stack's damage.
        final Object[][] named = {{Blocks2.dirt, new NameFunction3()}, {Blocks2.sand, new DisplayNameFunction()}, {Blocks2.prismarine, new NameFunction()},
                {Blocks2.log2, new EntryFormatter()}, {Blocks2.redFlower, new RedNameFormatter()}, {Blocks2.yellowFlower, new YellowNameFunction()}};
        for (final Object[] entry : named) {
            BLOCK_TO_ITEM.put(entry[0], new BaseNamedBlock((WorldBlock) entry[0], (WorldBlock) entry[0], (Function) entry[1]));
        }
        // Each item constant is registered under its name (a second name of one item keeps the first), then each block's
        // item form under its block's name where no item holds that name.
        for (final java.lang.reflect.Field field : Items.class.getFields()) {
            final Object value;
            try {
                value = field.get(null);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
            if (value instanceof Item && REGISTRY.getKey(value) == null) {
                REGISTRY.register(new ResourceKey2(field.getName()), value);
            }
        }
        for (final Object block : WorldBlock.REGISTRY) {
            final Object key = WorldBlock.REGISTRY.getKey(block);
            if (!REGISTRY.containsKey(key)) {
                REGISTRY.register(key, BLOCK_TO_ITEM.get(block));
            }
        }
    }

    // Guard values read by the callers: they take their real path while these stay as they are.
    public static boolean getFlag() {
        return flag;
    }

    // set: the statistics screen's mouse input waits for its panel
    public static boolean getAltFlag() {
        return altFlag;
    }

    public static boolean isFlagSet() {
        return flag;
    }

    public static boolean isEnabled() {
        return flag;
    }

    public static boolean isAscending() {
        return !flag;
    }

    public static void updateFlag(final boolean value) {
    }

    public static int getIdFromItem(final Item item) {
        return REGISTRY.getId(item);
    }

    public static int getId(final Item item) {
        return getIdFromItem(item);
    }

    public static int idOf(final Item item) {
        return getIdFromItem(item);
    }

    public static int getIdOf(final Item item) {
        return getIdFromItem(item);
    }

    public static int getItemId(final Item item) {
        return getIdFromItem(item);
    }

    public static int keyOf(final Item item) {
        return getIdFromItem(item);
    }

    public static Item byId(final int id) {
        return (Item) REGISTRY.byId(id);
    }

    public static Item getById(final int id) {
        return byId(id);
    }

    public static Item byName(final String name) {
        return (Item) REGISTRY.getObject(new ResourceKey2(name));
    }

    public static Item getItemFromBlock(final WorldBlock block) {
        return (Item) BLOCK_TO_ITEM.get(block);
    }

    public static Item fromBlock(final WorldBlock block) {
        return getItemFromBlock(block);
    }

    public static Item ofBlock(final WorldBlock block) {
        return getItemFromBlock(block);
    }

    public static Item worldBlockToItemBlock(final WorldBlock block) {
        return getItemFromBlock(block);
    }

    public Item setMaxStackSize(final int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int getMaxStackSize() {
        return this.maxStackSize;
    }

    public Item setMaxDamage(final int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    public boolean isDamageable() {
        return this.maxDamage > 0;
    }

    public Item setHasSubtypes(final boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public boolean getHasSubtypes() {
        return this.hasSubtypes;
    }

    public int getMetadata(final int damage) {
        return 0;
    }

    public Item setCreativeTab(final ItemType itemType) {
        this.itemType = itemType;
        return this;
    }

    public Item setItemType(final ItemType itemType) {
        return this.setCreativeTab(itemType);
    }

    public Item setCategory(final ItemType itemType) {
        return this.setCreativeTab(itemType);
    }

    public ItemType getItemType() {
        return this.itemType;
    }

    public ItemType getItemGroup() {
        return this.itemType;
    }

    public Item setTranslationKey(final String translationKey) {
        this.translationKey = translationKey;
        return this;
    }

    public String getUnlocalizedName() {
        return this.translationKey;
    }

    public String getTranslationKey() {
        return this.getUnlocalizedName();
    }

    public String getUnlocalizedName(final ItemStack stack) {
        return this.getUnlocalizedName();
    }

    public String getDescriptionId(final ItemStack stack) {
        return this.getUnlocalizedName(stack);
    }

    public String getDescription() {
        return this.getUnlocalizedName();
    }

    public String getTypeName() {
        return this.getUnlocalizedName();
    }

    public String getName() {
        return this.getUnlocalizedName();
    }

    public String getDisplayName(final ItemStack stack) {
        return TranslationUtil.translate(this.getUnlocalizedName(stack));
    }

    public String getItemStackDisplayName(final ItemStack stack) {
        return this.getDisplayName(stack);
    }

    public Item getContainerItem() {
        return this.containerItem;
    }

    // the brewing effect this item adds to a potion, none unless a subclass names one
    public String getPotionEffect(final ItemStack stack) {
        return null;
    }

    public Item getContainer() {
        return this.containerItem;
    }

    public Item getItemInstance() {
        return this.containerItem;
    }

    public boolean hasContainerItem() {
        return this.containerItem != null;
    }

    public boolean hasContainer() {
        return this.hasContainerItem();
    }

    public boolean isFull3D() {
        return this.full3D;
    }

    // What the player looks at, up to five blocks from the eyes (the reach the callers use).
    protected HitResult rayTrace(final World world, final LivingEntity2 player, final boolean liquids) {
        final Bounds start = new Bounds(player.posX, player.posY + player.getEyeHeight(), player.posZ);
        final Vec3 look = player.getLook(1.0F);
        return world.rayTrace(start, start.add(look.x * 5.0D, look.y * 5.0D, look.z * 5.0D), liquids);
    }

    public boolean onItemUse(final ItemStack stack, final LivingEntity2 player, final World world, final BlockPos pos, final Direction2 side, final float hitX, final float hitY, final float hitZ) {
        return false;
    }

    public ItemStack onItemUse(final ItemStack stack, final World world, final LivingEntity2 player) {
        return stack;
    }

    public boolean useOn(final ItemStack stack, final LivingEntity2 player, final World world, final BlockPos pos, final Direction2 side, final float hitX, final float hitY, final float hitZ) {
        return false;
    }

    public boolean tryPlaceBlock(final ItemStack stack, final LivingEntity2 player, final World world, final BlockPos pos, final Direction2 side, final float hitX, final float hitY, final float hitZ) {
        return false;
    }

    public boolean onBlockActivated(final ItemStack stack, final LivingEntity2 player, final World world, final BlockPos pos, final Direction2 side, final float hitX, final float hitY, final float hitZ) {
        return false;
    }

    public boolean canPlace(final ItemStack stack, final LivingEntity2 player, final World world, final BlockPos pos, final Direction2 side, final float hitX, final float hitY, final float hitZ) {
        return false;
    }

    public boolean onPlace(final ItemStack stack, final LivingEntity2 player, final World world, final BlockPos pos, final Direction2 side, final float hitX, final float hitY, final float hitZ) {
        return false;
    }

    public boolean canGrowOnto(final ItemStack stack, final LivingEntity2 player, final World world, final BlockPos pos, final Direction2 side, final float hitX, final float hitY, final float hitZ) {
        return false;
    }

    public ItemStack onItemRightClick(final ItemStack stack, final World world, final LivingEntity2 player) {
        return stack;
    }

    public ItemStack onUse(final ItemStack stack, final World world, final LivingEntity2 player) {
        return stack;
    }

    public ItemStack applyUse(final ItemStack stack, final World world, final LivingEntity2 player) {
        return stack;
    }

    public ItemStack applyEnchant(final ItemStack stack, final World world, final LivingEntity2 player) {
        return stack;
    }

    public ItemStack onTick(final ItemStack stack, final World world, final LivingEntity2 player) {
        return stack;
    }

    public ItemStack updateTick(final ItemStack stack, final World world, final LivingEntity2 player) {
        return stack;
    }

    public ItemStack onItemUseFinish(final ItemStack stack, final World world, final LivingEntity2 player) {
        return stack;
    }

    public ItemStack finishCrafting(final ItemStack stack, final World world, final LivingEntity2 player) {
        return stack;
    }

    public void onStoppedUsing(final ItemStack stack, final World world, final LivingEntity2 player, final int timeLeft) {
    }

    public void onUpdate(final ItemStack stack, final World world, final Entity2 entity, final int slot, final boolean selected) {
    }

    public void onCrafted(final ItemStack stack, final World world, final LivingEntity2 player) {
    }

    public void readNbt(final CompoundTag tag) {
    }

    public boolean applyNbtProfile(final CompoundTag tag) {
        return false;
    }

    public float getStrVsBlock(final ItemStack stack, final WorldBlock block) {
        return 1.0F;
    }

    public boolean canHarvestBlock(final WorldBlock block) {
        return false;
    }

    public boolean hitEntity(final ItemStack stack, final LivingEntity target, final LivingEntity2 attacker) {
        return false;
    }

    public boolean onBlockDestroyed(final ItemStack stack, final World world, final WorldBlock block, final BlockPos pos, final LivingEntity2 player) {
        return false;
    }

    public boolean onBlockDestroyed(final ItemStack stack, final World world, final WorldBlock block, final BlockPos pos, final LivingEntity player) {
        return false;
    }

    public boolean interactWithEntity(final ItemStack stack, final LivingEntity2 player, final LivingEntity target) {
        return false;
    }

    public boolean interactLivingEntity(final ItemStack stack, final LivingEntity2 player, final LivingEntity target) {
        return false;
    }

    public boolean interact(final ItemStack stack, final LivingEntity2 player, final LivingEntity target) {
        return false;
    }

    public boolean activate(final ItemStack stack, final LivingEntity2 player, final LivingEntity target) {
        return false;
    }

    public boolean activateWith(final ItemStack stack, final LivingEntity player, final LivingEntity target) {
        return false;
    }

    public UseAction getUseAction(final ItemStack stack) {
        return UseAction.NONE;
    }

    public UseAction getItemUseAction(final ItemStack stack) {
        return this.getUseAction(stack);
    }

    // a stack's use time stands under three names (the milk's getMaxUseDuration, the potion's getEnchantability)
    public int getMaxUseDuration(final ItemStack stack) {
        return this.getEnchantability(stack);
    }

    public int getEnchantmentValue(final ItemStack stack) {
        return this.getMaxUseDuration(stack);
    }

    public int getEnchantability() {
        return 0;
    }

    public int getEnchantability(final ItemStack stack) {
        return 0;
    }

    public boolean isEnchantable(final ItemStack stack) {
        return false;
    }

    public boolean isEnchanted(final ItemStack stack) {
        return stack.isEnchanted();
    }

    public boolean hasGlint(final ItemStack stack) {
        return this.isEnchanted(stack);
    }

    public boolean hasEffect() {
        return false;
    }

    public Rarity getRarity(final ItemStack stack) {
        return Rarity.COMMON;
    }

    public void addInformation(final ItemStack stack, final LivingEntity2 player, final List list, final boolean advanced) {
    }

    public void addInformation(final Item item, final ItemType itemType, final List list) {
    }

    public void appendDrops(final ItemStack stack, final LivingEntity2 player, final List list, final boolean advanced) {
    }

    public void getSubItems(final Item item, final ItemType itemType, final List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public void collectSubItems(final Item item, final ItemType itemType, final List list) {
        this.getSubItems(item, itemType, list);
    }

    public void addSubItems(final Item item, final ItemType itemType, final List list) {
        this.getSubItems(item, itemType, list);
    }

    public void fillItemCategory(final Item item, final ItemType itemType, final List list) {
        this.getSubItems(item, itemType, list);
    }

    public void addAllStates(final Enchantment enchantment, final List list) {
    }

    public int getColor(final ItemStack stack, final int renderPass) {
        return 16777215;
    }

    public int getRenderColor(final ItemStack stack, final int renderPass) {
        return this.getColor(stack, renderPass);
    }

    public int averageColor(final ItemStack stack, final int renderPass) {
        return this.getColor(stack, renderPass);
    }

    public boolean canRepairWith(final ItemStack stack, final ItemStack repair) {
        return false;
    }

    public boolean canEditBlocks() {
        return false;
    }

    public Multimap getAttributeModifiers() {
        return HashMultimap.create();
    }

    public boolean isIngredient(final ItemStack stack) {
        return this.getIngredientEffect(stack) != null;
    }

    public String getIngredientEffect(final ItemStack stack) {
        return null;
    }

    public boolean isComplex() {
        return false;
    }

    public boolean isDyeable() {
        return false;
    }

    public boolean isValidFor(final ItemStack stack) {
        return false;
    }

    public boolean canStack(final ItemStack stack, final ItemStack other) {
        return false;
    }

    public boolean canUse(final ItemStack stack) {
        return false;
    }

    public boolean canPlace(final ItemStack stack) {
        return false;
    }

    public boolean canBeReplaced(final ItemStack stack) {
        return false;
    }

    public boolean requiresTool(final ItemStack stack) {
        return false;
    }

    public boolean isPersistent(final ItemStack stack) {
        return false;
    }

    public boolean isInFluid(final ItemStack stack) {
        return false;
    }

    public boolean isInteractable() {
        return false;
    }

    public boolean isSolid() {
        return false;
    }

    public boolean ticksRandomly() {
        return false;
    }

    public int getTickDelay() {
        return 0;
    }

    public int getTier() {
        return 0;
    }

    public int getRange() {
        return 0;
    }
}
