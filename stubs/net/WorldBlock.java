package net;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

// Stand-in for the host game engine's block base class (not rebuilt here).
public class WorldBlock {
    public static final NamespacedRegistry REGISTRY = new NamespacedRegistry();
    public static final StateIds stateIds = new StateIds();
    public static final BlockSound STONE_MATERIAL = new BlockSound("stone", 1.0F, 1.0F);
    // The value crops hand to setTargetPredicate, under the name they use (its real name is hidden); taken as a block sound.
    public static final BlockSound TargetPredicate = new BlockSound("", 1.0F, 1.0F);

    protected final Material3 material;
    protected final Material3 blockMaterial;
    public final Material3 mapColor;
    protected final ColorCode colorCode;
    protected EntryGroup blockState;
    protected EntryGroup stateGroup;
    protected EntryGroup stateContainer;
    protected EntryGroup blockStateContainer;
    private BlockState defaultState;
    public float hardness;
    public float resistance;
    public BlockSound sound = STONE_MATERIAL;
    public BlockSound stepSound = STONE_MATERIAL;
    public float slipperiness = 0.6F;
    public float particleGravity = 1.0F;
    protected double minX;
    protected double minY;
    protected double minZ;
    protected double maxX = 1.0D;
    protected double maxY = 1.0D;
    protected double maxZ = 1.0D;
    private ItemType itemType;
    private boolean ticking;
    private boolean statsEnabled = true;
    private boolean transparent;
    protected boolean isTickable;
    private int lightOpacity;
    private int lightValue;
    private String unlocalizedName;

    public WorldBlock(Material3 material) {
        this(material, material.getColorCode());
    }

    public WorldBlock(Material3 material, ColorCode color) {
        this.material = material;
        this.blockMaterial = material;
        this.mapColor = material;
        this.colorCode = color;
        this.blockState = this.createBlockState();
        this.stateGroup = this.blockState;
        this.stateContainer = this.blockState;
        this.blockStateContainer = this.blockState;
        this.setDefaultState(this.blockState.getBaseState());
    }

    public static int getIdFromBlock(WorldBlock block) {
        return REGISTRY.getId(block);
    }

    public static int getId(WorldBlock block) {
        return getIdFromBlock(block);
    }

    public static WorldBlock getBlockById(int id) {
        return (WorldBlock) REGISTRY.byId(id);
    }

    public static WorldBlock byId(int id) {
        return getBlockById(id);
    }

    public static WorldBlock getById(int id) {
        return getBlockById(id);
    }

    public static WorldBlock getBlockFromName(String name) {
        return (WorldBlock) REGISTRY.getObject(new ResourceKey2(name));
    }

    public static WorldBlock getByName(String name) {
        return getBlockFromName(name);
    }

    public static WorldBlock byName(String name) {
        return getBlockFromName(name);
    }

    public static WorldBlock getBlockByName(String name) {
        return getBlockFromName(name);
    }

    public static WorldBlock getBlockFromItem(Item item) {
        return item instanceof ItemPlacer ? ((ItemPlacer) item).getBlock() : null;
    }

    public static WorldBlock fromItem(Item item) {
        return getBlockFromItem(item);
    }

    public static int getStateId(BlockState state) {
        return stateIds.getId(state);
    }

    public static int getIdFromState(BlockState state) {
        return getStateId(state);
    }

    public static BlockState getStateById(int id) {
        return stateIds.byId(id);
    }

    public static BlockState stateById(int id) {
        return getStateById(id);
    }

    public static boolean isSameBlock(WorldBlock first, WorldBlock second) {
        return first == second;
    }

    public static String describeBlock(WorldBlock block) {
        return String.valueOf(REGISTRY.getKey(block));
    }

    protected EntryGroup createBlockState() {
        return new EntryGroup(this, new Property2[0]);
    }

    public EntryGroup getBlockState() {
        return this.blockState;
    }

    protected void setDefaultState(BlockState state) {
        this.defaultState = state;
    }

    public BlockState getDefaultState() {
        return this.defaultState;
    }

