package net;

public interface EntityFactory9
{
    Flags3 createEntity(final World2 world, final TickContext context, final BlockPos blockPos, final int n);
}
