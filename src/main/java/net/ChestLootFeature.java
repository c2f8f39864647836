/*
 * Places at most one loot-filled chest near the given position and surrounds it with torches where
 * there is room. generate first sinks the position through air and leaves to the first other
 * block, then makes up to four random tries around the spot above it. The first try that finds air
 * over a solid top gets the chest, which is filled from the item list with the configured count,
 * and its free neighbours get torches.
 */
package net;

import java.util.List;
import java.util.Random;

public class ChestLootFeature extends Feature2 {
    /**
     * Loot entries handed to LootEntry.fillInventory together with lootCount on every chest this
     * feature fills.
     */
    private final List items;
    private final int lootCount;

    public ChestLootFeature(final List list, final int n) {
        this.items = list;
        this.lootCount = n;
    }

    @Override
    public boolean generate(final World world, final Random random, BlockPos pos) {
        // Sink through air and leaves towards the ground
        while(true) {
            final WorldBlock block = world.getBlockState(pos).getBlock();
            if(block.getMaterial() != Material3.AIR && block.getMaterial() != Material3.LEAVES) {
                break;
            }
            // The descent stops at y 1, so it never walks below the world. A start at y 0 that is
            // air or leaves keeps y 0 and fails at the check below.
            if(pos.getY() <= 1) {
                break;
            }
            pos = pos.down();
        }
        if(pos.getY() < 1) {
            return false;
        }
        // Chest tries are centred on the block just above the ground that was found.
        pos = pos.up();
        for(int x = 0; x < 4; ++x) {
            // Each offset is the difference of two draws, so x and z fall in -3..3 and y in -2..2,
            // with values near zero most likely.
            final BlockPos chestPos = pos.add(random.nextInt(4) - random.nextInt(4), random.nextInt(3) - random.nextInt(3), random.nextInt(4) - random.nextInt(4));
            if(world.isAirBlock(chestPos) && World.hasSolidTopSurface(world, chestPos.down())) {
                world.setBlockState(chestPos, Blocks2.CHEST.getDefaultState(), 2);
                // The tile entity is looked up after placing and filled only if it is a
                // ChestBlockEntity.
                final AbstractTileEntity tileEntity = world.getTileEntity(chestPos);
                if(tileEntity instanceof ChestBlockEntity) {
                    LootEntry.fillInventory(random, this.items, (ChestBlockEntity)tileEntity, this.lootCount);
                }
                final BlockPos east = chestPos.east();
                final BlockPos north = chestPos.north();
                final BlockPos south = chestPos.south();
                final BlockPos west = chestPos.west();
                // Each side is checked on its own and gets a torch only if it is air over a solid
                // top. A side that fails is skipped without affecting the others.
                if(world.isAirBlock(north) && World.hasSolidTopSurface(world, north.down())) {
                    world.setBlockState(north, Blocks2.TORCH.getDefaultState(), 2);
                }
                if(world.isAirBlock(east) && World.hasSolidTopSurface(world, east.down())) {
                    world.setBlockState(east, Blocks2.TORCH.getDefaultState(), 2);
                }
                if(world.isAirBlock(south) && World.hasSolidTopSurface(world, south.down())) {
                    world.setBlockState(south, Blocks2.TORCH.getDefaultState(), 2);
                }
                if(world.isAirBlock(west) && World.hasSolidTopSurface(world, west.down())) {
                    world.setBlockState(west, Blocks2.TORCH.getDefaultState(), 2);
                }
                // The first chest placed ends the method, so the remaining tries never run. Only
                // four missed tries reach the false below.
                return true;
            }
        }
        return false;
    }
}
