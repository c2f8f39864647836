// Stand-in for the host game engine's leash knot entity (not rebuilt here): the knot tied to a fence block.
package net;

public class LeashKnot extends EntityBase {

    public LeashKnot(World world) {
        super(world);
    }

    public LeashKnot(World world, BlockPos pos) {
        super(world, pos);
        this.setPosition(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
    }

    // the knot already tied to the fence at pos, or null
    public static LeashKnot forBlock(World world, BlockPos pos) {
        for (final Object entity : world.getEntitiesWithin(LeashKnot.class, new AxisAlignedBB(pos.getX() - 1.0D, pos.getY() - 1.0D, pos.getZ() - 1.0D, pos.getX() + 1.0D, pos.getY() + 1.0D, pos.getZ() + 1.0D))) {
            if (pos.equals(((LeashKnot) entity).getHangingPosition())) {
                return (LeashKnot) entity;
            }
        }
        return null;
    }

    // ties a new knot to the fence at pos
    public static LeashKnot forBlockAt(World world, BlockPos pos) {
        final LeashKnot knot = new LeashKnot(world, pos);
        world.spawnEntity(knot);
        return knot;
    }
}
