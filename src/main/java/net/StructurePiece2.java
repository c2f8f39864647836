/*
 * Base for village pieces that store a ground level, a spawned-villager count and a mirroring
 * flag, and pass block states through transformState before each placement it overrides.
 * Subclasses attach neighbours with createNorthAndWest and createSouthAndEast, which give
 * VillagePieces a position just outside this piece's bounds and a turned facing. The mirroring
 * flag comes from the StartWell context at construction or from setMirrored, and it alone decides
 * whether transformState swaps blocks. spawnVillagers keeps its counter across calls, so a piece
 * clipped by several boxes does not repeat an index it already spawned.
 */
package net;

import java.util.List;
import java.util.Random;

abstract class StructurePiece2 extends BoundedPiece {
   /**
    * Tag names built once by the static block; the NBT methods below pick entries by index.
    */
   private static final String[] keys;
   /**
    * Starts at -1, the same value computeAverageHeight returns when it samples no column.
    */
   protected int groundLevel = -1;
   /**
    * How many villagers spawnVillagers has already added; it is also the index the next call
    * starts from.
    */
   private int spawnedVillagers;
   private boolean mirrored;

   // Decodes the packed key strings in two passes with different seeds.
   static {
      String[] decoded = new String[6];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = 6;
      int position = -1;
      int seed = 25;
      boolean secondPart = false;

      while(true) {
         position++;
         // Each chunk starts one past the length character just read; the first chunk starts at
         // index 0 because position begins at -1.
         char[] chars = packed.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; index++) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 70;
               break;
            case 1:
               mask = 68;
               break;
            case 2:
               mask = 52;
               break;
            case 3:
               mask = 65;
               break;
            case 4:
               mask = 104;
               break;
            case 5:
               mask = 106;
               break;
            default:
               mask = 121;
               break;
            }

            // Each char is XORed with the pass seed combined with a mask that repeats every seven
            // characters.
            chars[index] = (char)(chars[index] ^ (seed ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         position += chunkLength;
         if(position < packedLength) {
            // The character after a chunk gives the length of the next chunk.
            chunkLength = packed.charAt(position);
            continue;
         }

         if(secondPart) {
            break;
         }

         // The second pass restarts with its own text, seed and first chunk length; its entries
         // are appended after those of the first pass.
         packed = "";
         packedLength = packed.length();
         chunkLength = 6;
         position = -1;
         seed = 111;
         secondPart = true;
      }

      keys = decoded;
   }

   public StructurePiece2() {
   }

   protected StructurePiece2(StartWell context, int depth) {
      super(depth);
      // A null context leaves mirroring off, as the no-argument constructor does.
      if(context == null) {
         return;
      }

      this.mirrored = context.useMirroring;
   }

   @Override
   protected void writeAdditional(CompoundTag tag) {
      String[] names = keys;
      tag.putInt(names[1], this.groundLevel);
      tag.putInt(names[3], this.spawnedVillagers);
      tag.putBoolean(names[0], this.mirrored);
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      String[] names = keys;
      this.groundLevel = tag.getInt(names[2]);
      this.spawnedVillagers = tag.getInt(names[5]);
      this.mirrored = tag.getBoolean(names[4]);
   }

   protected BoundedPiece createNorthAndWest(StartWell context, List pieces, Random random, int offsetY, int offsetHorizontal) {
      if(this.facing == null) {
         return null;
      }

      // For north- or south-facing pieces the branch starts one block west of minX, offset along
      // z; otherwise it starts one block north of minZ, offset along x. The current depth is
      // passed on unchanged.
      switch(this.facing) {
      case NORTH:
      case SOUTH:
         return VillagePieces.createPiece(context, pieces, random, this.bounds.minX - 1, this.bounds.minY + offsetY, this.bounds.minZ + offsetHorizontal, Direction2.WEST, this.getDepth());
      case WEST:
      case EAST:
         return VillagePieces.createPiece(context, pieces, random, this.bounds.minX + offsetHorizontal, this.bounds.minY + offsetY, this.bounds.minZ - 1, Direction2.NORTH, this.getDepth());
      default:
         return null;
      }
   }

   protected BoundedPiece createSouthAndEast(StartWell context, List pieces, Random random, int offsetY, int offsetHorizontal) {
      if(this.facing == null) {
         return null;
      }

      // Same as createNorthAndWest, but one block past maxX to the east or past maxZ to the south.
      switch(this.facing) {
      case NORTH:
      case SOUTH:
         return VillagePieces.createPiece(context, pieces, random, this.bounds.maxX + 1, this.bounds.minY + offsetY, this.bounds.minZ + offsetHorizontal, Direction2.EAST, this.getDepth());
      case WEST:
      case EAST:
         return VillagePieces.createPiece(context, pieces, random, this.bounds.minX + offsetHorizontal, this.bounds.minY + offsetY, this.bounds.maxZ + 1, Direction2.SOUTH, this.getDepth());
      default:
         return null;
      }
   }

