/*
 * Matches a three-dimensional grid of predicates against the world. match scans a cube of
 * candidate origins and pairs of facings, and tryMatch maps each grid cell through offsetPosition
 * to a world position, loads it via a shared LoadingCache and tests its predicate, yielding a
 * ChunkLoader on success. A static enabled flag, switched on at class setup, gates the facing
 * checks and the dimension reading.
 */
package net;

import com.google.common.base.Predicate;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

import java.util.Iterator;

public class PredicateMatcher {
   private final Predicate[][][] predicates;
   private final int sizeX;
   private final int sizeY;
   private final int sizeZ;
   private static boolean enabled;
   private static final String message;

   static {
      // Class setup turns the enabled flag on and builds the message thrown for invalid facing
      // pairs.
      if (!isEnabled()) {
         setEnabled(true);
      }

      char[] chars = "".toCharArray();
      for (int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 7) {
         case 0:
            key = 79;
            break;
         case 1:
            key = 2;
            break;
         case 2:
            key = 37;
            break;
         case 3:
            key = 101;
            break;
         case 4:
            key = 27;
            break;
         case 5:
            key = 31;
            break;
         default:
            key = 36;
         }

         chars[index] = (char)(chars[index] ^ (56 ^ key));
      }

      message = new String(chars).intern();
   }

   public PredicateMatcher(Predicate[][][] predicates) {
      boolean check = isEnabled();
      this.predicates = predicates;
      // Indexed [x][y][z]; Y and Z sizes come from the first row only, and both stay 0 when
      // disabled or the outer array is empty.
      this.sizeX = predicates.length;
      if (check && this.sizeX > 0) {
         this.sizeY = predicates[0].length;
         if (this.sizeY > 0) {
            this.sizeZ = predicates[0][0].length;
         } else {
            this.sizeZ = 0;
         }
      } else {
         this.sizeY = 0;
         this.sizeZ = 0;
      }
   }

   public int getSizeY() {
      return this.sizeY;
   }

   public int getSizeZ() {
      return this.sizeZ;
   }

   private ChunkLoader tryMatch(BlockPos pos, Direction2 zFacing, Direction2 xFacing, LoadingCache cache) {
      // Stops at the first failing predicate and returns null; the cache means a position shared
      // by several lookups is loaded once.
      for (int z = 0; z < this.sizeZ; ++z) {
         for (int y = 0; y < this.sizeY; ++y) {
            for (int x = 0; x < this.sizeX; ++x) {
               Predicate predicate = this.predicates[x][y][z];
               Chunk asyncItem = (Chunk)cache.getUnchecked(offsetPosition(pos, zFacing, xFacing, z, y, x));
               if (!predicate.apply(asyncItem)) {
                  return null;
               }
            }
         }
      }

      return new ChunkLoader(pos, zFacing, xFacing, cache, this.sizeZ, this.sizeY, this.sizeX);
   }

   public ChunkLoader match(World world, BlockPos pos) {
      boolean flag = isEnabled();
      LoadingCache cache = createCache(world, false);
      // Candidates fill a cube sized by the largest dimension: sizes 3, 4 and 2 give 4, so 64
      // origins from pos to pos + (3, 3, 3).
      int amount = Math.max(Math.max(this.sizeZ, this.sizeY), this.sizeX);
      Iterator iterator = BlockPos.getAllInBox(pos, pos.add(amount - 1, amount - 1, amount - 1)).iterator();

      while(iterator.hasNext()) {
         BlockPos candidate = (BlockPos)iterator.next();

         for (Direction2 zFacing : Direction2.values()) {
            for (Direction2 xFacing : Direction2.values()) {
               Direction2 first = xFacing;
               Direction2 second = zFacing;
               // When enabled, a pair is skipped if xFacing equals zFacing or its opposite, and
               // the first non-null match is returned.
               if (flag) {
                  if (first == second) {
                     continue;
                  }

                  first = xFacing;
                  second = zFacing.getOpposite();
               }

               if (first != second) {
                  ChunkLoader match = this.tryMatch(candidate, zFacing, xFacing, cache);
                  if (!flag || match != null) {
                     return match;
                  }
               }
            }
         }
      }

      return null;
   }

   public static LoadingCache createCache(World world, boolean byChunks) {
      // Entries load through EntryLoader; no size or expiry limit is set, so loaded entries stay
      // for the cache's lifetime.
      return CacheBuilder.newBuilder().build(new EntryLoader(world, byChunks));
   }

   // Maps a pattern-local offset to world coordinates using the two facings and their cross product.
   protected static BlockPos offsetPosition(BlockPos origin, Direction2 zFacing, Direction2 xFacing, int z, int y, int x) {
      boolean check = isEnabled();
      Direction2 other = xFacing;
      // Equal facings are always rejected; when enabled, opposite facings are too.
      if (check) {
         if (zFacing == xFacing) {
            throw new IllegalArgumentException(message);
         }

         other = xFacing.getOpposite();
      }

      if (zFacing == other) {
         throw new IllegalArgumentException(message);
      }

      StringTable zDirection = new StringTable(zFacing.getOffsetX(), zFacing.getOffsetY(), zFacing.getOffsetZ());
      StringTable xDirection = new StringTable(xFacing.getOffsetX(), xFacing.getOffsetY(), xFacing.getOffsetZ());
      StringTable yDirection = zDirection.crossProduct(xDirection);
      // The x index steps along zDirection, y against xDirection and z along yDirection: x = 2, y
      // = 1, z = 3 gives origin + 2 * zDirection - xDirection + 3 * yDirection.
      BlockPos offset = origin.add(xDirection.getX() * -y + yDirection.getX() * z + zDirection.getX() * x, xDirection.getY() * -y + yDirection.getY() * z + zDirection.getY() * x, xDirection.getZ() * -y + yDirection.getZ() * z + zDirection.getZ() * x);
      // Only when disabled does this also install a fresh two-element shared string array on
      // Entity2.
      if (!check) {
         Entity2.setSharedStrings(new String[2]);
      }

      return offset;
   }

   public static void setEnabled(boolean value) {
      enabled = value;
   }

   public static boolean isEnabled() {
      return enabled;
   }

   public static boolean isDisabled() {
      if (!isEnabled()) {
         return true;
      } else {
         return false;
      }
   }
}
