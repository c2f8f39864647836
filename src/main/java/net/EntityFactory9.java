/*
 * Factory contract that builds a Flags3 for a world, a tick context, a block position and an int.
 */
package net;

public interface EntityFactory9
{
    Flags3 createEntity(final World world, final TickContext context, final BlockPos blockPos, final int n);
}
