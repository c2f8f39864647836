/*
 * Path navigator that steers from the entity's mid-height and takes shortcuts along its path by
 * ray tracing. followPath passes nearby points, jumps to the farthest directly reachable point up
 * to six ahead, then updates the stuck check.
 */
package net;

public class PathFinder extends PathNavigator {
   public PathFinder(EntityCreature entity, World world) {
      super(entity, world);
   }

   @Override
   protected PathFinder3 createPathFinder() {
      return new PathFinder3(new PlacementFinder());
   }

   @Override
   protected boolean canUpdatePath() {
      return this.canNavigate();
   }

   @Override
   protected Bounds getEntityPosition() {
      return new Bounds(this.entity.posX, this.entity.posY + this.entity.height * 0.5D, this.entity.posZ);
   }

   @Override
   protected void followPath() {
      Bounds position = this.getEntityPosition();
      // Width squared is compared with a squared distance, so the current point counts as passed
      // once the entity is within one width of it.
      float reach = this.entity.width * this.entity.width;
      int lookAhead = 6;
      if (position.squareDistanceTo(this.path.getPosition(this.entity, this.path.getIndex())) < reach) {
         this.path.advance();
      }

      // skip ahead to the farthest nearby point that can be reached directly
      for (int index = Math.min(this.path.getIndex() + lookAhead, this.path.getCount() - 1); index > this.path.getIndex(); index--) {
         // Scanning runs from min(index + 6, count - 1) down to index + 1 and stops at the first
         // point within distance 6 (squared 36); e.g. index 3 of 20 points checks 9 down to 4.
         Bounds target = this.path.getPosition(this.entity, index);
         if (target.squareDistanceTo(position) <= 36.0D && this.isClearPath(position, target, 0, 0, 0)) {
            this.path.setIndex(index);
            break;
         }
      }

      this.updateStuckState(position);
   }

   @Override
   protected void onUpdate() {
      super.onUpdate();
   }

   @Override
   protected boolean isClearPath(Bounds from, Bounds to, int sizeX, int sizeY, int sizeZ) {
      // The ray ends half a height above the target, the size arguments are ignored, and either no
      // hit or a MISS counts as clear.
      HitResult hit = this.world.rayTrace(from, new Bounds(to.x, to.y + this.entity.height * 0.5D, to.z), false, true, false);
      if (hit == null) {
         return true;
      }

      return hit.type == HitType.MISS;
   }
}
