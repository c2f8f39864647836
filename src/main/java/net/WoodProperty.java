/*
 * Defines a block with a WOOD_TYPE property and the inherited AXIS property, packed into a
 * four-bit meta: the low two bits hold the wood and the next two hold the axis. getMapColor and
 * getMetaFromState translate enum constants through two lazily built ordinal tables,
 * getWoodTypeMap and getAxisMap, then switch on those numbers. Most conversions branch on whether
 * WoodType.getTag() returns null, which changes both the packing and the colours. Picked and
 * dropped items carry only the wood meta.
 */
package net;

import java.util.List;

public class WoodProperty extends AbstractBoxBlock
{
    public static final EnumProperty WOOD_TYPE;
    /**
     * Cache from WoodType ordinal to a fixed case number, filled by getWoodTypeMap; entries that
     * are never set stay 0.
     */
    private static int[] woodTypeIndices;
    /**
     * Cache from Axis ordinal to a case number, filled by getAxisMap: X 1, Y 2, Z 3, NONE 4.
     */
    private static int[] axisIndices;
    
    public WoodProperty() {
        // The default state is oak on the Y axis.
        this.setDefaultState(this.blockState.getBaseState().withProperty(WoodProperty.WOOD_TYPE, WoodType.OAK).withProperty(AbstractBoxBlock.AXIS, Axis.Y));
    }
    
    @Override
    public MapColor getMapColor(final BlockState blockState) {
        final String tag = WoodType.getTag();
        final WoodType value = (WoodType) blockState.getValue(WoodProperty.WOOD_TYPE);
        // The axis is turned into its case number: X 1, Y 2, Z 3, NONE 4.
        int index = getAxisMap()[((Axis) blockState.getValue(AbstractBoxBlock.AXIS)).ordinal()];
        // With a tag, a Y axis returns the wood's own colour. Any other axis switches on the
        // wood's case number instead, so spruce (2) takes the dark oak colour, birch (3) yellow,
        // and the rest the spruce colour.
        if (tag != null) {
            if (index == 2) {
                return value.getWoodColor();
            }
            index = getWoodTypeMap()[value.ordinal()];
        }
        // With no tag, the axis number is used directly: Y picks the dark oak colour, Z yellow,
        // and X and NONE the spruce colour.
        switch (index) {
            case 2: {
                return WoodType.DARK_OAK.getWoodColor();
            }
            case 3: {
                return MapColor.YELLOW;
            }
            default: {
                return WoodType.SPRUCE.getWoodColor();
            }
        }
    }
    
    @Override
    public void getSubBlocks(final Item item, final ItemType creativeTab, final List list) {
        // Four wood types are listed here, and each stack carries that type's meta as its damage
        // value.
        list.add(new ItemStack(item, 1, WoodType.OAK.getMeta()));
        list.add(new ItemStack(item, 1, WoodType.SPRUCE.getMeta()));
        list.add(new ItemStack(item, 1, WoodType.BIRCH.getMeta()));
        list.add(new ItemStack(item, 1, WoodType.JUNGLE.getMeta()));
    }
    
    @Override
    public BlockState fromMeta(final int n) {
        final String tag = WoodType.getTag();
        // The low two bits choose the wood; the % 4 leaves the masked value unchanged because it
        // is already 0 to 3.
        BlockState blockState = this.getDefaultState().withProperty(WoodProperty.WOOD_TYPE, WoodType.byMeta((n & 0x3) % 4));
        if (tag == null) {
            // With no tag, the axis bits are ignored and NONE is set.
            return blockState.withProperty(AbstractBoxBlock.AXIS, Axis.NONE);
        }
        // Bits 2 and 3 choose the axis: 0 is Y, 4 is X, 8 is Z and 12 is NONE. For example, meta 6
        // gives wood byMeta(2) and axis X.
        switch (n & 0xC) {
            case 0: {
                blockState = blockState.withProperty(AbstractBoxBlock.AXIS, Axis.Y);
                break;
            }
            case 4: {
                blockState = blockState.withProperty(AbstractBoxBlock.AXIS, Axis.X);
                break;
            }
            case 8: {
                blockState = blockState.withProperty(AbstractBoxBlock.AXIS, Axis.Z);
                break;
            }
            default: {
                blockState = blockState.withProperty(AbstractBoxBlock.AXIS, Axis.NONE);
                break;
            }
        }
        return blockState;
    }
    
