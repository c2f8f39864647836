/*
 * Models a small block that holds at most one plant item in an ItemEntry tile entity and renders
 * it through a computed VARIANT property. The entry at the block's position is the shared state:
 * getEntryAt finds it, and other methods read or write it. createNewTileEntity seeds the entry
 * from metadata 1 to 13. onBlockActivated moves a held ItemPlacer into an empty entry, and
 * getActualState turns the stored item and its value into a PlantVariant on each call. breakBlock
 * drops the stored plant, while the block itself yields Items.DEFAULT_DROP. Only AGE reaches
 * metadata.
 */
package net;

import java.util.Random;

public class PlantBlock3 extends BlockBase {
    /**
     * Integer property over 0 to 15. It is the only value getMetaFromState writes, so it is the
     * part of the state that survives as metadata.
     */
    public static final IntegerRangeSet AGE;
    /**
     * Never written to metadata. getActualState recomputes it from the tile entity each time.
     */
    public static final EnumProperty VARIANT;
    /**
     * Filled by the static initializer. Index 1 is passed to TranslationUtil, index 0 names
     * VARIANT and index 2 names AGE.
     */
    private static final String[] stringTable;

    public PlantBlock3() {
        super(Material3.PLANT);
        // A fresh block starts as EMPTY with age 0, because any plant lives in the tile entity
        // rather than in the state.
        this.setDefaultState(this.blockState.getBaseState().withProperty(PlantBlock3.VARIANT, PlantVariant.EMPTY).withProperty(PlantBlock3.AGE, 0));
        this.setBlockBounds();
    }
    
    @Override
    public String getLocalizedName() {
        return TranslationUtil.translate(PlantBlock3.stringTable[1]);
    }
    
    @Override
    public void setBlockBounds() {
        // Builds a centred box. Half of 0.375 is 0.1875, so x and z run from 0.3125 to 0.6875, and
        // y runs from 0 to 0.375.
        float size = 0.375f;
        float halfSize = size / 2.0f;
        this.setBlockBounds(0.5f - halfSize, 0.0f, 0.5f - halfSize, 0.5f + halfSize, size, 0.5f + halfSize);
    }
    
    @Override
    public boolean isFullSize() {
        return false;
    }
    
    @Override
    public int getRenderType() {
        return 3;
    }
    
    @Override
    public boolean isSolidOnAllSides() {
        return false;
    }
    
    @Override
    public int getColorMultiplier(final WorldAccess2 world, final BlockPos pos, final int tintIndex) {
        // When the entry holds an ItemPlacer, tinting is delegated to that item's block, so the
        // contents colour like the plant itself. Otherwise the value returned is 16777215, which
        // is every channel at 255.
        final AbstractTileEntity tileEntity = world.getTileEntity(pos);
        if (tileEntity instanceof ItemEntry) {
            final Item item = ((ItemEntry)tileEntity).getItem();
            if (item instanceof ItemPlacer) {
                return WorldBlock.getBlockFromItem(item).getColorMultiplier(world, pos, tintIndex);
            }
        }
        return 16777215;
    }
    
    @Override
    public boolean onBlockActivated(final World world, final BlockPos pos, final BlockState state, final LivingEntity2 player, final Direction2 side, final float hitX, final float hitY, final float hitZ) {
        // Only a held ItemPlacer can be planted. An empty hand or any other item falls through to
        // false.
        final ItemStack heldStack = player.inventory.getCurrentStack();
        if (heldStack != null && heldStack.getItem() instanceof ItemPlacer) {
            final ItemEntry entry = this.getEntryAt(world, pos);
            // With no ItemEntry at this position there is nowhere to store the plant.
            if (entry == null) {
                return false;
            }
            final Item currentItem = entry.getItem();
            // Only an empty pot accepts a plant
            if (currentItem != null) {
                return false;
            }
            final WorldBlock block = WorldBlock.getBlockFromItem(heldStack.getItem());
            // The damage value is passed along because tall grass is accepted only in its fern
            // form.
            if (this.isSuitableGround(block, heldStack.getDamage())) {
                boolean acted = true;
                // The item and its damage are stored first. markDirty flags the entry as changed,
                // and markBlockForUpdate lets getActualState be rerun with the new contents.
                entry.set(heldStack.getItem(), heldStack.getDamage());
                entry.markDirty();
                world.markBlockForUpdate(pos);
                player.addStat(Registry.flowerPottedStat);
                // Creative mode keeps the stack untouched. Otherwise one item is consumed, and a
                // stack that falls to zero is replaced by null in the current slot. For example, a
                // stack of 1 becomes 0 and the slot is cleared. Every branch after a successful
                // plant returns true.
                if (player.abilities.creativeMode) {
                    acted = true;
                } else if (--heldStack.stackSize > 0) {
                    acted = true;
                } else {
                    player.inventory.set(player.inventory.currentItem, null);
                }
                return acted;
            }
            return false;
        }
        else {
            return false;
        }
    }
    
