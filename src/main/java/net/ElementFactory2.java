/*
 * Builds a BlockParticle from spawn parameters, passing position and velocity through and looking
 * up the item from args[0], which must exist.
 */
package net;

public class ElementFactory2 implements ElementFactory
{
  @Override
  public Entity create(int type, World level, double x, double y, double z, double xVelocity, double yVelocity, double zVelocity, int[] args)
  {
    int i = ParticleManager.getGuardValue();
    int data = args.length;
    // When the guard value is 0, data becomes args[1], or 0 if only one argument is given;
    // otherwise it stays the argument count.
    if (i == 0)
      data = data > 1 ? args[1] : 0;
    return new BlockParticle(level, x, y, z, xVelocity, yVelocity, zVelocity, Item.byId(args[0]), data);
  }
}
