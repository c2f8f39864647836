/*
 * Tracks one placement from an origin block along a horizontal facing. It keeps a neighbor
 * position offset 2 along that facing, a length that can be changed, a lock flag and a tick
 * counter. The distance helpers all truncate to int. isAhead tells whether a position lies on the
 * facing side of the origin.
 */
package net;

public class PlacementTracker
{
   private final BlockPos origin;
   private final BlockPos neighbor;
   private final Direction2 facing;
   private int length;
   private boolean locked;
   private int ticks;

   public PlacementTracker(BlockPos origin, int dx, int dz, int length)
   {
      this(origin, facingFrom(dx, dz), length);
   }

   /**
    * When the flags array is present, the sign of dx picks WEST or EAST. A zero dx falls through
    * to dz: negative gives NORTH, zero or positive gives SOUTH. For example, dx=0 and dz=-2 gives
    * NORTH.
    */
   private static Direction2 facingFrom(int dx, int dz)
   {
      int[] flags = TargetSettings.controlFlags();
      int value = dx;

      try
      {
         if(flags != null)
         {
            if(value < 0)
            {
               return Direction2.WEST;
            }
         }

         if(flags != null)
         {
            if(value > 0)
            {
               return Direction2.EAST;
            }

            value = dz;
         }
      }
      catch(WrappedReportException e)
      {
         throw propagate(e);
      }

      if(value < 0)
      {
         return Direction2.NORTH;
      }

      return Direction2.SOUTH;
   }

   public PlacementTracker(BlockPos origin, Direction2 facing, int length)
   {
      super();
      this.origin = origin;
      this.facing = facing;
      // The neighbor is computed once here and never moves with later length changes. It uses the
      // same 2-block spacing that getStepX and getStepZ return.
      this.neighbor = origin.offset(facing, 2);
      this.length = length;
   }

   public int distanceTo(int x, int y, int z)
   {
      // The int cast truncates, so a distance of 2.9 is reported as 2.
      return (int)this.origin.distanceToPoint((double)x, (double)y, (double)z);
   }

   public int distanceFromOrigin(BlockPos pos)
   {
      return (int)pos.distanceTo(this.getOrigin());
   }

   public int distanceFromNeighbor(BlockPos pos)
   {
      return (int)this.neighbor.distanceTo(pos);
   }

   public boolean isAhead(BlockPos pos)
   {
      int[] flags = TargetSettings.controlFlags();
      int dx = pos.getX() - this.origin.getX();
      int dz = pos.getZ() - this.origin.getBlockZ();
      int projected;

      try
      {
         // projected is the dot product of the origin-to-pos offset with the facing. With flags
         // present, a negative value returns false, and zero or positive returns true. Facing EAST
         // with pos three blocks west: dx=-3 gives -3, so false.
         projected = dx * this.facing.getOffsetX() + dz * this.facing.getOffsetZ();
         if(flags == null)
         {
            return (projected & 1) != 0;
         }

         if(projected < 0)
         {
            projected = 0;
            return (projected & 1) != 0;
         }

         projected = 1;
      }
      catch(WrappedReportException e)
      {
         throw propagate(e);
      }

      return (projected & 1) != 0;
   }

   public void resetTicks()
   {
      this.ticks = 0;
   }

   public void incrementTicks()
   {
      ++this.ticks;
   }

   public int getTicks()
   {
      return this.ticks;
   }

   public BlockPos getOrigin()
   {
      return this.origin;
   }

   public BlockPos getNeighbor()
   {
      return this.neighbor;
   }

   /**
    * Twice the unit offset, so stepping from origin by this lands on the neighbor.
    */
   public int getStepX()
   {
      return this.facing.getOffsetX() * 2;
   }

   public int getStepZ()
   {
      return this.facing.getOffsetZ() * 2;
   }

   public int getLength()
   {
      return this.length;
   }

   public void setLength(int length)
   {
      this.length = length;
   }

   public boolean isLocked()
   {
      return this.locked;
   }

   public void setLocked(boolean locked)
   {
      this.locked = locked;
   }

   private static WrappedReportException propagate(WrappedReportException exception)
   {
      return exception;
   }
}