    /**
     * Whitelist of plants the block accepts. Every listed block matches regardless of damage,
     * except tallGrass, which must carry Blocks3.FERN's metadata.
     */
    private boolean isSuitableGround(final WorldBlock block, final int damage) {
        return block == Blocks2.yellowFlower || block == Blocks2.redFlower || block == Blocks2.cactus || block == Blocks2.redMushroom || block == Blocks2.brownMushroom || block == Blocks2.log || block == Blocks2.deadBush || (block == Blocks2.tallGrass && damage == Blocks3.FERN.getMetadata());
    }
    
    @Override
    public Item getPickedItem(final World world, final BlockPos pos) {
        // Picking returns the stored plant item, or Items.DEFAULT_DROP when there is no entry or
        // it is empty.
        final ItemEntry entry = this.getEntryAt(world, pos);
        if (entry == null) {
            return Items.DEFAULT_DROP;
        }
        final Item item = entry.getItem();
        if (item == null) {
            return Items.DEFAULT_DROP;
        }
        return entry.getItem();
    }
    
    @Override
    public int getComparatorInputOverride(final World world, final BlockPos pos) {
        // Returns 0 when there is no entry or it holds no item. Otherwise it returns
        // entry.getCount(), the same stored value this class treats as the plant's damage
        // elsewhere.
        final ItemEntry entry = this.getEntryAt(world, pos);
        if (entry == null) {
            return 0;
        }
        final Item item = entry.getItem();
        if (item == null) {
            return 0;
        }
        return entry.getCount();
    }
    
    @Override
    public boolean isReplaceable() {
        return true;
    }
    
    @Override
    public boolean canPlaceBlockAt(final World world, final BlockPos pos) {
        // Placement needs both the base checks and a solid top face on the block directly below.
        return super.canPlaceBlockAt(world, pos) && World.hasSolidTop(world, pos.down());
    }
    
    @Override
    public void neighborChanged(final World world, final BlockPos pos, final BlockState state, final WorldBlock neighbor) {
        // Losing the solid support below makes the block drop itself and then asks the world to
        // update this position.
        if (!World.hasSolidTop(world, pos.down())) {
            this.dropBlockAsItem(world, pos, state, 0);
            world.updateBlock(pos);
        }
    }
    
    @Override
    public void breakBlock(final World world, final BlockPos pos, final BlockState state) {
        // The stored plant is dropped before super.breakBlock runs, as one item carrying the
        // stored value as its damage. An empty entry drops nothing extra.
        final ItemEntry entry = this.getEntryAt(world, pos);
        if (entry != null && entry.getItem() != null) {
            final ItemStack droppedStack = new ItemStack(entry.getItem(), 1, entry.getCount());
            this.dropBlockAsItem(world, pos, droppedStack);
        }
        super.breakBlock(world, pos, state);
    }
    
    @Override
    public void harvestBlock(final World world, final BlockPos pos, final BlockState state, final LivingEntity2 player) {
        super.harvestBlock(world, pos, state, player);
        // In creative mode the entry is cleared to a null item and 0. Any later check of
        // entry.getItem() in breakBlock then finds nothing to drop.
        if (player.abilities.creativeMode) {
            final ItemEntry entry = this.getEntryAt(world, pos);
            if (entry == null) {
                return;
            }
            entry.set(null, 0);
        }
    }
    
    @Override
    public Item getItemDropped(final BlockState state, final Random rand, final int fortune) {
        // The plant is never returned here. It is dropped separately in breakBlock.
        return Items.DEFAULT_DROP;
    }
    
    /**
     * Returns null both for a missing tile entity and for one of another type, and every caller
     * checks for that null.
     */
    private ItemEntry getEntryAt(final World world, final BlockPos pos) {
        final AbstractTileEntity tileEntity = world.getTileEntity(pos);
        if (!(tileEntity instanceof ItemEntry)) {
            return null;
        }
        return (ItemEntry)tileEntity;
    }
    
