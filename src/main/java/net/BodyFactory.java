/*
 * Element factory that ignores the int id and the int array and passes the world and the six
 * doubles straight to a new FallingParticle.
 */
package net;

public class BodyFactory implements ElementFactory
{
    @Override
    public Entity create(final int n, final World world, final double n2, final double n3, final double n4, final double n5, final double n6, final double n7, final int[] array) {
        return new FallingParticle(world, n2, n3, n4, n5, n6, n7);
    }
}
