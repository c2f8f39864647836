package net;

import java.util.List;
import java.util.Random;

public class SaplingBlock extends BlockBush implements WorldGenFeature {
    public static final EnumProperty WOOD_TYPE;
    public static final IntegerRangeSet GROWTH_STAGE;
    private static int[] woodTypeOrdinals;
    private static final String[] STRINGS;

    protected SaplingBlock() {
        this.setDefaultState(this.blockState.getBaseState().withProperty(WOOD_TYPE, WoodType.OAK).withProperty(GROWTH_STAGE, Integer.valueOf(0)));
        float f = 0.4f;
        this.setBlockBounds(0.5f - f, 0.0f, 0.5f - f, 0.5f + f, f * 2.0f, 0.5f + f);
        this.setCreativeTab(ItemType.SHIELD);
    }

    @Override
    public String getLocalizedName() {
        return TranslationUtil.translate(String.valueOf(this.getUnlocalizedName()) + WoodType.OAK.getName() + STRINGS[1]);
    }

    @Override
    public void randomTick(final World world, final BlockPos pos, final BlockState state, final Random random) {
        if (world.isRemote) {
            return;
        }
        super.randomTick(world, pos, state, random);
        if (world.getLightLevel(pos.up()) >= 9 && random.nextInt(7) == 0) {
            this.grow(world, pos, state, random);
        }
    }

    public void grow(final World world, final BlockPos pos, final BlockState state, final Random random) {
        if (((Integer) state.getValue(SaplingBlock.GROWTH_STAGE)) == 0) {
            world.setBlockState(pos, state.cycleProperty(SaplingBlock.GROWTH_STAGE), 4);
        }
        else {
            this.generateTree(world, pos, state, random);
        }
    }

    public void generateTree(final World world, final BlockPos pos, final BlockState state, final Random random) {
        AbstractTreeFeature treeFeature = (random.nextInt(10) == 0) ? new ScatterGenerator(true) : new WorldGenBigTree(true);
        int i = 0;
        int j = 0;
        // set when a 2x2 square of saplings of the same type was found
        boolean flag = false;
        switch (getWoodTypeOrdinals()[((WoodType) state.getValue(SaplingBlock.WOOD_TYPE)).ordinal()]) {
            case 2: {
                spruceSearch:
                for (i = 0; i >= -1; --i) {
                    for (j = 0; j >= -1; --j) {
                        if (this.canPlaceBigTree(world, pos, i, j, WoodType.SPRUCE)) {
                            treeFeature = new SpruceTreeFeature(false, random.nextBoolean());
                            flag = true;
                            break spruceSearch;
                        }
                    }
                }
                if (!flag) {
                    j = (i = 0);
                    treeFeature = new SpruceTreeFeature2(true);
                }
                break;
            }
            case 3: {
                treeFeature = new BirchFeature(true, false);
                break;
            }
            case 4: {
                final BlockState defaultState = Blocks2.LOG.getDefaultState().withProperty(LogBlock.WOOD_TYPE, WoodType.JUNGLE);
                final BlockState defaultState2 = Blocks2.LEAVES.getDefaultState().withProperty(BlockNewLeaves.VARIANT, WoodType.JUNGLE).withProperty(BlockLeavesDecay.CHECK_DECAY, Boolean.valueOf(false));
                jungleSearch:
                for (i = 0; i >= -1; --i) {
                    for (j = 0; j >= -1; --j) {
                        if (this.canPlaceBigTree(world, pos, i, j, WoodType.JUNGLE)) {
                            treeFeature = new TreeFeature(true, 10, 20, defaultState, defaultState2);
                            flag = true;
                            break jungleSearch;
                        }
                    }
                }
                if (!flag) {
                    j = (i = 0);
                    treeFeature = new WorldGenBigTree(true, 4 + random.nextInt(7), defaultState, defaultState2, false);
                }
                break;
            }
            case 5: {
                treeFeature = new AcaciaTreeFeature(true);
                break;
            }
            case 6: {
                darkOakSearch:
                for (i = 0; i >= -1; --i) {
                    for (j = 0; j >= -1; --j) {
                        if (this.canPlaceBigTree(world, pos, i, j, WoodType.DARK_OAK)) {
                            treeFeature = new DarkOakTreeFeature(true);
                            flag = true;
                            break darkOakSearch;
                        }
                    }
                }
                if (flag) {
                    break;
                }
                return;
            }
            default: {
                break;
            }
        }
        final BlockState blockState = Blocks2.AIR.getDefaultState();
        if (flag) {
            world.setBlockState(pos.add(i, 0, j), blockState, 4);
            world.setBlockState(pos.add(i + 1, 0, j), blockState, 4);
            world.setBlockState(pos.add(i, 0, j + 1), blockState, 4);
            world.setBlockState(pos.add(i + 1, 0, j + 1), blockState, 4);
        }
        else {
            world.setBlockState(pos, blockState, 4);
        }
        if (!treeFeature.generate(world, random, pos.add(i, 0, j))) {
            if (flag) {
                world.setBlockState(pos.add(i, 0, j), state, 4);
                world.setBlockState(pos.add(i + 1, 0, j), state, 4);
                world.setBlockState(pos.add(i, 0, j + 1), state, 4);
                world.setBlockState(pos.add(i + 1, 0, j + 1), state, 4);
            }
            else {
                world.setBlockState(pos, state, 4);
            }
        }
    }

