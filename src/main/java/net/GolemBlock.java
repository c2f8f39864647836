/*
 * When this block is added to the world, it checks the blocks around it against block patterns. On
 * a match it clears the matched blocks, spawns an entity on the structure, sprays particles and
 * notifies neighbours. The snow-body pattern is tried first, and the iron-arm pattern only when
 * that fails; canSpawnGolem tests the snow-base and iron-body patterns instead and changes
 * nothing. Each pattern is built on first use from rows in the static strings table and from the
 * static bodyPredicate, both set by the static initializer. The block also keeps a horizontal
 * facing in its metadata.
 */
package net;

import com.google.common.base.Predicate;

public class GolemBlock extends Mirrorable
{
    /**
     * Each cached pattern stays null until its getter first builds it.
     */
    private PredicateMatcher snowBasePattern;
    private PredicateMatcher snowBodyPattern;
    private PredicateMatcher ironBodyPattern;
    private PredicateMatcher ironArmPattern;
    /**
     * Shared by the '^' cells of the snow-body and iron-arm patterns; it is assigned last in the
     * static initializer.
     */
    private static final Predicate bodyPredicate;

    protected GolemBlock()
    {
        // The default state faces north, random ticks are switched on and the block's item type is
        // set.
        super(Material3.GOURD, ColorCode.DARK_GRAY);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction2.NORTH));
        this.setTickRandomly(true);
        this.setItemType(ItemType.HELMET);
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, BlockState state)
    {
        // The base placement logic runs first, because the spawn check that follows may turn this
        // very block into air.
        super.onBlockAdded(worldIn, pos, state);
        this.trySpawnGolem(worldIn, pos);
    }

    public boolean canSpawnGolem(World worldIn, BlockPos pos)
    {
        // True if either pattern matches; these are the base and body patterns, not the two that
        // trySpawnGolem uses.
        return this.getSnowBasePattern().match(worldIn, pos) != null || this.getIronBodyPattern().match(worldIn, pos) != null;
    }

    private void trySpawnGolem(World worldIn, BlockPos pos)
    {
        // A null result means no match; otherwise load(x, y, z) gives a cell relative to the
        // matched structure.
        ChunkLoader chunkLoader = this.getSnowBodyPattern().match(worldIn, pos);

        if (chunkLoader != null)
        {
            // Every row of column (0, *, 0) is set to air before any neighbour is notified, so
            // neighbours never see a half-cleared structure.
            for (int i = 0; i < this.getSnowBodyPattern().getSizeY(); ++i)
            {
                worldIn.setBlockState(chunkLoader.load(0, i, 0).getKey(), Blocks2.AIR.getDefaultState(), 2);
            }

            ArcherMob entitysnowman = new ArcherMob(worldIn);
            // The entity stands on cell (0, 2, 0); the +0.5 offsets centre it in x and z, and
            // +0.05 lifts it just above the cell's floor.
            BlockPos blockpos1 = chunkLoader.load(0, 2, 0).getKey();
            entitysnowman.setLocationAndAngles((double)blockpos1.getX() + 0.5D, (double)blockpos1.getY() + 0.05D, (double)blockpos1.getZ() + 0.5D, 0.0F, 0.0F);
            worldIn.spawnEntityInWorld(entitysnowman);

            // 120 particles go to random points inside that cell's x/z square, up to 2.5 blocks
            // high.
            for (int j = 0; j < 120; ++j)
            {
                worldIn.spawnParticle(ParticleType.SNOW_SHOVEL, (double)blockpos1.getX() + worldIn.rand.nextDouble(), (double)blockpos1.getY() + worldIn.rand.nextDouble() * 2.5D, (double)blockpos1.getZ() + worldIn.rand.nextDouble(), 0.0D, 0.0D, 0.0D, new int[0]);
            }

            // A second pass runs after all cells are air, so each neighbour update sees the final
            // state.
            for (int k = 0; k < this.getSnowBodyPattern().getSizeY(); ++k)
            {
                Chunk blockworldstate = chunkLoader.load(0, k, 0);
                worldIn.notifyNeighborsOfStateChange(blockworldstate.getKey(), Blocks2.AIR);
            }
        }
        else
        {
            // Reached only when the snow-body pattern did not match.
            chunkLoader = this.getIronArmPattern().match(worldIn, pos);

            if (chunkLoader != null)
            {
                // Every cell at depth 0 becomes air, air cells included, and each is passed to
                // load as (first index, row, 0).
                for (int j3 = 0; j3 < this.getIronArmPattern().getSizeZ(); ++j3)
                {
                    for (int i1 = 0; i1 < this.getIronArmPattern().getSizeY(); ++i1)
                    {
                        Chunk blockworldstate1 = chunkLoader.load(j3, i1, 0);
                        worldIn.setBlockState(blockworldstate1.getKey(), Blocks2.AIR.getDefaultState(), 2);
                    }
                }

                // The spawn cell is (1, 2, 0), the second column of the third row.
                BlockPos blockpos2 = chunkLoader.load(1, 2, 0).getKey();
                MobEntity2 entityirongolem = new MobEntity2(worldIn);
                // The entity is marked as sitting before it joins the world.
                entityirongolem.setSitting(true);
                entityirongolem.setLocationAndAngles((double)blockpos2.getX() + 0.5D, (double)blockpos2.getY() + 0.05D, (double)blockpos2.getZ() + 0.5D, 0.0F, 0.0F);
                worldIn.spawnEntityInWorld(entityirongolem);

                for (int l1 = 0; l1 < 120; ++l1)
                {
                    // Same scatter as the first branch, but up to 3.9 blocks high.
                    worldIn.spawnParticle(ParticleType.SNOWBALL, (double)blockpos2.getX() + worldIn.rand.nextDouble(), (double)blockpos2.getY() + worldIn.rand.nextDouble() * 3.9D, (double)blockpos2.getZ() + worldIn.rand.nextDouble(), 0.0D, 0.0D, 0.0D, new int[0]);
                }

                for (int i2 = 0; i2 < this.getIronArmPattern().getSizeZ(); ++i2)
                {
                    for (int j2 = 0; j2 < this.getIronArmPattern().getSizeY(); ++j2)
                    {
                        Chunk blockworldstate2 = chunkLoader.load(i2, j2, 0);
                        worldIn.notifyNeighborsOfStateChange(blockworldstate2.getKey(), Blocks2.AIR);
                    }
                }
            }
        }
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos)
    {
        // Needs a replaceable block at pos and a solid top surface directly below it.
        return worldIn.getBlockState(pos).getBlock().material.isReplaceable() && World.doesBlockHaveSolidTopSurface(worldIn, pos.down());
    }

    @Override
    public BlockState onBlockPlaced(World worldIn, BlockPos pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer)
    {
        // Faces back toward the placer: a placer looking north gives a block facing south.
        return this.getDefaultState().withProperty(FACING, placer.getHorizontalFacing().getOpposite());
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Meta is read as a horizontal index; getMetaFromState writes the same index, so state
        // survives a round trip through meta.
        return this.getDefaultState().withProperty(FACING, Direction2.getHorizontal(meta));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((Direction2)state.getValue(FACING)).getHorizontalIndex();
    }

    @Override
    protected EntryGroup createBlockState()
    {
        // FACING is the only property, so facing alone makes up the stored state.
        return new EntryGroup(this, new Property2[] {FACING});
    }

    protected PredicateMatcher getSnowBasePattern()
    {
        if (this.snowBasePattern == null)
        {
            // Built once and reused, so every later call returns the same instance; '#' cells
            // match only Blocks2.SNOW.
            this.snowBasePattern = PatternBuilder.create().addRows(new String[] {" ", "", ""}).addPredicate('#', Chunk.wrap(StatePredicateBuilder.forState(Blocks2.SNOW))).build();
        }

        return this.snowBasePattern;
    }

    protected PredicateMatcher getSnowBodyPattern()
    {
        if (this.snowBodyPattern == null)
        {
            // '^' cells use the shared bodyPredicate, and '#' cells match only snow.
            this.snowBodyPattern = PatternBuilder.create().addRows(new String[] {"", "", ""}).addPredicate('^', Chunk.wrap(bodyPredicate)).addPredicate('#', Chunk.wrap(StatePredicateBuilder.forState(Blocks2.SNOW))).build();
        }

        return this.snowBodyPattern;
    }

    protected PredicateMatcher getIronBodyPattern()
    {
        if (this.ironBodyPattern == null)
        {
            // Rows come from table slots 0, 3 and 4; '#' means an iron block, '~' means air.
            this.ironBodyPattern = PatternBuilder.create().addRows(new String[] {strings[0], strings[3], strings[4]}).addPredicate('#', Chunk.wrap(StatePredicateBuilder.forState(Blocks2.IRON_BLOCK))).addPredicate('~', Chunk.wrap(StatePredicateBuilder.forState(Blocks2.AIR))).build();
        }

        return this.ironBodyPattern;
    }

    protected PredicateMatcher getIronArmPattern()
    {
        if (this.ironArmPattern == null)
        {
            // Rows come from table slots 5, 1 and 2, with the '^', '#' and '~' meanings used in
            // the other patterns.
            this.ironArmPattern = PatternBuilder.create().addRows(new String[] {strings[5], strings[1], strings[2]}).addPredicate('^', Chunk.wrap(bodyPredicate)).addPredicate('#', Chunk.wrap(StatePredicateBuilder.forState(Blocks2.IRON_BLOCK))).addPredicate('~', Chunk.wrap(StatePredicateBuilder.forState(Blocks2.AIR))).build();
        }

        return this.ironArmPattern;
    }

    /**
     * Six pattern rows, filled in order by the static initializer before any getter reads them.
     */
    private static final String[] strings;

    // Decodes the pattern rows: each chunk is prefixed by its length and XOR-ed with a key and a rotating salt.
    static
    {
        String[] s = new String[6];
        int i = 0;
        String s1 = "";
        int j = s1.length();
        int k = 3;
        int l = -1;
        // The first source is XOR-ed with key 38 and the second with 119.
        int key = 38;
        boolean secondPart = false;

        while (true)
        {
            ++l;
            // k characters are taken starting just after position l; the first chunk's length is
            // 3.
            String s2 = s1.substring(l, l + k);
            char[] chars = s2.toCharArray();

            for (int n = 0; n < chars.length; ++n)
            {
                int salt;

                // The salt depends on the character's index within its chunk, cycling every seven
                // characters.
                switch (n % 7)
                {
                    case 0:
                        salt = 57;
                        break;

                    case 1:
                        salt = 58;
                        break;

                    case 2:
                        salt = 84;
                        break;

                    case 3:
                        salt = 107;
                        break;

                    case 4:
                        salt = 21;
                        break;

                    case 5:
                        salt = 75;
                        break;

                    default:
                        salt = 10;
                        break;
                }

                chars[n] = (char)(chars[n] ^ (key ^ salt));
            }

            s[i++] = new String(chars).intern();
            l += k;

            if (l < j)
            {
                // The character at l holds the length of the next chunk.
                k = s1.charAt(l);
                continue;
            }

            // The loop ends only once the second source is used up; after the first source it
            // resets and switches key.
            if (secondPart)
            {
                break;
            }

            s1 = "";
            j = s1.length();
            k = 3;
            l = -1;
            key = 119;
            secondPart = true;
        }

        strings = s;
        bodyPredicate = new BodyPredicate();
    }
}