    @Override
    public int getMetaFromState(final BlockState blockState) {
        final String tag = WoodType.getTag();
        // The wood meta fills the low bits; the axis bits are ORed on below.
        int n = 0 | ((WoodType) blockState.getValue(WoodProperty.WOOD_TYPE)).getMeta();
        final int axisIndex = getAxisMap()[((Axis) blockState.getValue(AbstractBoxBlock.AXIS)).ordinal()];
        if (tag == null) {
            // With no tag, only the axis case number (1 to 4) is returned, without the wood bits.
            return axisIndex;
        }
        // Y (2) adds nothing, X adds 4, Z adds 8 and NONE adds 12, mirroring fromMeta. A wood with
        // meta 2 on the X axis gives 2 | 4 = 6.
        switch (axisIndex) {
            case 1: {
                n |= 0x4;
                break;
            }
            case 3: {
                n |= 0x8;
                break;
            }
            case 4: {
                n |= 0xC;
                break;
            }
        }
        return n;
    }
    
    @Override
    protected EntryGroup createBlockState() {
        // Registers both properties on this block's states; AXIS comes from AbstractBoxBlock.
        return new EntryGroup(this, new Property2[] { WoodProperty.WOOD_TYPE, AbstractBoxBlock.AXIS });
    }
    
    @Override
    protected ItemStack getPickBlock(final BlockState blockState) {
        // The picked item keeps the wood meta but not the axis.
        return new ItemStack(Item.fromBlock(this), 1, ((WoodType) blockState.getValue(WoodProperty.WOOD_TYPE)).getMeta());
    }
    
    @Override
    public int damageDropped(final BlockState blockState) {
        // Drops use the wood meta alone, so every axis yields the same item damage.
        return ((WoodType) blockState.getValue(WoodProperty.WOOD_TYPE)).getMeta();
    }
    
    static int[] getWoodTypeMap() {
        final String tag = WoodType.getTag();
        int[] woodTypeIndices = WoodProperty.woodTypeIndices;
        // With a tag, the table is built once and then returned from the static field.
        if (tag != null) {
            if (woodTypeIndices != null) {
                return woodTypeIndices;
            }
            // Sized by the enum's constant count so every ordinal has a slot.
            woodTypeIndices = new int[WoodType.values().length];
        }
        // Each assignment is wrapped separately, so a NoSuchFieldError for one constant skips only
        // that entry. That entry stays 0, which every switch treats as its default case.
        try {
            woodTypeIndices[WoodType.ACACIA.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            woodTypeIndices[WoodType.BIRCH.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            woodTypeIndices[WoodType.DARK_OAK.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            woodTypeIndices[WoodType.JUNGLE.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            woodTypeIndices[WoodType.OAK.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            woodTypeIndices[WoodType.SPRUCE.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        // Stores the table so later tagged calls return it directly.
        return WoodProperty.woodTypeIndices = woodTypeIndices;
    }
    
    static int[] getAxisMap() {
        final String tag = WoodType.getTag();
        int[] axisIndices = WoodProperty.axisIndices;
        if (tag != null) {
            // Same lazy reuse as getWoodTypeMap when a tag is present.
            if (axisIndices != null) {
                return axisIndices;
            }
            axisIndices = new int[Axis.values().length];
        }
        try {
            // NONE gets 4 so that getMetaFromState sets both axis bits for it.
            axisIndices[Axis.NONE.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            axisIndices[Axis.X.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            axisIndices[Axis.Y.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            axisIndices[Axis.Z.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        // Stores the table for later calls.
        return WoodProperty.axisIndices = axisIndices;
    }
    
    static {
        final char[] chars = "".toCharArray();
        final int seed = 41;
        // the property name is stored encoded: each char is xor'ed with the seed and a rotating key
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 7) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 70;
                    break;
                case 3:
                    key = 51;
                    break;
                case 4:
                    key = 48;
                    break;
                case 5:
                    key = 77;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (seed ^ key));
        }
        // WOOD_TYPE is an enum property over WoodType, named by the chars above, with an
        // OddLayerFilter passed to the factory.
        WOOD_TYPE = EnumProperty.create(new String(chars).intern(), WoodType.class, new OddLayerFilter());
    }
}