    @Override
    public AbstractTileEntity createNewTileEntity(final World world, final int metadata) {
        // Metadata 1 to 13 each choose a plant and damage. For example, 4 gives log with
        // WoodType.SPRUCE's metadata. Any other value, including 0, leaves block null and damage 0
        // when the entry is built.
        WorldBlock block = null;
        int damage = 0;
        switch (metadata) {
            case 1: {
                block = Blocks2.redFlower;
                damage = Entity4.POPPY.getMetadata();
                break;
            }
            case 2: {
                block = Blocks2.yellowFlower;
                break;
            }
            case 3: {
                block = Blocks2.log;
                damage = WoodType.OAK.getMetadata();
                break;
            }
            case 4: {
                block = Blocks2.log;
                damage = WoodType.SPRUCE.getMetadata();
                break;
            }
            case 5: {
                block = Blocks2.log;
                damage = WoodType.BIRCH.getMetadata();
                break;
            }
            case 6: {
                block = Blocks2.log;
                damage = WoodType.JUNGLE.getMetadata();
                break;
            }
            case 7: {
                block = Blocks2.brownMushroom;
                break;
            }
            case 8: {
                block = Blocks2.redMushroom;
                break;
            }
            case 9: {
                block = Blocks2.cactus;
                break;
            }
            case 10: {
                block = Blocks2.deadBush;
                break;
            }
            case 11: {
                block = Blocks2.tallGrass;
                damage = Blocks3.FERN.getMetadata();
                break;
            }
            case 12: {
                block = Blocks2.log;
                damage = WoodType.ACACIA.getMetadata();
                break;
            }
            case 13: {
                block = Blocks2.log;
                damage = WoodType.DARK_OAK.getMetadata();
                break;
            }
        }
        return new ItemEntry(Item.fromBlock(block), damage);
    }
    
    @Override
    protected EntryGroup createBlockState() {
        // Both properties are registered, even though only AGE is stored in metadata.
        return new EntryGroup(this, new Property2[] { PlantBlock3.VARIANT, PlantBlock3.AGE });
    }
    
    @Override
    public int getMetaFromState(final BlockState state) {
        // Only AGE is encoded. Its range of 0 to 15 means the result stays within those sixteen
        // values.
        return (Integer)state.getValue(PlantBlock3.AGE);
    }
    
