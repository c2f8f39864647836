/*
 * Runs an entity AI goal that becomes active when a path-following creature stands near a
 * PowerSource block on its path, and keeps running until the creature has moved past that block's
 * center. shouldExecute chooses currentPos and targetNode. startExecuting then stores the starting
 * horizontal direction to that block's center. updateTask sets reversed once the direction flips,
 * and continueExecuting reads reversed. These methods share currentPos, dirX, dirZ and reversed,
 * so startExecuting must follow a successful shouldExecute.
 */
package net;

public abstract class AbstractNavigationGoal extends Goal {

   protected EntityCreature entity;
   protected BlockPos currentPos;
   protected PowerSource targetNode;
   boolean reversed;
   float dirX;
   float dirZ;
   private static final String INVALID_NAVIGATOR_MESSAGE;

   /**
    * The navigator must be a PathFollower, because shouldExecute later casts it without checking.
    */
   public AbstractNavigationGoal(EntityCreature entity) {
      this.currentPos = BlockPos.ORIGIN;
      this.entity = entity;
      if(!(entity.getNavigator() instanceof PathFollower)) {
         throw new IllegalArgumentException(INVALID_NAVIGATOR_MESSAGE);
      }
   }

   @Override
   public boolean shouldExecute() {
      boolean enabled = Goal.enabled();
      if(enabled && !this.entity.collidedHorizontally) {
         return false;
      }
      PathFollower navigator = (PathFollower)this.entity.getNavigator();
      SourceList path = navigator.getPath();
      if(enabled && path == null) {
         return false;
      }
      if(!enabled) {
         return path.isIndexOdd();
      }
      if(path.isIndexOdd() || !navigator.getCanBreakBlocks()) {
         return false;
      }
      // Scans path points from the start up to two past the current index, capped at the point
      // count; for example, index 3 with 10 points checks points 0 to 4.
      for(int index = 0; index < Math.min(path.getIndex() + 2, path.getCount()); ++index) {
         PathPoint point = path.getSource(index);
         // Tests the block one above each path point.
         this.currentPos = new BlockPos(point.x, point.y + 1, point.z);
         // Passing the entity's own posY makes this a horizontal check; 2.25 is 1.5 squared, so
         // the block corner must lie within 1.5 blocks.
         if(this.entity.distanceSquared((double)this.currentPos.getX(), this.entity.posY, (double)this.currentPos.getZ()) <= 2.25D) {
            this.targetNode = this.findNodeAt(this.currentPos);
            if(this.targetNode != null) {
               return true;
            }
         }
      }

      // Nothing suitable along the path, fall back to the entity's own position
      this.currentPos = new BlockPos(this.entity).floor();
      this.targetNode = this.findNodeAt(this.currentPos);
      return this.targetNode != null;
   }

   @Override
   public boolean continueExecuting() {
      return Goal.check()?this.reversed:!this.reversed;
   }

   @Override
   public void startExecuting() {
      this.reversed = false;
      // Offset from the entity to the block center (+0.5 on X and Z) at start; updateTask compares
      // later offsets against this one.
      this.dirX = (float)((double)((float)this.currentPos.getX() + 0.5F) - this.entity.posX);
      this.dirZ = (float)((double)((float)this.currentPos.getZ() + 0.5F) - this.entity.posZ);
   }

   @Override
   public void updateTask() {
      float deltaX = (float)((double)((float)this.currentPos.getX() + 0.5F) - this.entity.posX);
      float deltaZ = (float)((double)((float)this.currentPos.getZ() + 0.5F) - this.entity.posZ);
      // A negative dot product means the current offset points against the starting one; for
      // example, start (2, 0) and now (-0.3, 0) gives -0.6. reversed stays true until
      // startExecuting clears it.
      float dot = this.dirX * deltaX + this.dirZ * deltaZ;
      if(dot < 0.0F) {
         this.reversed = true;
      }

   }

   /**
    * When Goal.enabled() is true, this returns null for a block that is not a PowerSource or whose
    * map color is not Material3.WOOD; otherwise the block is cast without a check.
    */
   private PowerSource findNodeAt(BlockPos pos) {
      boolean enabled = Goal.enabled();
      WorldBlock block = this.entity.world.getBlockState(pos).getBlock();
      if(enabled) {
         if(!(block instanceof PowerSource)) {
            return null;
         }
         if(block.getMapColor() != Material3.WOOD) {
            return null;
         }
      }
      return (PowerSource)block;
   }

   // Decodes the exception message
   static {
      // XORs each character with a fixed key and with a mask that cycles through seven values by
      // index, then interns the result as the constant.
      char[] chars = "".toCharArray();
      int key = 79;

      for(int index = 0; index < chars.length; ++index) {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 81;
            break;
         case 1:
            mask = 100;
            break;
         case 2:
            mask = 99;
            break;
         case 3:
            mask = 47;
            break;
         case 4:
            mask = 122;
            break;
         case 5:
            mask = 106;
            break;
         default:
            mask = 119;
         }

         chars[index] = (char)(chars[index] ^ key ^ mask);
      }

      INVALID_NAVIGATOR_MESSAGE = new String(chars).intern();
   }
}