    private boolean canPlaceBigTree(final World world, final BlockPos pos, final int x, final int y, final WoodType type) {
        return this.isSaplingOfType(world, pos.add(x, 0, y), type) && this.isSaplingOfType(world, pos.add(x + 1, 0, y), type) && this.isSaplingOfType(world, pos.add(x, 0, y + 1), type) && this.isSaplingOfType(world, pos.add(x + 1, 0, y + 1), type);
    }

    public boolean isSaplingOfType(final World world, final BlockPos pos, final WoodType type) {
        final BlockState blockState = world.getBlockState(pos);
        return blockState.getBlock() == this && blockState.getValue(SaplingBlock.WOOD_TYPE) == type;
    }

    @Override
    public int getWoodMeta(final BlockState state) {
        return ((WoodType) state.getValue(SaplingBlock.WOOD_TYPE)).getMeta();
    }

    @Override
    public void addVariants(final Item item, final ItemType group, final List list) {
        WoodType[] values;
        for (int length = (values = WoodType.values()).length, i = 0; i < length; ++i) {
            final WoodType type = values[i];
            list.add(new ItemStack(item, 1, type.getMeta()));
        }
    }

    @Override
    public boolean canPlaceAt(final World world, final BlockPos pos, final BlockState state, final boolean isGrown) {
        return true;
    }

    @Override
    public boolean canGenerate(final World world, final Random random, final BlockPos pos, final BlockState state) {
        return (double) world.rand.nextFloat() < 0.45;
    }

    @Override
    public void generate(final World world, final Random random, final BlockPos pos, final BlockState state) {
        this.grow(world, pos, state, random);
    }

    @Override
    public BlockState getStateFromMeta(final int meta) {
        return this.getDefaultState().withProperty(SaplingBlock.WOOD_TYPE, WoodType.fromMeta(meta & 0x7)).withProperty(SaplingBlock.GROWTH_STAGE, Integer.valueOf((meta & 0x8) >> 3));
    }

    @Override
    public int getMetaFromState(final BlockState state) {
        int meta = 0;
        meta |= ((WoodType) state.getValue(SaplingBlock.WOOD_TYPE)).getMeta();
        meta |= ((Integer) state.getValue(SaplingBlock.GROWTH_STAGE)).intValue() << 3;
        return meta;
    }

    @Override
    protected EntryGroup createBlockState() {
        return new EntryGroup(this, new Property2[]{SaplingBlock.WOOD_TYPE, SaplingBlock.GROWTH_STAGE});
    }

    static int[] getWoodTypeOrdinals() {
        final int[] woodTypeOrdinals = SaplingBlock.woodTypeOrdinals;
        if (woodTypeOrdinals != null) {
            return woodTypeOrdinals;
        }
        final int[] woodTypeOrdinals2 = new int[WoodType.values().length];
        try {
            woodTypeOrdinals2[WoodType.ACACIA.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            woodTypeOrdinals2[WoodType.BIRCH.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            woodTypeOrdinals2[WoodType.DARK_OAK.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            woodTypeOrdinals2[WoodType.JUNGLE.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            woodTypeOrdinals2[WoodType.OAK.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            woodTypeOrdinals2[WoodType.SPRUCE.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        return SaplingBlock.woodTypeOrdinals = woodTypeOrdinals2;
    }

    // Decodes the string table, chunk by chunk.
    static {
        final String[] t = new String[3];
        int index = 0;
        final String s = "";
        final int length = "".length();
        char chunkLength = '\u0005';
        int position = -1;
        while (true) {
            ++position;
            final char[] array = s.substring(position, position + chunkLength).toCharArray();
            for (int n = 0; n < array.length; ++n) {
                int key;
                switch (n % 7) {
                    case 0:
                        key = 118;
                        break;
                    case 1:
                        key = 52;
                        break;
                    case 2:
                        key = 6;
                        break;
                    case 3:
                        key = 9;
                        break;
                    case 4:
                        key = 56;
                        break;
                    case 5:
                        key = 37;
                        break;
                    default:
                        key = 43;
                        break;
                }
                array[n] = (char) (array[n] ^ (101 ^ key));
            }
            t[index++] = new String(array).intern();
            if ((position += chunkLength) >= length) {
                break;
            }
            chunkLength = s.charAt(position);
        }
        STRINGS = t;
        WOOD_TYPE = EnumProperty.create(STRINGS[2], WoodType.class);
        GROWTH_STAGE = IntegerRangeSet.create(STRINGS[0], 0, 1);
    }
}
