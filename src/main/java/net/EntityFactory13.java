/*
 * Builds a BlockParticle at the given position showing the item form of the barrier block,
 * ignoring index, speeds and args.
 */
package net;

public class EntityFactory13 implements ElementFactory {

    @Override
    public Entity create(int index, World world, double x, double y, double z, 
                                                 double xSpeed, double ySpeed, double zSpeed, int[] args) {
        BlockParticle entityfireworkspark = new BlockParticle(world, x, y, z, Item.getItemFromBlock(Blocks2.barrier));
        return entityfireworkspark;
    }
}
