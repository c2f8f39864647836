/*
 * Follows an entity's eye position and keeps a set of nearby section positions, asking sections
 * whose compiled data is not empty to update. updateTracking samples the position and can return
 * early when movement stays within 0.1 and the EntityTracker3 score is unchanged. It records
 * whether the block at the point is Blocks2.SOLID and gathers the 2×2×2 group of sections nearest
 * the point through updateFaceSet. refresh walks the stored set through that same method, and the
 * set collected in a call then replaces trackedFaces.
 */
package net;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PointTracker {
   private Entity2 owner = null;
   private double heightOffset = 0.0D;
   /**
    * Starts far from any real coordinate, so the first update sees a large move and records the
    * position.
    */
   private double lastX = -2.147483648E9D;
   private double lastY = -2.147483648E9D;
   private double lastZ = -2.147483648E9D;
   private int lastFace = 0;
   private boolean isSolid = false;
   /**
    * Time in milliseconds of the last accepted update, used by the 500 ms throttle.
    */
   private long lastUpdate = 0L;
   /**
    * Section positions from the previous update; replaced by the newly built set at the end of
    * updateTracking.
    */
   private Set trackedFaces = new HashSet();
   /**
    * Reused for every block lookup so an update does not allocate a new position.
    */
   private MutablePos cursor = new MutablePos();
   private static final String[] STRINGS;

   public PointTracker(Entity2 owner) {
      this.owner = owner;
      // Eye height is read once here; later changes to the owner's eye height do not change the
      // offset.
      this.heightOffset = owner.getEyeHeight();
   }

   public void updateTracking(TickContext context) {
      int key = ReflectiveMethodInvoker.checkKey();
      // While Log.isThrottled() is true, a call less than 500 ms after the last accepted one
      // returns at once; with lastUpdate 1000, a call at 1400 returns and a call at 1500 proceeds.
      if (Log.isThrottled()) {
         long now = System.currentTimeMillis();
         if (now < this.lastUpdate + 500L) {
            return;
         }

         this.lastUpdate = now;
      }

      // The sampled point is the owner's position shifted by -0.5 on each axis, with y also raised
      // by the eye height.
      double x = this.owner.posX - 0.5D;
      double y = this.owner.posY - 0.5D + this.heightOffset;
      double z = this.owner.posZ - 0.5D;
      int face = EntityTracker3.entityScore(this.owner);
      double dx = x - this.lastX;
      double dy = y - this.lastY;
      double dz = z - this.lastZ;
      double threshold = 0.1D;
      // The test is per axis: a move of 0.08 in x and 0.08 in z returns here, while 0.11 along any
      // single axis goes on.
      if (key == 0) {
         // Nothing moved far enough and the score is unchanged
         if (!(Math.abs(dx) > threshold || Math.abs(dy) > threshold || Math.abs(dz) > threshold || this.lastFace != face)) {
            return;
         }

         this.lastX = x;
         this.lastY = y;
         this.lastZ = z;
         this.lastFace = face;
         // The solid flag is cleared here so the block lookup below decides it again.
         this.isSolid = false;
      }

      World world = context.getWorld();
      if (key != 0 || world != null) {
         if (key == 0) {
            // The cursor holds the floored point, so an x of 12.7 becomes 12.
            this.cursor.setPosition(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
         }

         WorldBlock block = world.getBlockState(this.cursor).getBlock();
         this.isSolid = block == Blocks2.SOLID;
      }

      HashSet updated = new HashSet();
      if (key == 0) {
         // A score of zero or less gathers no sections, so the tracked set ends up empty.
         if (face > 0) {
            // Each axis looks toward the neighbor on the nearer half of the 16-block section,
            // since floor & 15 is the offset inside it: x 37 gives 5 and picks WEST, while x 44
            // gives 12 and picks EAST.
            Direction2 xDirection = (MathHelper.floor(x) & 15) >= 8 ? Direction2.EAST : Direction2.WEST;
            Direction2 yDirection = (MathHelper.floor(y) & 15) >= 8 ? Direction2.UP : Direction2.DOWN;
            Direction2 zDirection = (MathHelper.floor(z) & 15) >= 8 ? Direction2.SOUTH : Direction2.NORTH;
            // These eight sections form the 2×2×2 group around the point: the origin, its x, z and
            // diagonal neighbors, and the same four one step along yDirection.
            Flags3 origin = context.getSection(new BlockPos(x, y, z));
            Flags3 sideX = context.getNeighbor(origin, xDirection);
            Flags3 sideZ = context.getNeighbor(origin, zDirection);
            Flags3 cornerXZ = context.getNeighbor(sideX, zDirection);
            Flags3 above = context.getNeighbor(origin, yDirection);
            Flags3 aboveX = context.getNeighbor(above, xDirection);
            Flags3 aboveZ = context.getNeighbor(above, zDirection);
            Flags3 aboveXZ = context.getNeighbor(aboveX, zDirection);
            this.updateFaceSet(origin, this.trackedFaces, updated);
            this.updateFaceSet(sideX, this.trackedFaces, updated);
            this.updateFaceSet(sideZ, this.trackedFaces, updated);
            this.updateFaceSet(cornerXZ, this.trackedFaces, updated);
            this.updateFaceSet(above, this.trackedFaces, updated);
            this.updateFaceSet(aboveX, this.trackedFaces, updated);
            this.updateFaceSet(aboveZ, this.trackedFaces, updated);
            this.updateFaceSet(aboveXZ, this.trackedFaces, updated);
         }

         // Sections still left in the old set are no longer covered
         this.refresh(context);
      }

      // The set built in this call replaces the old one and becomes the previous set for the next
      // call.
      this.trackedFaces = updated;
   }

   /**
    * Flags a section for update when its compiled data is not empty, then records its position.
    * With a non-zero decode key, a null section is ignored and the position moves from previous to
    * current, so after a full pass previous holds only positions no longer gathered. A null
    * current set stops the method after the flagging step.
    */
   private void updateFaceSet(Flags3 section, Set previous, Set current) {
      int key = ReflectiveMethodInvoker.getDecodeKey();
      if (key != 0 && section == null) {
         return;
      }

      CompiledData data = section.getCompiled();
      if (key == 0 || data != null) {
         if (!data.isEmpty()) {
            section.setNeedsUpdate(true);
         }
      }

      BlockPos position = section.getPosition();
      Set target;
      if (key == 0) {
         target = previous;
      } else {
         if (previous != null) {
            previous.remove(position);
         }

         target = current;
         if (target == null) {
            return;
         }
      }

      target.add(position);
   }

   /**
    * Runs each stored position back through updateFaceSet with no sets, so with a non-zero key
    * only the flagging of non-empty sections takes effect.
    */
   public void refresh(TickContext context) {
      int key = ReflectiveMethodInvoker.getDecodeKey();
      Iterator iterator = this.trackedFaces.iterator();
      boolean checkNext = key != 0;

      while (true) {
         if (checkNext) {
            if (!iterator.hasNext()) {
               return;
            }

            checkNext = false;
            continue;
         }

         this.updateFaceSet(context.getSection((BlockPos)iterator.next()), (Set)null, (Set)null);
         checkNext = true;
      }
   }

   public Entity2 getOwner() {
      return this.owner;
   }

   public double getHeightOffset() {
      return this.heightOffset;
   }

   public double getLastY() {
      return this.lastY;
   }

   public double getLastZ() {
      return this.lastZ;
   }

   public int getLastFace() {
      return this.lastFace;
   }

   public double getLastX() {
      return this.lastX;
   }

   public boolean isSolid() {
      return this.isSolid;
   }

   public String toString() {
      String[] strings = STRINGS;
      // Joins the first table string, the owner, the second table string and the height offset.
      return String.valueOf((new StringBuilder(strings[0])).append(this.owner).append(strings[1])).concat(String.valueOf(this.heightOffset));
   }

   static {
      // Decodes the masked string table used by toString
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\b';
      int offset = -1;

      while (true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for (int position = 0; position < chars.length; ++position) {
            int mask;
            switch (position % 7) {
            case 0:
               mask = 120;
               break;
            case 1:
               mask = 82;
               break;
            case 2:
               mask = 9;
               break;
            case 3:
               mask = 118;
               break;
            case 4:
               mask = 106;
               break;
            case 5:
               mask = 58;
               break;
            default:
               mask = 79;
            }

            chars[position] = (char)(chars[position] ^ (102 ^ mask));
         }

         decoded[count++] = (new String(chars)).intern();
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }

         break;
      }

      STRINGS = decoded;
   }
}