    public BlockState defaultState() {
        return this.getDefaultState();
    }

    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState();
    }

    public BlockState getBlockStateFromMeta(int meta) {
        return this.getStateFromMeta(meta);
    }

    public BlockState stateFromMeta(int meta) {
        return this.getStateFromMeta(meta);
    }

    public BlockState getState(int meta) {
        return this.getStateFromMeta(meta);
    }

    public BlockState b(int meta) {
        return this.getStateFromMeta(meta);
    }

    public BlockState fromMeta(int meta) {
        return this.getStateFromMeta(meta);
    }

    public BlockState defaultBlockState(int meta) {
        return this.getStateFromMeta(meta);
    }

    public int getMetaFromState(BlockState state) {
        return 0;
    }

    public int getMeta(BlockState state) {
        return this.getMetaFromState(state);
    }

    public int getMetadata(BlockState state) {
        return this.getMetaFromState(state);
    }

    public int getItemMeta(BlockState state) {
        return this.damageDropped(state);
    }

    public int getDamageDropped(BlockState state) {
        return this.damageDropped(state);
    }

    public int getLocalState(BlockState state) {
        return this.getMetaFromState(state);
    }

    public int getStateId() {
        return getStateId(this.getDefaultState());
    }

    public BlockState getRegistryId() {
        return this.getDefaultState();
    }

    public Material3 getMaterial() {
        return this.material;
    }

    public Material3 getMapColor() {
        return this.material;
    }

    public Material3 G() {
        return this.material;
    }

    public Object getMapColor(BlockState state) {
        return this.colorCode;
    }

    public ColorCode getColorCode(BlockState state) {
        return this.colorCode;
    }

    public WorldBlock setHardness(float hardness) {
        this.hardness = hardness;
        return this;
    }

    public WorldBlock setResistance(float resistance) {
        this.resistance = resistance;
        return this;
    }

    public float getExplosionResistance(Entity2 entity) {
        return this.resistance;
    }

    public WorldBlock setSound(BlockSound sound) {
        this.sound = sound;
        this.stepSound = sound;
        return this;
    }

    public WorldBlock setSoundType(BlockSound sound) {
        return this.setSound(sound);
    }

    public WorldBlock setTargetPredicate(BlockSound sound) {
        return this.setSound(sound);
    }

    public WorldBlock setMaterial(ItemType itemType) {
        this.itemType = itemType;
        return this;
    }

    public WorldBlock setCreativeTab(ItemType itemType) {
        return this.setMaterial(itemType);
    }

    public WorldBlock setItemType(ItemType itemType) {
        return this.setMaterial(itemType);
    }

    public ItemType getItemType() {
        return this.itemType;
    }

    public WorldBlock setTicking(boolean ticking) {
        this.ticking = ticking;
        return this;
    }

    public WorldBlock setNeedsRandomTick(boolean ticking) {
        return this.setTicking(ticking);
    }

    protected WorldBlock setTransparent() {
        this.transparent = true;
        return this;
    }

    public WorldBlock setTickRandomly(boolean ticking) {
        return this.setTicking(ticking);
    }

    public WorldBlock setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public int getLightOpacity() {
        return this.lightOpacity;
    }

    public int getLightOpacityValue() {
        return this.getLightOpacity();
    }

    public int getLightValue(BlockState state) {
        return this.lightValue;
    }

    public String getUnlocalizedName() {
        return this.unlocalizedName;
    }

    public String getTranslationKey() {
        return this.getUnlocalizedName();
    }

    public String getLocalizedName() {
        return this.getUnlocalizedName();
    }

    protected void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public double getMinX() {
        return this.minX;
    }

    public double getMinY() {
        return this.minY;
    }

    public double getMinZ() {
        return this.minZ;
    }

    public double getMaxX() {
        return this.maxX;
    }

    public double getMaxY() {
        return this.maxY;
    }

    public double getMaxZ() {
        return this.maxZ;
    }

    public void addInformation(Item item, ItemType type, List list) {
        this.getSubBlocks(item, type, list);
    }

    public boolean isFullCube() {
        return true;
    }

    public boolean isOpaqueCube() {
        return true;
    }

    public boolean isFullBlock() {
        return true;
    }

    public boolean isFullSize() {
        return true;
    }

    public boolean isNormalCube() {
        return true;
    }

    public boolean isBlockNormalCube() {
        return true;
    }

    public boolean isOpaque() {
        return true;
    }

    public boolean isSolidOnAllSides() {
        return true;
    }

    public boolean isCollidable() {
        return true;
    }

    public boolean canDropFromExplosion(Explosion explosion) {
        return true;
    }

    public boolean canProvidePower() {
        return false;
    }

    public boolean isReplaceable() {
        return false;
    }

    public boolean isReplaceableByFluid() {
        return false;
    }

    // set by the blocks that hold a block entity (the code's container block base)
    public boolean hasTileEntity() {
        return this.isTickable;
    }

    public boolean usesNeighborLight() {
        return false;
    }

    protected boolean canSilkHarvest() {
        return false;
    }

    // The blocks of each holder, under their constants' names (a block under a second name, or a name taken, keeps the
    // first; the block names come first, then the upper-case ones, then the one- and two-letter ones some files give).
    public static void registerBlocks() {
        for (int rank = 0; rank < 3; ++rank) {
            for (final Class holder : new Class[] {Blocks2.class, Blocks.class, Blocks3.class, BlockTypes.class}) {
                registerBlocks(holder, rank);
            }
        }
    }

    private static void registerBlocks(final Class holder, final int rank) {
        for (final java.lang.reflect.Field field : holder.getFields()) {
            final String name = field.getName();
            if ((name.length() <= 2 ? 2 : Character.isUpperCase(name.charAt(0)) ? 1 : 0) != rank) {
                continue;
            }
            final Object value;
            try {
                value = field.get(null);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
            if (!(value instanceof WorldBlock) || REGISTRY.getKey(value) != null || REGISTRY.containsKey(new ResourceKey2(field.getName()))) {
                continue;
            }
            final WorldBlock block = (WorldBlock) value;
            REGISTRY.register(new ResourceKey2(field.getName()), block);
            for (final BlockState state : block.getBlockState().getGroups()) {
                stateIds.put(state, stateIds.getValues().size());
            }
        }
    }

    // A dropped stack becomes an item entity at the block's centre (the server's world spawns it; clients get it sent).
    public static void spawnAsEntity(World world, BlockPos pos, ItemStack stack) {
        if (!world.isRemote && stack != null) {
            world.spawnEntity(new ItemEntity2(world, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, stack));
        }
    }

    protected void dropExperience(World world, BlockPos pos, int amount) {
    }

    public void dropBlockContents(World world, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItem(world, pos, state, fortune);
    }

    protected void dropXpOnBlockBreak(World world, BlockPos pos, int amount) {
        this.dropExperience(world, pos, amount);
    }

    public void dropBlock(World world, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItemWithChance(world, pos, state, 1.0F, fortune);
    }

    public void dropBlockAsItem(World world, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItemWithChance(world, pos, state, 1.0F, fortune);
    }

    protected void setBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    protected WorldBlock disableStats() {
        this.statsEnabled = false;
        return this;
    }

    protected ItemStack getDrop(BlockState state) {
        return new ItemStack(this, 1, this.damageDropped(state));
    }

    public void dropBlockAsItem(World world, BlockPos pos, ItemStack stack) {
        spawnAsEntity(world, pos, stack);
    }

    public boolean isSolid() {
        return this.material.isSolid();
    }

    public boolean isAir() {
        return this.material == Material3.AIR;
    }

    public int getRenderShape() {
        return 0;
    }

    public boolean canBlockStay(World world, BlockPos pos, BlockState state) {
        return this.canBlockStay(world, pos);
    }

    public AxisAlignedBB getBoundingBox(World world, BlockPos pos, BlockState state, float progress, Direction2 facing) {
        return this.getBoundingBox(world, pos, state);
    }

    public BlockState getState() {
        return this.getDefaultState();
    }

    public BlockState r() {
        return this.getDefaultState();
    }

    public BlockState stateAt(int meta) {
        return this.getStateFromMeta(meta);
    }

    public int getStateValue(BlockState state) {
        return this.getMetaFromState(state);
    }

    public int getLightLevel() {
        return this.lightValue;
    }

    public int getLightFilter() {
        return this.lightOpacity;
    }

    public int getRenderColor(BlockState state) {
        return 0xFFFFFF;
    }

    public ColorCode getMapColorFor(BlockState state) {
        return this.colorCode;
    }

    public boolean isAssociated(WorldBlock other) {
        return this == other;
    }

    public boolean isReplaceable(World world, BlockPos pos) {
        return this.material.isReplaceable();
    }

    public boolean isSolid(World world, BlockPos pos) {
        return this.isReplaceable(world, pos);
    }

    public boolean canPassThrough(WorldAccess2 world, BlockPos pos) {
        return !this.material.blocksMovement();
    }

    public boolean canPlaceBlockOnSide(World world, BlockPos pos, Direction2 side) {
        return this.canPlaceBlockAt(world, pos);
    }

    public boolean canStayAt(World world, BlockPos pos) {
        return this.canPlaceBlockAt(world, pos);
    }

    public boolean canBePlacedAt(World world, BlockPos pos) {
        return this.canPlaceBlockAt(world, pos);
    }

    public BlockState correctFacing(World world, BlockPos pos, BlockState state) {
        return state;
    }

    public void onBlockDestroyedByExplosion(World world, BlockPos pos, Explosion explosion) {
    }

    public void onDestroyed(World world, BlockPos pos, BlockState state) {
    }

    public void dropAsItem(World world, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItemWithChance(world, pos, state, 1.0F, fortune);
    }

    public boolean H() {
        return false;
    }

    public boolean q() {
        return this.isSolid();
    }

    protected BlockState a(BlockState state, int i) {
        return null;
    }

    public void a(Item ilb, ItemType mt, List list) {
    }

    public int a(World world) {
        return 0;
    }

    public void a(World worldIn, BlockPos pos, BlockState state, Entity2 entityIn) {
    }

    public void a(World worldIn, BlockPos pos, BlockState state, WorldBlock neighborBlock) {
    }

    public void addCollisionBoxes(World world, BlockPos pos, BlockState state, AxisAlignedBB box, List list, Entity2 entity) {
    }

    public void addVariants(Item item, ItemType group, List list) {
    }

    public void animateTick(World world, BlockPos pos, BlockState state, Random random) {
    }

    public void b(World world, BlockPos pos, BlockState state, Random rand) {
    }

    protected int b_3(BlockState state) {
        return 0;
    }

    public void breakBlock(World world, BlockPos pos, BlockState state) {
    }

    public void breakBlock(World world, BlockPos pos, BlockState state, WorldBlock neighbor) {
    }

    public boolean canBlockStay(World worldIn, BlockPos pos) {
        return false;
    }

    public boolean canCollideCheck(BlockState state, boolean useBlock) {
        return false;
    }

    public boolean canCreature(BlockState state, boolean allowsMovement) {
        return false;
    }

    public boolean canGenerate(World world, Random random, BlockPos pos, BlockState state) {
        return false;
    }

    public boolean canGrow(World worldIn, BlockPos pos, BlockState state) {
        return false;
    }

    protected boolean canHarvest() {
        return false;
    }

    public boolean canPlace(World worldIn, BlockPos pos) {
        return false;
    }

    public boolean canPlaceAt(World world, BlockPos pos, BlockState state, boolean mustBeAir) {
        return false;
    }

    public boolean canPlaceAt(World worldIn, BlockPos blockPos) {
        return false;
    }

    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        return false;
    }

    public boolean canPlaceWith(World worldIn, BlockPos pos) {
        return false;
    }

    protected boolean canPlantOn(WorldBlock blockIn) {
        return false;
    }

    public boolean canStay(World worldIn, BlockPos pos, BlockState state) {
        return false;
    }

    public boolean canSurvive(World world, BlockPos pos) {
        return false;
    }

    protected boolean canSustain(WorldBlock ground) {
        return false;
    }

    public void checkCanSurvive(World world, BlockPos pos, BlockState state) {
    }

    public HitResult collisionRayTrace(World world, BlockPos pos, Bounds startBounds, Bounds endBounds) {
        return null;
    }

    public int colorMultiplier(WorldAccess2 world, BlockPos pos, int renderPass) {
        return this.getColorMultiplier(world, pos, renderPass);
    }

    protected ItemStack createDrop(BlockState state) {
        return null;
    }

    protected ItemStack createItemStack(BlockState state) {
        return null;
    }

    public AbstractTileEntity createNewTileEntity(World world, int meta) {
        return null;
    }

    public AxisAlignedBB createTileEntity(World world, BlockPos pos, BlockState state) {
        return null;
    }

    public AxisAlignedBB d(World worldIn, BlockPos pos) {
        return null;
    }

    public AxisAlignedBB d(World worldIn, BlockPos pos, BlockState state) {
        return null;
    }

    protected int d_3(World world, BlockPos pos) {
        return 0;
    }

    public int damageDropped(BlockState state) {
        return 0;
    }

    public int damageDropped(World world, BlockPos pos) {
        return 0;
    }

    // A broken block's drops, handed on under each of the names the blocks override (the last does the dropping): as
    // many as its quantity asks, each by the chance given, of the item it drops.
    public void dropBlockAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune) {
        this.onEntityFall(world, pos, state, chance, fortune);
    }

    public boolean e(World worldIn, BlockPos pos) {
        return false;
    }

    public void fillItemCategory(Item item, ItemType creativeTab, List list) {
    }

    public Object fromMeta(ItemStack stack) {
        return null;
    }

    public int g(BlockState state) {
        return 0;
    }

    public void generate(World world, Random rand, BlockPos pos, BlockState state) {
    }

    public BlockState getActualState(BlockState state, WorldAccess2 worldIn, BlockPos pos) {
        return state;
    }

    public BlockState resolveState(BlockState state, WorldAccess2 world, BlockPos pos) {
        return this.getActualState(state, world, pos);
    }

    public AxisAlignedBB getActualState(World world, BlockPos pos, BlockState state) {
        return null;
    }

    public float getAmbientOcclusion() {
        return 0;
    }

    public RenderLayer getBlockLayer() {
        return null;
    }

    public AxisAlignedBB getBoundingBox(World world, BlockPos pos) {
        return null;
    }

    public AxisAlignedBB getBoundingBox(World worldIn, BlockPos pos, BlockState blockstate) {
        return null;
    }

    public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
        return null;
    }

    public ChatColor getColor() {
        return null;
    }

    public int getColorMeta(BlockState state) {
        return 0;
    }

    public int getColorMultiplier(WorldAccess2 world, BlockPos pos, int renderPass) {
        return this.getLightOpacity(world, pos, renderPass);
    }

    public int getComparatorInputOverride(World world, BlockPos pos) {
        return 0;
    }

    public int getDamageValue(BlockState state) {
        return 0;
    }

    public int getDirectSignal(BlockState blockState) {
        return 0;
    }

    public Item getDrop(BlockState blockState, Random random, int n) {
        return this.getItemDropped(blockState, random, n);
    }

    // The item a block drops, under each of its names; a block drops its own item form unless it says otherwise.
    public Item getDrops(BlockState state, Random rand, int fortune) {
        return this.getDrop(state, rand, fortune);
    }

    public int getExpDrop(Random rand) {
        return 0;
    }

    // How many a block drops, under each of its names; one unless it says otherwise (glass, dead bush: none).
    public int getFortuneDrop(int fortune, Random rand) {
        return this.getQuantityDropped(fortune, rand);
    }

    public Item getItem(World world, BlockPos pos) {
        return null;
    }

    public AxisAlignedBB getItem(World blockAccess, BlockPos pos, BlockState blockState) {
        return null;
    }

    public Item getItemDrop(BlockState state, Random rand, int fortune) {
        return Item.getItemFromBlock(this);
    }

    public Item getItemDropped(BlockState state, Random random, int fortune) {
        return this.getItemDrop(state, random, fortune);
    }

    public int getLayers(BlockState state) {
        return 0;
    }

    public int getLightOpacity(BlockState state) {
        return 0;
    }

    public int getLightOpacity(WorldAccess2 access, BlockPos pos, int pass) {
        return 0;
    }

    public int getLightOpacityFromState(BlockState state) {
        return 0;
    }

    public int getMapColor2() {
        return 0;
    }

    public int getMapColorForState(BlockState state) {
        return 0;
    }

    public ColorCode getMaterialType(BlockState state) {
        return null;
    }

    public int getMobilityFlag() {
        return 0;
    }

    public String getNameForMeta(int meta) {
        return null;
    }

    public int getOpacity() {
        return 0;
    }

    public int getPackedLight(WorldAccess2 world, BlockPos pos) {
        return 0;
    }

    protected ItemStack getPickBlock(BlockState blockState) {
        return null;
    }

    public Item getPickBlock(World worldIn, BlockPos pos) {
        return null;
    }

    public Item getPickItem(World world, BlockPos pos) {
        return null;
    }

    public Item getPickedItem(World world, BlockPos blockpos) {
        return null;
    }

    public int getPlantHeight(World parWorld, BlockPos parPos) {
        return 0;
    }

    public int getQuantityDropped(Random rand) {
        return this.quantityDropped(rand);
    }

    public int getQuantityDropped(int fortune, Random rand) {
        return this.getQuantityDropped(rand);
    }

    public RenderLayer getRenderLayer() {
        return null;
    }

    public int getRenderType() {
        return 3;
    }

    public ColorCode getRequiredBlock(BlockState state) {
        return null;
    }

    public AxisAlignedBB getSelectedBox(World world, BlockPos pos) {
        return null;
    }

    public ColorCode getShape(BlockState state) {
        return null;
    }

    public AxisAlignedBB getShape(World world, BlockPos blockPos, BlockState blockState) {
        return null;
    }

    public int getSignal(BlockState blockState) {
        return 0;
    }

    public AxisAlignedBB getState(World world, BlockPos pos) {
        return null;
    }

    public BlockState getStateForPlacement(World world, BlockPos pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getStateFromMeta(meta);
    }

    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity4 placer) {
        return this.getStateFromMeta(meta);
    }

    public int getStrongPower(WorldAccess2 access, BlockPos pos, BlockState state, Direction2 side) {
        return 0;
    }

    public void getSubBlocks(Item item, ItemType type, List list) {
    }

    public AxisAlignedBB getTile(World worldIn, BlockPos pos, BlockState state) {
        return null;
    }

    public ColorCode getTileColor(BlockState state) {
        return null;
    }

    public AxisAlignedBB getTileEntity(World world, BlockPos pos, BlockState state) {
        return null;
    }

    public int getWeakPower(World world, BlockPos pos) {
        return 0;
    }

    public int getWeakPower(WorldAccess2 access, BlockPos pos, BlockState state, Direction2 side) {
        return 0;
    }

    public int getWeakPower(WorldAccess2 world, BlockPos pos, int strength) {
        return 0;
    }

    public int getWoodMeta(BlockState state) {
        return 0;
    }

    public Property2 getWoodProperty() {
        return null;
    }

    public RenderLayer h() {
        return null;
    }

    public int h(BlockState state) {
        return 0;
    }

    public void harvestBlock(World world, BlockPos pos, BlockState state, LivingEntity2 player) {
    }

    public void harvestBlock(World world, LivingEntity2 livingEntity2, BlockPos blockPos, BlockState blockState, AbstractTileEntity abstractTileEntity) {
    }

    public void initLayers() {
    }

    protected boolean isFullCube2() {
        return false;
    }

    public boolean isMatchingBlock(WorldBlock block) {
        return false;
    }

    public boolean isSingleLayer(World world, BlockPos blockPos) {
        return false;
    }

    public boolean isSolidBlock() {
        return false;
    }

    public boolean isTopSolid(WorldAccess2 worldAccess2, BlockPos blockPos, Direction2 direction2) {
        return false;
    }

    protected boolean isValidSubstrate(WorldBlock blockUp) {
        return false;
    }

    public Bounds modifyAcceleration(World world, BlockPos pos, Entity2 entity, Bounds result) {
        return null;
    }

    public void neighborChanged(World world, BlockPos blockPos, BlockState blockState, WorldBlock worldBlock) {
    }

    public boolean onActivated(World world, BlockPos pos, BlockState state, LivingEntity2 player, Direction2 side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void onAdded(World world, BlockPos pos, BlockState state) {
    }

    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, LivingEntity2 player, Direction2 side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
    }

    public void onBlockClicked(World world, BlockPos pos, LivingEntity2 entity) {
    }

    public BlockState onBlockPlaced(World world, BlockPos pos, Direction2 side, float hitX, float hitY, float hitZ, int iconIndex, LivingEntity player) {
        return this.getStateFromMeta(iconIndex);
    }

    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    public BlockState onBlockPlacementState(World world, BlockPos pos, Direction2 side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getStateFromMeta(meta);
    }

    public void onDestroyedByExplosion(World world, BlockPos pos, Explosion explosion) {
    }

    public void onDestroyedByPlayer(World world, BlockPos pos, BlockState state) {
    }

    public void onEntityCollided(World worldIn, BlockPos pos, BlockState state, Entity2 entityIn) {
    }

    public void onEntityCollided(World world, BlockPos pos, Entity2 entity) {
    }

    public void onEntityCollision(World world, BlockPos pos, BlockState state, Entity2 entity) {
    }

    public void onEntityFall(World world, BlockPos pos, BlockState state, float chance, int fortune) {
        this.onFall(world, pos, state, chance, fortune);
    }

    public void onFall(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
        if (worldIn.isRemote) {
            return;
        }
        final int count = this.getFortuneDrop(fortune, worldIn.rand);
        for (int i = 0; i < count; ++i) {
            final Item item = worldIn.rand.nextFloat() <= chance ? this.getDrops(state, worldIn.rand, fortune) : null;
            if (item != null) {
                spawnAsEntity(worldIn, pos, new ItemStack(item, 1, this.damageDropped(state)));
            }
        }
    }

    public void onFallenUpon(World worldIn, BlockPos pos, Entity2 entityIn, float fallDistance) {
    }

    public void onNeighborBlockChange(World worldIn, BlockPos pos, BlockState state, WorldBlock blockIn) {
    }

    public void onNeighborChange(World world, BlockPos pos, BlockState block) {
    }

    public void onNeighborChange(World worldIn, BlockPos pos, BlockState state, WorldBlock neighborBlock) {
    }

    public void onNeighborChanged(World world, BlockPos pos, LivingEntity2 player) {
    }

    public void onPlace(World world, BlockPos blockPos, BlockState blockState) {
    }

    public int quantityDropped(Random random) {
        return 1;
    }

    public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random random) {
    }

    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
    }

    public HitResult rayTrace(World worldIn, BlockPos pos, Vec3 start, Vec3 end) {
        return null;
    }

    public boolean receiveEvent(World world, BlockPos pos, BlockState state, int eventId, int eventParam) {
        return false;
    }

    public void refreshLayers(WorldAccess2 world, BlockPos pos) {
    }

    public void resetHeight(WorldAccess2 worldIn, BlockPos pos) {
    }

    public void resetLayers() {
    }

    public OffsetType s() {
        return null;
    }

    public void setBlockBounds() {
    }

    public void setBlockBoundsBasedOnState(WorldAccess2 world, BlockPos pos) {
    }

    public void setBlockBoundsForAge(WorldAccess2 access, BlockPos pos) {
    }

    public void setBlockBoundsForItem(WorldAccess2 blockAccess, BlockPos pos) {
    }

    public void setBlockBoundsForItemRender() {
    }

    public void setBlockBoundsForState(WorldAccess2 access, BlockPos pos) {
    }

    public void setBoundingBox(WorldAccess2 world, BlockPos pos) {
    }

    public void setDefaultBounds() {
    }

    public void setTopBounds(WorldAccess2 world, BlockPos pos) {
    }

    public boolean shouldSideBeRendered(WorldAccess2 world, BlockPos pos, Direction2 side) {
        return false;
    }

    public boolean shouldSideRender(WorldAccess2 world, BlockPos pos, Direction2 side) {
        return false;
    }

    public void spawnDrops(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
    }

    public void tick(World world, BlockPos pos, BlockState state, Random random) {
    }

    public int tickRate(World world) {
        return 0;
    }

    public void updateConnections(World world, BlockPos pos, BlockState state, WorldBlock neighbor) {
    }

    public boolean updateLayers(WorldAccess2 world, BlockPos pos) {
        return false;
    }

    public void updateNeighbours(World world, BlockPos pos, BlockState state) {
    }

    public HitResult updateOnNeighborChange(World world, BlockPos pos, Bounds mop2, Bounds mop1) {
        return null;
    }

    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
    }

    public boolean x() {
        return false;
    }

    protected EntryGroup z() {
        return null;
    }

    // The id map of every block state, kept beside the block registry.
    public static class StateIds {
        private final List<BlockState> values = new ArrayList<BlockState>();
        private final Map<BlockState, Integer> ids = new IdentityHashMap<BlockState, Integer>();

        public void put(BlockState state, int id) {
            this.ids.put(state, id);
            while (this.values.size() <= id) {
                this.values.add(null);
            }
            this.values.set(id, state);
        }

        public int getId(BlockState state) {
            final Integer id = this.ids.get(state);
            return id == null ? -1 : id;
        }

        public BlockState byId(int id) {
            return id >= 0 && id < this.values.size() ? this.values.get(id) : null;
        }

        public BlockState getByValue(int id) {
            return this.byId(id);
        }

        public BlockState getState(int id) {
            return this.byId(id);
        }

        public List<BlockState> getValues() {
            return this.values;
        }
    }
}
