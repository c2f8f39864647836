/*
 * Tests whether an entity's position lies inside a fixed axis-aligned box, as a Guava Predicate.
 * apply casts its input to Entity2 and delegates to matchesBounds.
 */
package net;

import com.google.common.base.Predicate;

class BoundsFilter
  implements Predicate
{
  private final AxisAlignedBB bounds;

  BoundsFilter(AxisAlignedBB boundingBoxIn)
  {
    this.bounds = boundingBoxIn;
  }

  public boolean matchesBounds(Entity2 entityIn)
  {
    int[] arr = ArgumentedException.getDataCache();
    // with the cache set, only the x position is compared
    if (arr != null)
      return entityIn.posX != this.bounds.minX;
    // Each coordinate must be at least the minimum and strictly below the maximum, so a point on a
    // max face is outside; with minX 0 and maxX 1, posX 0 passes and posX 1 fails.
    return (entityIn.posX >= this.bounds.minX) && (entityIn.posY >= this.bounds.minY) && (entityIn.posZ >= this.bounds.minZ) && (entityIn.posX < this.bounds.maxX) && (entityIn.posY < this.bounds.maxY) && (entityIn.posZ < this.bounds.maxZ);
  }

  @Override
  public boolean apply(Object input)
  {
    return matchesBounds((Entity2)input);
  }
}
