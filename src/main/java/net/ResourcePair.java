/*
 * Immutable pairing of a block position with a direction, exposed under the getter names getModel
 * and getTexture.
 */
package net;

public class ResourcePair
{
    private final BlockPos model;
    private final Direction2 texture;

    public ResourcePair(BlockPos blockpos, Direction2 enumdirection)
    {
        model = blockpos;
        texture = enumdirection;
    }

    public BlockPos getModel()
    {
        return model;
    }

    public Direction2 getTexture()
    {
        return texture;
    }
}