    @Override
    public BlockState getActualState(final BlockState state, final WorldAccess2 world, final BlockPos pos) {
        // Starts from EMPTY. It stays EMPTY unless the entry holds an ItemPlacer whose block and
        // value match a case below.
        PlantVariant variant = PlantVariant.EMPTY;
        final AbstractTileEntity tileEntity = world.getTileEntity(pos);
        if (tileEntity instanceof ItemEntry) {
            final ItemEntry entry = (ItemEntry)tileEntity;
            final Item item = entry.getItem();
            if (item instanceof ItemPlacer) {
                final int meta = entry.getCount();
                final WorldBlock block = WorldBlock.getBlockFromItem(item);
                // Logs map by WoodType to sapling variants, with the stored value read as wood
                // metadata. An unlisted wood type falls back to EMPTY.
                if (block == Blocks2.log) {
                    final WoodType woodType = WoodType.fromMeta(meta);
                    switch (woodType) {
                        case OAK: {
                            variant = PlantVariant.OAK_SAPLING;
                            break;
                        }
                        case SPRUCE: {
                            variant = PlantVariant.SPRUCE_SAPLING;
                            break;
                        }
                        case BIRCH: {
                            variant = PlantVariant.BIRCH_SAPLING;
                            break;
                        }
                        case JUNGLE: {
                            variant = PlantVariant.JUNGLE_SAPLING;
                            break;
                        }
                        case ACACIA: {
                            variant = PlantVariant.ACACIA_SAPLING;
                            break;
                        }
                        case DARK_OAK: {
                            variant = PlantVariant.DARK_OAK_SAPLING;
                            break;
                        }
                        default: {
                            variant = PlantVariant.EMPTY;
                            break;
                        }
                    }
                }
                else if (block == Blocks2.tallGrass) {
                    // For tall grass the raw stored value decides the variant: 0 gives DEAD_BUSH,
                    // 2 gives FERN, and anything else gives EMPTY.
                    switch (meta) {
                        case 0: {
                            variant = PlantVariant.DEAD_BUSH;
                            break;
                        }
                        case 2: {
                            variant = PlantVariant.FERN;
                            break;
                        }
                        default: {
                            variant = PlantVariant.EMPTY;
                            break;
                        }
                    }
                }
                else if (block == Blocks2.yellowFlower) {
                    variant = PlantVariant.DANDELION;
                }
                else if (block == Blocks2.redFlower) {
                    // Red flowers are resolved through Entity4.fromColor with ChatColor.RED and
                    // the stored value. Each listed type maps to the PlantVariant of the same
                    // name, and anything else maps to EMPTY.
                    final Entity4 flowerType = Entity4.fromColor(ChatColor.RED, meta);
                    switch (flowerType) {
                        case POPPY: {
                            variant = PlantVariant.POPPY;
                            break;
                        }
                        case BLUE_ORCHID: {
                            variant = PlantVariant.BLUE_ORCHID;
                            break;
                        }
                        case ALLIUM: {
                            variant = PlantVariant.ALLIUM;
                            break;
                        }
                        case HOUSTONIA: {
                            variant = PlantVariant.HOUSTONIA;
                            break;
                        }
                        case RED_TULIP: {
                            variant = PlantVariant.RED_TULIP;
                            break;
                        }
                        case ORANGE_TULIP: {
                            variant = PlantVariant.ORANGE_TULIP;
                            break;
                        }
                        case WHITE_TULIP: {
                            variant = PlantVariant.WHITE_TULIP;
                            break;
                        }
                        case PINK_TULIP: {
                            variant = PlantVariant.PINK_TULIP;
                            break;
                        }
                        case OXEYE_DAISY: {
                            variant = PlantVariant.OXEYE_DAISY;
                            break;
                        }
                        default: {
                            variant = PlantVariant.EMPTY;
                            break;
                        }
                    }
                }
                else if (block == Blocks2.brownMushroom) {
                    variant = PlantVariant.MUSHROOM_BROWN;
                }
                else if (block == Blocks2.redMushroom) {
                    variant = PlantVariant.MUSHROOM_RED;
                }
                else if (block == Blocks2.deadBush) {
                    variant = PlantVariant.DEAD_BUSH;
                }
                else if (block == Blocks2.cactus) {
                    variant = PlantVariant.CACTUS;
                }
            }
        }
        // Only VARIANT is replaced. AGE passes through from the incoming state unchanged.
        return state.withProperty(PlantBlock3.VARIANT, variant);
    }
    
    @Override
    public RenderLayer getRenderLayer() {
        // Renders in the CUTOUT layer.
        return RenderLayer.CUTOUT;
    }
    
    // Decodes the class's string table, then creates the properties from it
    static {
        // Three slots, matching the three indexes the class reads from stringTable.
        final String[] table = new String[3];
        int index = 0;
        final String data = "";
        final int dataLength = "".length();
        // The first chunk length comes from this initial value. Each later length is read from
        // data at the offset just past the previous chunk.
        char chunkLength = '\b';
        int offset = -1;
        decode:
        while (true) {
            offset++;
            // Each pass slices the next chunk, transforms it in place and interns it into the next
            // table slot.
            final char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            final int key = 104;
            int position = 0;
            while (true) {
                if (chars.length <= position) {
                    table[index++] = new String(chars).intern();
                    // Advancing by the chunk length either lands on the next length character or
                    // reaches the end of data, which ends the decode.
                    if ((offset += chunkLength) < dataLength) {
                        chunkLength = data.charAt(offset);
                        break;
                    }
                    // stringTable must be assigned before AGE and VARIANT are created, because
                    // both creations read names from it.
                    stringTable = table;
                    AGE = IntegerRangeSet.create(PlantBlock3.stringTable[2], 0, 15);
                    VARIANT = EnumProperty.create(PlantBlock3.stringTable[0], PlantVariant.class);
                    break decode;
                }
                int mask;
                // The mask cycles through seven values by position. Each character is XORed with
                // key ^ mask, so characters seven positions apart use the same mask.
                switch (position % 7) {
                    case 0:
                        mask = 46;
                        break;
                    case 1:
                        mask = 85;
                        break;
                    case 2:
                        mask = 58;
                        break;
                    case 3:
                        mask = 17;
                        break;
                    case 4:
                        mask = 44;
                        break;
                    case 5:
                        mask = 67;
                        break;
                    default:
                        mask = 23;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (key ^ mask));
                position++;
            }
        }
    }
}