   protected int computeAverageHeight(World world, BoundingBox box) {
      int total = 0;
      int count = 0;
      MutablePos pos = new MutablePos();

      for(int z = this.bounds.minZ; z <= this.bounds.maxZ; ++z) {
         for(int x = this.bounds.minX; x <= this.bounds.maxX; ++x) {
            // The sampling uses only each column's x and z; y is fixed at 64 for the containment
            // test.
            pos.setPosition(x, 64, z);
            if(box.contains(pos)) {
               // Each column adds the larger of its surface Y and the dimension height.
               total += Math.max(world.getSurfacePos(pos).getY(), world.dimension.getHeight());
               ++count;
            }
         }
      }

      if(count == 0) {
         return -1;
      }

      // Integer division truncates: columns of 70 and 73 give 143 / 2 = 71.
      return total / count;
   }

   protected static boolean isValidRegion(BoundingBox box) {
      if(box == null) {
         return false;
      }

      // Null boxes and boxes whose bottom is at y 10 or below are rejected; the three wrappers
      // below share this test.
      return box.minY > 10;
   }

   protected static boolean isValidBox(BoundingBox box) {
      return isValidRegion(box);
   }

   protected static boolean isValidBoundingBox(BoundingBox box) {
      return isValidRegion(box);
   }

   protected static boolean checkHeight(BoundingBox box) {
      return isValidRegion(box);
   }

   protected int getAverageGroundLevel(World world, BoundingBox box) {
      return this.computeAverageHeight(world, box);
   }

   // Spawns one entity per step along x until the limit is reached or a position leaves the box.
   protected void spawnVillagers(World world, BoundingBox box, int x, int y, int z, int limit) {
      if(this.spawnedVillagers >= limit) {
         return;
      }

      // The local x moves by index from the given x: with limit 3 and two already spawned, only
      // index 2 is tried.
      for(int index = this.spawnedVillagers; index < limit; ++index) {
         int worldX = this.getWorldX(x + index, z);
         int worldY = this.getWorldY(y);
         int worldZ = this.getWorldZ(x + index, z);
         // Stopping at the first position outside the box leaves the counter there, so a later
         // call with another box resumes from that index.
         if(!box.contains(new BlockPos(worldX, worldY, worldZ))) {
            break;
         }

         ++this.spawnedVillagers;
         BlockEntity entity = new BlockEntity(world);
         // The entity is centred on the block in x and z, with zero yaw and pitch.
         entity.setPositionAndRotation((double)worldX + 0.5D, (double)worldY, (double)worldZ + 0.5D, 0.0F, 0.0F);
         entity.initSpawn(world.getDifficultyAt(new BlockPos(entity)), null);
         // Subclasses can override chooseVillagerVariant to pick a variant per index; the default
         // keeps the entity's current variant.
         entity.setVariant(this.chooseVillagerVariant(index, entity.getVariant()));
         world.addEntity(entity);
      }
   }

   protected int chooseVillagerVariant(int index, int variant) {
      return variant;
   }

   /**
    * Only when mirrored: frame and loose blocks become the base block, plain becomes its DEFAULT
    * variant, fine becomes SMOOTH, and both stair kinds become base stairs with the same FACING.
    * All other states pass through unchanged.
    */
   protected BlockState transformState(BlockState state) {
      if(!this.mirrored) {
         return state;
      }

      if(state.getBlock() == Blocks2.FRAME_BLOCK || state.getBlock() == Blocks2.FRAME_BLOCK_2) {
         return Blocks2.BASE_BLOCK.getRegistryId();
      }

      if(state.getBlock() == Blocks2.PLAIN_BLOCK) {
         return Blocks2.BASE_BLOCK.getStateFromMeta(BlockVariant.DEFAULT.getMetadata());
      }

      if(state.getBlock() == Blocks2.FINE_BLOCK) {
         return Blocks2.BASE_BLOCK.getStateFromMeta(BlockVariant.SMOOTH.getMetadata());
      }

      if(state.getBlock() == Blocks2.STAIRS) {
         return Blocks2.BASE_STAIRS.getRegistryId().withProperty(FenceBlock.FACING, (Direction2)state.getValue(FenceBlock.FACING));
      }

      if(state.getBlock() == Blocks2.STAIRS_2) {
         return Blocks2.BASE_STAIRS.getRegistryId().withProperty(FenceBlock.FACING, (Direction2)state.getValue(FenceBlock.FACING));
      }

      if(state.getBlock() == Blocks2.LOOSE_BLOCK) {
         return Blocks2.BASE_BLOCK.getRegistryId();
      }

      return state;
   }

   @Override
   protected void placeBlock(World world, BlockState state, int x, int y, int z, BoundingBox box) {
      // Each placement override sends its states through transformState, so subclass builders get
      // the swap without calling it themselves.
      super.placeBlock(world, this.transformState(state), x, y, z, box);
   }

   @Override
   protected void fillRegionTwoStates(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState outline, BlockState inside, boolean keepExisting) {
      // The outline and inside states are transformed separately.
      super.fillRegionTwoStates(world, box, minX, minY, minZ, maxX, maxY, maxZ, this.transformState(outline), this.transformState(inside), keepExisting);
   }

   @Override
   protected void fillColumnDown(World world, BlockState state, int x, int y, int z, BoundingBox box) {
      super.fillColumnDown(world, this.transformState(state), x, y, z, box);
   }

   protected void setMirrored(boolean mirrored) {
      this.mirrored = mirrored;
   }
}
