/*
 * Defines a block with one boolean wet state that tries to soak up water around itself. Placement
 * and neighbour changes both call updateWet, which, when WoodType.getMarker() is non-null and the
 * block is still dry, runs floodWater: a breadth-first walk that turns nearby water into air and
 * reports whether it found any, after which the state is set to wet. Metadata bit 0 maps to the
 * wet state, both signal methods report 1 when wet, and animateTick drips water particles from a
 * random face of a wet block. The marker is read again on every call and never stored.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Random;

public class WaterSpreadingBlock extends WorldBlock {

    /**
     * Boolean state property named by strings[1]; metadata bit 0 and the creative variant 1 both
     * map to true.
     */
    public static final BooleanOption WET_PROPERTY;
    private static final String[] strings;

    static {
        // Fills the two-entry string table: index 0 is the localized-name suffix and index 1 is
        // the property name, so it must run before WET_PROPERTY is created.
        String[] blob = new String[2];
        int idx = 0;
        String chunk = "";
        int len = chunk.length();
        int chunkSize = 9;
        int pos = -1;
        do {
            pos++;
            String part = chunk.substring(pos, pos + chunkSize);
            char[] chars = part.toCharArray();
            int cursor = 88;
            int i = 0;
            while (chars.length > i) {
                chars[i] = (char) (chars[i] ^ (cursor ^ switch (i % 7) {
                    case 0 -> 92;
                    case 1 -> 5;
                    case 2 -> 121;
                    case 3 -> 112;
                    case 4 -> 93;
                    case 5 -> 60;
                    default -> 107;
                }));
                i++;
            }
            String text = new String(chars).intern();
            blob[idx++] = text;
            pos += chunkSize;
            if (pos < len) {
                chunkSize = chunk.charAt(pos);
                continue;
            }
            break;
        } while (true);
        strings = blob;
        WET_PROPERTY = BooleanOption.create(strings[1]);
    }

    protected WaterSpreadingBlock() {
        super(Material3.SPONGE);
        // Default state: not wet
        setDefaultState(this.blockState.getBaseState().withProperty(WET_PROPERTY, Boolean.valueOf(false)));
        setMaterial(ItemType.HELMET);
    }

    @Override
    public String getLocalizedName() {
        // Appends strings[0] to the unlocalized name before translating it.
        return TranslationUtil.translate(getUnlocalizedName() + strings[0]);
    }

    @Override
    public int getSignal(BlockState blockState) {
        // Both branches give the same result, so the marker has no effect: 1 when wet, 0 when dry.
        return WoodType.getMarker() != null ? (((Boolean) blockState.getValue(WET_PROPERTY)) ? 1 : 0) : (((Boolean) blockState.getValue(WET_PROPERTY)) ? 1 : 0);
    }

    @Override
    public void onPlace(World world, BlockPos blockPos, BlockState blockState) {
        updateWet(world, blockPos, blockState);
    }

    // If another block changes next to this one, reevaluate wetness
    @Override
    public void neighborChanged(World world, BlockPos blockPos, BlockState blockState, WorldBlock neighbor) {
        updateWet(world, blockPos, blockState);
        super.neighborChanged(world, blockPos, blockState, neighbor);
    }

    /**
     * Once the block is wet, later calls return before flooding, so water is absorbed at most once
     * per dry-to-wet change.
     */
    protected void updateWet(World world, BlockPos blockPos, BlockState blockState) {
        String marker = WoodType.getMarker();
        boolean wet = (Boolean) blockState.getValue(WET_PROPERTY);
        // Without a marker the wetness check and the absorption are skipped
        if (marker != null) {
            if (wet) {
                return;
            }
            boolean touchingWater = this.floodWater(world, blockPos);

            if (!touchingWater) {
                return;
            }
            world.setBlockState(blockPos, blockState.withProperty(WET_PROPERTY, Boolean.valueOf(true)), 2);
        }
        // Reached without a marker, or with one only after the block has just been set wet; the
        // event carries the water block's id.
        world.playEvent(2001, blockPos, WorldBlock.getIdFromBlock(Blocks2.WATER));
    }

    // Replaces water around the position with air, spreading at most six steps; true if anything was replaced
    private boolean floodWater(World world, BlockPos blockPos) {
        String marker = WoodType.getMarker();
        // Each queue entry pairs a position with its step count from the block, starting at 0.
        Queue<IntRange> queue = Lists.<IntRange>newLinkedList();
        List<BlockPos> expanded = Lists.<BlockPos>newArrayList();
        queue.add(new IntRange(blockPos, 0));
        int found = 0;
        while (!queue.isEmpty()) {
            IntRange pos = queue.poll();
            BlockPos currentPos = (BlockPos) pos.getPos();
            int cursor = ((Integer) pos.getDistance()).intValue();
            Direction2[] dirs = Direction2.values();

            for (Direction2 facing : dirs) {
                BlockPos other = currentPos.offset(facing);
                // Without a marker every neighbour is cleared and nothing is queued
                if (marker == null || world.getBlockState(other).getBlock().getMaterial() == Material3.WATER) {
                    world.setBlockState(other, Blocks2.AIR.getRegistryId(), 2);
                    expanded.add(other);
                    ++found;

                    // Entries are queued only up to distance 6, but a distance-6 entry still
                    // clears its own neighbours, so cleared cells can lie seven steps away.
                    if (marker != null && cursor < 6) {
                        queue.add(new IntRange(other, cursor + 1));
                    }
                }
            }

            // Checked only after all faces of one entry have been handled, so found can pass 64
            // before the loop stops, for example 64 plus six more faces gives 70.
            if (found > 64 && marker != null) {
                break;
            }
        }

        Iterator<BlockPos> it = expanded.iterator();

        // Sets every recorded position to air again with setBlock, after the walk has finished.
        while (it.hasNext()) {
            BlockPos futureWet = it.next();
            world.setBlock(futureWet, Blocks2.AIR);
        }

        if (marker == null) {
            // Without a marker the result depends only on whether the count of cleared neighbours
            // is odd.
            return (found & 1) != 0;
        }
        return found > 0;
    }

    @Override
    public void fillItemCategory(Item item, ItemType creativeTab, List list) {
        // Two variants, metadata 0 (dry) and 1 (wet), matching the bit that defaultBlockState
        // reads.
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
    }

    @Override
    public BlockState defaultBlockState(int data) {
        // Only bit 0 counts: data 3 gives wet, data 2 gives dry. Both branches of the conditional
        // are the same.
        return getRegistryId().withProperty(WET_PROPERTY, Boolean.valueOf(WoodType.getMarker() != null ? (data & 1) == 1 : (data & 1) == 1));
    }

    @Override
    public int getDirectSignal(BlockState blockState) {
        return WoodType.getMarker() != null ? (((Boolean) blockState.getValue(WET_PROPERTY)) ? 1 : 0) : (((Boolean) blockState.getValue(WET_PROPERTY)) ? 1 : 0);
    }

    @Override
    protected EntryGroup createBlockState() {
        // WET_PROPERTY is the only property registered, so every state is either wet or dry.
        return new EntryGroup(this, new Property2[]{WET_PROPERTY});
    }

    @Override
    public void animateTick(World world, BlockPos blockpos, BlockState blockstate, Random random) {
        String marker = WoodType.getMarker();
        if (((Boolean) blockstate.getValue(WET_PROPERTY))) {
            Direction2 enumfacing = Direction2.randomDirection(random);

            // The top face never drips.
            if (enumfacing == Direction2.UP) {
                return;
            }

            boolean solid = World.isSolid(world, blockpos.offset(enumfacing));
            int baseX;

            if (marker != null) {
                // With a marker, a solid block on the chosen face stops the drip, and x starts at
                // the block's own x.
                if (solid) {
                    return;
                }
                baseX = blockpos.getX();
            } else {
                // Without a marker, x starts at 1 or 0 depending on solidity rather than at the
                // block's x.
                baseX = solid ? 1 : 0;
            }

            double d0 = baseX;
            double d1 = blockpos.getY();
            double d2 = blockpos.getZ();

            if (marker == null) {
                // Without a marker only the z offset is applied
                if (enumfacing == Direction2.SOUTH) {
                    ++d2;
                }
                d2 += 0.05D;
            } else if (enumfacing == Direction2.DOWN) {
                d1 -= 0.05D;
                d0 += random.nextDouble();
                d2 += random.nextDouble();
            } else {
                // Side faces: a random height in the lower 0.8 of the block, placed just inside
                // the west or north face or at the far edge for east or south.
                d1 += random.nextDouble() * 0.8D;

                if (enumfacing.getAxis() == Direction.X) {
                    d2 += random.nextDouble();

                    if (enumfacing == Direction2.EAST) {
                        ++d0;
                    } else {
                        d0 += 0.05D;
                    }

                } else {
                    d0 += random.nextDouble();

                    if (enumfacing != Direction2.SOUTH) {
                        d2 += 0.05D;
                    } else {
                        ++d2;
                    }
                }
            }

            // Spawned with zero velocity and no extra arguments.
            world.spawnParticle(ParticleType.DRIP_WATER, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
        }
    }
}
