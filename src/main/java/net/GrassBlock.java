/*
 * Grass-like block whose COVERED flag is computed from the block below it each time instead of
 * being stored. On server-side random ticks it turns into plain dirt when the spot below is dark
 * and opaque. When that spot is bright, it tries to spread onto nearby plain dirt instead. It also
 * spawns occasional particles and drops whatever plain dirt drops.
 */
package net;

import java.util.Random;

public class GrassBlock extends WorldBlock
{
    public static final BooleanOption COVERED;
    
    protected GrassBlock() {
        super(Material3.GRASS, ColorCode.FOREST);
        // COVERED starts as false; getActualState fills in the real value.
        this.setDefaultState(this.blockState.getBaseState().withProperty(GrassBlock.COVERED, false));
        this.setNeedsRandomTick(true);
        this.setMaterial(ItemType.HELMET);
    }
    
    @Override
    public BlockState getActualState(BlockState state, final WorldAccess2 world, final BlockPos pos) {
        final WorldBlock neighbor = world.getState(pos.down()).getBlock();
        // Only the two specific cover blocks below make COVERED true; any other block clears it.
        return state.withProperty(GrassBlock.COVERED, neighbor == Blocks2.primaryCover || neighbor == Blocks2.secondaryCover);
    }
    
    @Override
    public void randomTick(final World world, final BlockPos pos, final BlockState state, final Random random) {
        // Decay and spreading run only on the server side, not on the remote client.
        if (!world.isRemote) {
            int light = world.getLight(pos.down());
            // Example: light 3 over a block with opacity 3 decays to dirt. Light 3 over opacity 2
            // neither decays nor spreads, since 3 is below 9.
            if (light < 4 && world.getState(pos.down()).getBlock().getLightOpacity() > 2) {
                world.setBlockState(pos, Blocks2.dirt.getDefaultState().withProperty(DirtBlock.VARIANT, Material2.DIRT));
            }
            else if ((light = world.getLight(pos.down())) >= 9) {
                // Try four random nearby positions and spread onto plain dirt
                light = 0;
                // The light variable is reused here as the attempt counter, running from 0 to 3.
                while (light < 4) {
                    // Each attempt picks x and z from -1 to 1 and y from -3 to 1, relative to this
                    // block.
                    final BlockPos target = pos.add(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
                    final BlockState targetState = world.getState(target);
                    final WorldBlock targetNeighbor = world.getState(target.down()).getBlock();
                    // A target converts only if it is plain dirt, the light below it is at least 4
                    // and the block below it has opacity of at most 2.
                    if (targetState.getBlock() == Blocks2.dirt && targetState.getValue(DirtBlock.VARIANT) == Material2.DIRT && world.getLight(target.down()) >= 4 && targetNeighbor.getLightOpacity() <= 2) {
                        world.setBlockState(target, this.getDefaultState());
                    }
                    ++light;
                }
            }
        }
    }
    
    @Override
    public void animateTick(final World world, final BlockPos pos, final BlockState state, final Random random) {
        super.animateTick(world, pos, state, random);
        // About one call in ten spawns a particle at a random point just above the top face.
        if (random.nextInt(10) == 0) {
            world.spawnParticle(ParticleType.TOWN_AURA, pos.getX() + random.nextFloat(), pos.getY() + 1.1f, pos.getZ() + random.nextFloat(), 0.0, 0.0, 0.0, new int[0]);
        }
    }
    
    @Override
    public Item getItemDrop(final BlockState state, final Random random, final int fortune) {
        // Uses plain dirt's own drop logic, passing the same random source and fortune value.
        return Blocks2.dirt.getItemDrop(Blocks2.dirt.getDefaultState().withProperty(DirtBlock.VARIANT, Material2.DIRT), random, fortune);
    }
    
    @Override
    public int getMetaFromState(final BlockState state) {
        // COVERED is recomputed from the world, so nothing is stored and every state maps to 0.
        return 0;
    }
    
    @Override
    protected EntryGroup createBlockState() {
        return new EntryGroup(this, new Property2[] { GrassBlock.COVERED });
    }
    
    static {
        COVERED = BooleanOption.create("".intern());
    }
}
