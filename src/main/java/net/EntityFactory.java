/*
 * Builds a new EnumSlotBinding from the given world, tick context, position and index.
 */
package net;

public class EntityFactory implements EntityFactory9 {
    @Override
    public EnumSlotBinding createEntity(World world, TickContext listener, BlockPos pos, int index) {
        return new EnumSlotBinding(world, listener, pos, index);
    }
}
