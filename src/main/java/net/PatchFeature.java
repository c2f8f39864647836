/*
 * Makes 20 tries to plant reed columns near pos on the same y level, at air spots that sit beside
 * water one block down. When Feature2's flags are null, only the west neighbour is checked and
 * nothing is placed. It returns true whatever happens.
 */
package net;

import java.util.Random;

public class PatchFeature extends Feature2
{
    @Override
    public boolean generate(World world, Random random, BlockPos pos)
    {
    	Entity2[] flags = getFlags();

        for (int attempt = 0; attempt < 20; ++attempt)
        {
            // Each offset is nextInt(4) - nextInt(4), so x and z range from -3 to 3.
            BlockPos target = pos.add(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));

            if (world.isAirBlock(target))
            {
                BlockPos below = target.down();

                // without the flag state only the first neighbour is checked
                if (world.getBlockState(below.west()).getBlock().getMaterial() == Material3.water || flags != null && (world.getBlockState(below.east()).getBlock().getMaterial() == Material3.water || world.getBlockState(below.north()).getBlock().getMaterial() == Material3.water || world.getBlockState(below.south()).getBlock().getMaterial() == Material3.water))
                {
                    // The inner value is 1 to 3, so the height is 2 to 4.
                    int height = 2 + random.nextInt(random.nextInt(3) + 1);

                    for (int level = 0; level < height; ++level)
                    {
                        // canBlockStay is checked at the base position on every level, not at the
                        // level being set.
                        if (Blocks2.reeds.canBlockStay(world, target) && flags != null)
                        {
                            world.setBlockState(target.up(level), Blocks2.reeds.getDefaultState(), 2);
                        }
                    }
                }
            }
        }

        return true;
    }
}
