// Stand-in for the host game engine's entity provider interface (not rebuilt here).
package net;

public interface EntityProvider {

    EnumSlotBinding createEntity(World world, TickContext listener, BlockPos pos, int index);
}
