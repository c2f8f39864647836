/*
 * Generates an obsidian cylinder of random height on a disc of the target block, puts bedrock on
 * top and spawns a TNT entity there. When Feature2's flags are null, it places nothing and only
 * reports whether pos is air.
 */
package net;

import java.util.Random;

public class DiskFeature extends Feature2
{
    private WorldBlock targetBlock;

    public DiskFeature(WorldBlock targetBlock)
    {
        this.targetBlock = targetBlock;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos)
    {
        Entity2[] flags = getFlags();
        boolean isAir = world.isAirBlock(pos);

        // without the flag state only the air check decides
        if (flags == null)
        {
            return isAir;
        }

        // The start must be air, with the target block directly below it.
        if (!isAir || world.getBlockState(pos.down()).getBlock() != this.targetBlock)
        {
            return false;
        }
        else
        {
            // Height is 6 to 37 and radius is 1 to 4.
            int height = random.nextInt(32) + 6;
            int radius = random.nextInt(4) + 1;
            MutablePos mutablePos = new MutablePos();

            // the whole disc below the column has to be the target block
            for (int x = pos.getX() - radius; x <= pos.getX() + radius; ++x)
            {
                for (int z = pos.getZ() - radius; z <= pos.getZ() + radius; ++z)
                {
                    int dx = x - pos.getX();
                    int dz = z - pos.getZ();

                    // Circle test uses radius squared plus one: for radius 2 the limit is 5, so
                    // offset (2,1) at 5 is inside and (2,2) at 8 is outside. Only the layer just
                    // below pos is checked.
                    if (dx * dx + dz * dz <= radius * radius + 1 && world.getBlockState(mutablePos.setPosition(x, pos.getY() - 1, z)).getBlock() != this.targetBlock)
                    {
                        return false;
                    }
                }
            }

            // Layers stop below y 256, so a tall column near the top is cut short.
            for (int y = pos.getY(); y < pos.getY() + height && y < 256; ++y)
            {
                for (int x = pos.getX() - radius; x <= pos.getX() + radius; ++x)
                {
                    for (int z = pos.getZ() - radius; z <= pos.getZ() + radius; ++z)
                    {
                        int dx = x - pos.getX();
                        int dz = z - pos.getZ();

                        if (dx * dx + dz * dz <= radius * radius + 1)
                        {
                            world.setBlockState(new BlockPos(x, y, z), Blocks2.obsidian.getDefaultState(), 2);
                        }
                    }
                }
            }

            Entity2 entity = new TntEntity(world);
            // Placed at the column's horizontal centre, one block above the last obsidian layer
            // and level with the bedrock, with a random yaw.
            entity.setLocationAndAngles(pos.getX() + 0.5F, pos.getY() + height, pos.getZ() + 0.5F, random.nextFloat() * 360.0F, 0.0F);
            world.spawnEntityInWorld(entity);
            // The bedrock block is not limited by the y 256 check used for the column.
            world.setBlockState(pos.up(height), Blocks2.bedrock.getDefaultState(), 2);

            return true;
        }
    }
}
