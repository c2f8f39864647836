/*
 * Caches block states and combined light values for a 20x20x20 cube of positions that starts
 * `radius` blocks below `from` on each axis. Each cell is filled from the parent chunk cache on
 * its first read. `getState` and `getCombinedLight` both map a position to a flat slot through
 * `indexOf`. Their arrays are borrowed from static pools shared by all instances, and `reset`
 * hands them back. Each pool is guarded by synchronizing on itself.
 */
package net;

import java.util.ArrayDeque;
import java.util.Arrays;

public class RegionCache extends ChunkCache {
   private final BlockPos origin;
   private int[] indices;
   private BlockState[] cells;
   private static final String key = "".intern();
   private static ArrayDeque intPool = new ArrayDeque<>();
   private static ArrayDeque cellPool = new ArrayDeque<>();
   /**
    * Set once in the static block from the processor count, and read under each pool's lock.
    */
   private static int poolLimit;
   private static final BlockState EMPTY = Blocks2.AIR.getDefaultState();

   public RegionCache(World world, BlockPos from, BlockPos to, int radius) {
      super(world, from, to, radius);
      this.origin = from.subtract(new BlockPos(radius, radius, radius));
      this.indices = borrowIntArray(8000);
      // A value of -1 marks a light value that has not been computed yet, because borrowed int
      // arrays keep their old contents.
      Arrays.fill(this.indices, -1);
      this.cells = borrowCellArray(8000);
   }

   @Override
   public AbstractTileEntity getTileEntity(BlockPos pos) {
      // Shifting by 4 turns a block coordinate into a chunk coordinate, for example x=37 gives
      // chunk 2, which is then made relative to the parent's chunk grid.
      int chunkX = (pos.getX() >> 4) - this.originX;
      int chunkZ = (pos.getZ() >> 4) - this.originZ;
      return this.chunks[chunkX][chunkZ].getTileEntity(pos, TileCreateType.QUEUED);
   }

   @Override
   public int getCombinedLight(BlockPos pos, int ambient) {
      int idx = this.indexOf(pos);
      int cached = this.indices[idx];
      if (cached != -1) {
         return cached;
      } else {
         cached = super.getCombinedLight(pos, ambient);
         // The adjustment applies only to non-opaque blocks. Its result is cached, so the flag's
         // value at the first read decides what later reads return.
         if (Log.isLightAdjustEnabled() && !this.getState(pos).getMaterial().isOpaque()) {
            cached = EntityTracker3.scoreFor(pos, cached);
         }
         this.indices[idx] = cached;
         return cached;
      }
   }

   @Override
   public BlockState getState(BlockPos pos) {
      int idx = this.indexOf(pos);
      BlockState state = this.cells[idx];
      if (state == null) {
         state = this.createCell(pos);
         this.cells[idx] = state;
      }
      return state;
   }

   private BlockState createCell(BlockPos pos) {
      // Heights outside 0..255 return air without touching any chunk.
      if (pos.getY() >= 0 && pos.getY() < 256) {
         int chunkX = (pos.getX() >> 4) - this.originX;
         int chunkZ = (pos.getZ() >> 4) - this.originZ;
         return this.chunks[chunkX][chunkZ].getBlockState(pos);
      } else {
         return EMPTY;
      }
   }

   // Cells are laid out as a 20x20x20 block: x-major, then z, then y.
   private int indexOf(BlockPos pos) {
      int dx = pos.getX() - this.origin.getX();
      int dy = pos.getY() - this.origin.getY();
      // The position must lie inside the cube, giving slots 0..7999. For example, dx=1, dz=2 and
      // dy=3 give 400+40+3=443.
      return dx * 400 + (pos.getZ() - this.origin.getZ()) * 20 + dy;
   }

   /**
    * This instance keeps its array references, so it must not be read after `reset`, because
    * another cache may borrow the same arrays.
    */
   public void reset() {
      returnIntArray(this.indices);
      returnCellArray(this.cells);
   }

   private static int[] borrowIntArray(int volume) {
      synchronized (intPool) {
         int[] array = (int[])intPool.pollLast();
         // A reused array keeps its old values, which is why the constructor refills it with -1.
         if (array == null || array.length < volume) {
            array = new int[volume];
         }
         return array;
      }
   }

   public static void returnIntArray(int[] array) {
      synchronized (intPool) {
         // Once the pool holds `poolLimit` arrays, further returned arrays are dropped.
         if (intPool.size() < poolLimit) {
            intPool.add(array);
         }
      }
   }

   static {
      poolLimit = Log.clamp(Runtime.getRuntime().availableProcessors(), 1, 32);
   }

   private static BlockState[] borrowCellArray(int volume) {
      synchronized (cellPool) {
         BlockState[] array = (BlockState[])cellPool.pollLast();
         if (array == null || array.length < volume) {
            array = new BlockState[volume];
         } else {
            // Reused cell arrays are cleared so that stale states from an earlier region are never
            // served. New arrays already start as null.
            Arrays.fill(array, (Object)null);
         }
         return array;
      }
   }

   public static void returnCellArray(BlockState[] array) {
      synchronized (cellPool) {
         if (cellPool.size() < poolLimit) {
            cellPool.add(array);
         }
      }
   }
}
