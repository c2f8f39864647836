package net;

import java.util.Random;

public class StemBlock extends BlockBush implements WorldGenFeature {
    public static final IntegerRangeSet AGE;
    public static final EnumOption FACING;
    private final WorldBlock fruitBlock;

    protected StemBlock(final WorldBlock fruitBlock) {
        this.setDefaultState(this.blockState.getBaseState().withProperty(StemBlock.AGE, 0).withProperty(StemBlock.FACING, Direction2.UP));
        this.fruitBlock = fruitBlock;
        this.setTickRandomly(true);
        final float halfWidth = 0.125f;
        this.setBlockBounds(0.5f - halfWidth, 0.0f, 0.5f - halfWidth, 0.5f + halfWidth, 0.25f, 0.5f + halfWidth);
        this.setMaterial(null);
    }

    @Override
    public BlockState getActualState(BlockState state, final WorldAccess2 world, final BlockPos pos) {
        state = state.withProperty(StemBlock.FACING, Direction2.UP);
        for (final Object direction : DirectionPlane.HORIZONTAL) {
            if (world.getState(pos.offset((Direction2) direction)).getBlock() == this.fruitBlock) {
                return state.withProperty(StemBlock.FACING, (Direction2) direction);
            }
        }
        return state;
    }

    @Override
    protected boolean canPlantOn(final WorldBlock ground) {
        return ground == Blocks2.FARMLAND;
    }

    @Override
    public void updateTick(final World world, final BlockPos pos, final BlockState state, final Random random) {
        super.updateTick(world, pos, state, random);
        if (world.getLight(pos.up()) < 9) {
            return;
        }
        final float growthChance = CropBlock.getGrowthChance(this, world, pos);
        if (random.nextInt((int)(25.0f / growthChance) + 1) == 0) {
            final int i = (Integer) state.getValue(StemBlock.AGE);
            if (i < 7) {
                world.setBlockState(pos, state.withProperty(StemBlock.AGE, i + 1), 2);
            }
            else {
                for (final Object direction : DirectionPlane.HORIZONTAL) {
                    if (world.getState(pos.offset((Direction2) direction)).getBlock() == this.fruitBlock) {
                        return;
                    }
                }
                final BlockPos fruitPos = pos.offset(DirectionPlane.HORIZONTAL.pickRandom(random));
                final WorldBlock below = world.getState(fruitPos.down()).getBlock();
                final WorldBlock target = world.getState(fruitPos).getBlock();
                // The fruit only grows into an empty spot.
                if (target.blockMaterial != Material3.AIR) {
                    return;
                }
                if (below == Blocks2.FARMLAND || below == Blocks2.DIRT || below == Blocks2.GRASS) {
                    world.setBlockState(fruitPos, this.fruitBlock.getDefaultState());
                }
            }
        }
    }

    public void grow(final World world, final BlockPos pos, final BlockState state) {
        final int age = (Integer) state.getValue(StemBlock.AGE) + MathUtils.randomInt(world.random, 2, 5);
        world.setBlockState(pos, state.withProperty(StemBlock.AGE, Math.min(7, age)), 2);
    }

    @Override
    public int getRenderColor(final BlockState state) {
        if (state.getBlock() != this) {
            return super.getRenderColor(state);
        }
        final int i = (Integer) state.getValue(StemBlock.AGE);
        final int red = i * 32;
        final int green = 255 - i * 8;
        final int blue = i * 4;
        return red << 16 | green << 8 | blue;
    }

    @Override
    public int getWeakPower(final WorldAccess2 world, final BlockPos pos, final int strength) {
        return this.getRenderColor(world.getState(pos));
    }

    @Override
    public void setBlockBoundsForItemRender() {
        final float halfWidth = 0.125f;
        this.setBlockBounds(0.5f - halfWidth, 0.0f, 0.5f - halfWidth, 0.5f + halfWidth, 0.25f, 0.5f + halfWidth);
    }

    @Override
    public void setBlockBoundsBasedOnState(final WorldAccess2 world, final BlockPos pos) {
        this.maxY = ((Integer) world.getState(pos).getValue(StemBlock.AGE) * 2 + 2) / 16.0f;
        float halfWidth = 0.125f;
        this.setBlockBounds(0.5f - halfWidth, 0.0f, 0.5f - halfWidth, 0.5f + halfWidth, (float)this.maxY, 0.5f + halfWidth);
    }

    @Override
    public void spawnDrops(final World world, final BlockPos pos, final BlockState state, final float chance, final int fortune) {
        super.spawnDrops(world, pos, state, chance, fortune);
        if (world.isRemote) {
            return;
        }
        final Item seed = this.getFruitBlock();
        if (seed != null) {
            final int age = (Integer) state.getValue(StemBlock.AGE);
            for (int attempt = 0; attempt < 3; ++attempt) {
                if (world.random.nextInt(15) <= age) {
                    spawnAsEntity(world, pos, new ItemStack(seed));
                }
            }
        }
    }

    protected Item getFruitBlock() {
        return (this.fruitBlock == Blocks2.PUMPKIN) ? Items.PUMPKIN_SEEDS : ((this.fruitBlock == Blocks2.MELON) ? Items.MELON_SEEDS : null);
    }

    @Override
    public Item getItemDropped(final BlockState state, final Random rand, final int fortune) {
        return null;
    }

    @Override
    public Item getPickBlock(final World world, final BlockPos pos) {
        final Item seed = this.getFruitBlock();
        return (seed != null) ? seed : null;
    }

    @Override
    public boolean canPlaceAt(final World world, final BlockPos pos, final BlockState state, final boolean mustBeAir) {
        return (Integer) state.getValue(StemBlock.AGE) != 7;
    }

    @Override
    public boolean canGenerate(final World world, final Random random, final BlockPos pos, final BlockState state) {
        return true;
    }

    @Override
    public void generate(final World world, final Random rand, final BlockPos pos, final BlockState state) {
        this.grow(world, pos, state);
    }

    @Override
    public BlockState getStateFromMeta(final int meta) {
        return this.getDefaultState().withProperty(StemBlock.AGE, meta);
    }

    @Override
    public int getMetaFromState(final BlockState state) {
        return (Integer) state.getValue(StemBlock.AGE);
    }

    @Override
    protected EntryGroup createBlockState() {
        return new EntryGroup(this, new Property2[] { StemBlock.AGE, StemBlock.FACING });
    }

    static {
        // Decodes the property names from the packed string table.
        final String[] decoded = new String[2];
        int count = 0;
        final String packed = "";
        final int packedLength = "".length();
        char chunkLength = '\u0003';
        int offset = -1;
        while (true) {
            offset++;
            final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                final int key;
                switch (index % 7) {
                    case 0:
                        key = 43;
                        break;
                    case 1:
                        key = 90;
                        break;
                    case 2:
                        key = 81;
                        break;
                    case 3:
                        key = 92;
                        break;
                    case 4:
                        key = 78;
                        break;
                    case 5:
                        key = 110;
                        break;
                    default:
                        key = 41;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (17 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        AGE = IntegerRangeSet.create(decoded[0], 0, 7);
        FACING = EnumOption.createFiltered(decoded[1], new NotDownPredicate());
    }
}
