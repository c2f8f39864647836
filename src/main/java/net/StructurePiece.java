/*
 * Base for structure pieces placed on a 5 x 3 x 5 grid of room cells, each 8 x 4 x 8 blocks, where
 * a links node's level names the cell. A piece carries a facing, bounds and a door type, which is
 * written to and read from NBT by enum name under keys from a static table. placeBlocks builds a
 * doorway in one of four styles from shared block states, and placeFloor lays a room floor. Three
 * factory methods ask ModulePieceFactory for a neighbour just outside the bounds at this piece's
 * depth. Most remaining protected methods forward unchanged to one of these or to base-class fill
 * helpers.
 */
package net;

import java.util.List;
import java.util.Random;

abstract class StructurePiece extends BoundedPiece {
   /**
    * Filled once by the static block at the end of the class, and the NBT methods read fixed
    * entries from it.
    */
   private static final String[] nbtKeys;
   /**
    * Starts as OPENING until readAdditional or other code replaces it. It is stored by constant
    * name, so renaming a PieceType constant makes older saved names fail in valueOf.
    */
   protected PieceType doorType = PieceType.OPENING;
   /**
    * Set by the grid constructor in this class, where its level is the room-cell index that fixes
    * the bounds.
    */
   protected TreeNode2 links;
   protected static final BlockState wallState = Blocks2.prismarine.getStateFromMeta(VariantStoneBlock.ROUGH_META);
   protected static final BlockState floorState = Blocks2.prismarine.getStateFromMeta(VariantStoneBlock.BRICKS_META);
   protected static final BlockState pillarState = Blocks2.prismarine.getStateFromMeta(VariantStoneBlock.DARK_META);
   protected static final BlockState fillState = Blocks2.flowingWater.getDefaultState();
   protected static final BlockState decorState = Blocks2.torch.getDefaultState();
   /**
    * From here on, each constant except GLASS_BLOCK is another name for one of the five states
    * above, so changing one of those changes all its aliases.
    */
   protected static final BlockState WALL_BLOCK = wallState;
   protected static final BlockState FLOOR_BLOCK = floorState;
   protected static final BlockState ROOF_BLOCK = pillarState;
   protected static final BlockState GLASS_BLOCK = Blocks2.glass.getDefaultState();
   protected static final BlockState LAMP_BLOCK = decorState;
   protected static final BlockState wall = wallState;
   protected static final BlockState floor = floorState;
   protected static final BlockState roof = pillarState;
   protected static final BlockState trim = decorState;
   protected static final BlockState fillBlock = wallState;
   protected static final BlockState doorState = pillarState;
   protected static final BlockState WALL_STATE = wallState;
   protected static final BlockState FLOOR_STATE = floorState;
   protected static final BlockState DECOR_STATE = decorState;
   protected static final BlockState ACCENT_BLOCK = wallState;
   protected static final BlockState FILLER_BLOCK = pillarState;
   protected static final BlockState ALT_BLOCK = floorState;
   /**
    * Cell indices from getFacingRotation: (2,0,0) gives 2, (2,2,0) gives 50 + 2 = 52, (0,1,1)
    * gives 25 + 5 = 30 and (4,1,1) gives 25 + 5 + 4 = 34.
    */
   protected static final int ENTRANCE_ROOM_INDEX = getFacingRotation(2, 0, 0);
   protected static final int TOP_ROOM_INDEX = getFacingRotation(2, 2, 0);
   protected static final int FIRST_WING_ROOM_INDEX = getFacingRotation(0, 1, 1);
   protected static final int SECOND_WING_ROOM_INDEX = getFacingRotation(4, 1, 1);

   public StructurePiece() {
   }

   protected StructurePiece(int type) {
      super(type);
   }

   /**
    * Uses type 1 for the base class and takes the bounds as given, leaving links null, so nothing
    * here depends on the room grid.
    */
   protected StructurePiece(Direction2 facing, BoundingBox bounds) {
      super(1);
      this.facing = facing;
      this.bounds = bounds;
   }

   // A room of the 5 x 3 x 5 room grid: the node's index gives its cell, each cell 8 wide, 4 high and 8 deep.
   protected StructurePiece(int type, Direction2 facing, TreeNode2 links, int sizeX, int sizeY, int sizeZ) {
      super(type);
      this.facing = facing;
      this.links = links;
      // Splits the level back into the cell that getFacingRotation encoded. For example, level 37
      // gives cellX 2, cellZ 7 % 5 = 2 and cellY 1, so a 1 x 1 x 1 room spans (16,4,16) to
      // (23,7,23).
      int cellX = links.level % 5;
      int cellZ = links.level / 5 % 5;
      int cellY = links.level / 25;
      // Sizes count cells, so each unit of sizeX or sizeZ adds 8 blocks and each unit of sizeY
      // adds 4. The -1 makes the max corner inclusive.
      this.bounds = new BoundingBox(cellX * 8, cellY * 4, cellZ * 8, cellX * 8 + sizeX * 8 - 1, cellY * 4 + sizeY * 4 - 1, cellZ * 8 + sizeZ * 8 - 1);
   }

   @Override
   protected void writeAdditional(CompoundTag nbt) {
      nbt.putString(nbtKeys[0], this.doorType.name());
   }

   @Override
   protected void readAdditional(CompoundTag nbt) {
      // valueOf throws IllegalArgumentException for a string that names no PieceType constant.
      this.doorType = PieceType.valueOf(nbt.getString(nbtKeys[1]));
   }

   /**
    * Builds a doorway three wide and three high in the plane from local (x, y, z) to (x + 2, y +
    * 2, z), and only the iron door also places blocks at z + 1 and z - 1. When getStringKey
    * returns non-null, the switch is skipped and only the final button is placed.
    */
   protected void placeBlocks(World world, Random random, BoundingBox bounds, PieceType pieceType, int x, int y, int z) {
      if (getStringKey() == null) {
         switch (pieceType) {
            case WOOD_DOOR:
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x, y, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x, y + 1, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x, y + 2, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x + 1, y + 2, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x + 2, y + 2, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x + 2, y + 1, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x + 2, y, z, bounds);
               // The door fills the middle column at y and y + 1, with the upper block using meta
               // 8.
               this.placeBlock(world, BlockTypes.woodenDoor.defaultState(), x + 1, y, z, bounds);
               this.placeBlock(world, BlockTypes.woodenDoor.stateFromMeta(8), x + 1, y + 1, z, bounds);
               return;
            case GRATES:
               // Air first opens the two-high gap in the middle column, and the grates then trace
               // the same outline as the door frames.
               this.placeBlock(world, BlockTypes.air.defaultState(), x + 1, y, z, bounds);
               this.placeBlock(world, BlockTypes.air.defaultState(), x + 1, y + 1, z, bounds);
               this.placeBlock(world, BlockTypes.grate.defaultState(), x, y, z, bounds);
               this.placeBlock(world, BlockTypes.grate.defaultState(), x, y + 1, z, bounds);
               this.placeBlock(world, BlockTypes.grate.defaultState(), x, y + 2, z, bounds);
               this.placeBlock(world, BlockTypes.grate.defaultState(), x + 1, y + 2, z, bounds);
               this.placeBlock(world, BlockTypes.grate.defaultState(), x + 2, y + 2, z, bounds);
               this.placeBlock(world, BlockTypes.grate.defaultState(), x + 2, y + 1, z, bounds);
               this.placeBlock(world, BlockTypes.grate.defaultState(), x + 2, y, z, bounds);
               return;
            case IRON_DOOR:
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x, y, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x, y + 1, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x, y + 2, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x + 1, y + 2, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x + 2, y + 2, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x + 2, y + 1, z, bounds);
               this.placeBlock(world, BlockTypes.frameBlock.defaultState(), x + 2, y, z, bounds);
               this.placeBlock(world, BlockTypes.ironDoor.defaultState(), x + 1, y, z, bounds);
               this.placeBlock(world, BlockTypes.ironDoor.stateFromMeta(8), x + 1, y + 1, z, bounds);
               // A button at z + 1. The break, instead of a return, lets control reach the second
               // button at z - 1, so only this case places both.
               this.placeBlock(world, BlockTypes.button.stateFromMeta(this.getFacingRotation(BlockTypes.button, 4)), x + 2, y + 1, z + 1, bounds);
               break;
            default:
               // x + 3 - 1 is x + 2, so OPENING and any unlisted type clear a 3 x 3 gap one block
               // deep with air.
               fillRegionTwoStates(world, bounds, x, y, z, x + 3 - 1, y + 3 - 1, z, BlockTypes.air.defaultState(), BlockTypes.air.defaultState(), false);
               return;
         }
      }

      // second button of the iron door; the only block placed while a string key is set
      this.placeBlock(world, BlockTypes.button.stateFromMeta(this.getFacingRotation(BlockTypes.button, 3)), x + 2, y + 1, z - 1, bounds);
   }

   /**
    * One draw from 0 to 4: 0 and 1 give OPENING (2 in 5), and 2, 3 and 4 give WOOD_DOOR, GRATES
    * and IRON_DOOR at 1 in 5 each.
    */
   protected PieceType randomDoorType(Random random) {
      int roll = random.nextInt(5);
      switch (roll) {
         case 0:
         case 1:
         default:
            return PieceType.OPENING;
         case 2:
            return PieceType.WOOD_DOOR;
         case 3:
            return PieceType.GRATES;
         case 4:
            return PieceType.IRON_DOOR;
      }
   }

   /**
    * Asks for a neighbour just past the face this piece looks toward, keeping the same facing and
    * depth, with offsetX running along the face and offsetY upward. For example, facing NORTH with
    * minZ 16 and offsets 3 and 1 targets (minX + 3, minY + 1, 15). A null facing returns null.
    */
   protected BoundedPiece createNextPiece(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      if (this.facing != null) {
         switch (this.facing) {
            case NORTH:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.minX + offsetX, this.bounds.minY + offsetY, this.bounds.minZ - 1, this.facing, this.getDepth());
            case SOUTH:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.minX + offsetX, this.bounds.minY + offsetY, this.bounds.maxZ + 1, this.facing, this.getDepth());
            case WEST:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.minX - 1, this.bounds.minY + offsetY, this.bounds.minZ + offsetX, this.facing, this.getDepth());
            case EAST:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.maxX + 1, this.bounds.minY + offsetY, this.bounds.minZ + offsetX, this.facing, this.getDepth());
         }
      }

      return null;
   }

   /**
    * Places the neighbour on the west side (minX - 1, facing WEST) when this piece faces north or
    * south, and otherwise on the north side (minZ - 1, facing NORTH). Unlike createNextPiece,
    * offsetX is added to y and offsetY runs along the side.
    */
   protected BoundedPiece createNorthPiece(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      if (this.facing != null) {
         switch (this.facing) {
            case NORTH:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.minX - 1, this.bounds.minY + offsetX, this.bounds.minZ + offsetY, Direction2.WEST, this.getDepth());
            case SOUTH:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.minX - 1, this.bounds.minY + offsetX, this.bounds.minZ + offsetY, Direction2.WEST, this.getDepth());
            case WEST:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.minX + offsetY, this.bounds.minY + offsetX, this.bounds.minZ - 1, Direction2.NORTH, this.getDepth());
            case EAST:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.minX + offsetY, this.bounds.minY + offsetX, this.bounds.minZ - 1, Direction2.NORTH, this.getDepth());
         }
      }

      return null;
   }

   /**
    * Mirror of createNorthPiece: maxX + 1 facing EAST for north or south facings, and maxZ + 1
    * facing SOUTH for west or east, with the same swapped offsets.
    */
   protected BoundedPiece createEastPiece(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      if (this.facing != null) {
         switch (this.facing) {
            case NORTH:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.maxX + 1, this.bounds.minY + offsetX, this.bounds.minZ + offsetY, Direction2.EAST, this.getDepth());
            case SOUTH:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.maxX + 1, this.bounds.minY + offsetX, this.bounds.minZ + offsetY, Direction2.EAST, this.getDepth());
            case WEST:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.minX + offsetY, this.bounds.minY + offsetX, this.bounds.maxZ + 1, Direction2.SOUTH, this.getDepth());
            case EAST:
               return ModulePieceFactory.tryCreate(path, list, random, this.bounds.minX + offsetY, this.bounds.minY + offsetX, this.bounds.maxZ + 1, Direction2.SOUTH, this.getDepth());
         }
      }

      return null;
   }

   /**
    * When getStringKey returns non-null, only the parity of minY counts, so a minY of 7 passes and
    * 8 fails.
    */
   protected static boolean isPassable(BoundingBox bounds) {
      if (getStringKey() != null) {
         return (bounds.minY & 1) != 0;
      }

      // Otherwise null bounds give false, and a box passes only when minY is above 10, so 11
      // passes and 10 does not.
      return bounds != null && bounds.minY > 10;
   }

   // Index of a room cell in the 5 x 3 x 5 room grid.
   protected static int getFacingRotation(int x, int y, int z) {
      // This is the inverse of the grid constructor's split: (4,1,1) gives 34, and 34 splits back
      // into 4, 1 and 1. It holds only for x and z in 0 to 4 and y in 0 to 2, or cells collide.
      return y * 25 + z * 5 + x;
   }

   /**
    * This and the next three checks return isPassable's result unchanged.
    */
   protected static boolean isValidRegion(BoundingBox bounds) {
      return isPassable(bounds);
   }

   protected static boolean isValidBox(BoundingBox bounds) {
      return isPassable(bounds);
   }

   protected static boolean isValidBounds(BoundingBox bounds) {
      return isPassable(bounds);
   }

   protected static boolean canGoDeeper(BoundingBox bounds) {
      return isPassable(bounds);
   }

   /**
    * This and the six methods after it return randomDoorType's result, each using one nextInt
    * draw.
    */
   protected PieceType getRandomDoor(Random random) {
      return this.randomDoorType(random);
   }

   protected PieceType pickRandomDoor(Random random) {
      return this.randomDoorType(random);
   }

   protected PieceType pickType(Random random) {
      return this.randomDoorType(random);
   }

   protected PieceType randomSide(Random random) {
      return this.randomDoorType(random);
   }

   protected PieceType randomRotation(Random random) {
      return this.randomDoorType(random);
   }

   protected PieceType pickEntranceType(Random random) {
      return this.randomDoorType(random);
   }

   protected PieceType randomVariant(Random random) {
      return this.randomDoorType(random);
   }

   /**
    * This and the next four methods pass every argument straight to placeBlocks.
    */
   protected void placeDoor(World world, Random random, BoundingBox bounds, PieceType pieceType, int x, int y, int z) {
      this.placeBlocks(world, random, bounds, pieceType, x, y, z);
   }

   protected void placeEntrance(World world, Random random, BoundingBox bounds, PieceType pieceType, int x, int y, int z) {
      this.placeBlocks(world, random, bounds, pieceType, x, y, z);
   }

   protected void placeSegment(World world, Random random, BoundingBox bounds, PieceType pieceType, int x, int y, int z) {
      this.placeBlocks(world, random, bounds, pieceType, x, y, z);
   }

   protected void placeSubPiece(World world, Random random, BoundingBox bounds, PieceType pieceType, int x, int y, int z) {
      this.placeBlocks(world, random, bounds, pieceType, x, y, z);
   }

   protected void placeDecoration(World world, Random random, BoundingBox bounds, PieceType pieceType, int x, int y, int z) {
      this.placeBlocks(world, random, bounds, pieceType, x, y, z);
   }

   /**
    * Forwards to createNorthPiece, and the next method forwards to createEastPiece, with arguments
    * unchanged.
    */
   protected BoundedPiece createNorthAndWest(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      return this.createNorthPiece(path, list, random, offsetX, offsetY);
   }

   protected BoundedPiece createSouthAndEast(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      return this.createEastPiece(path, list, random, offsetX, offsetY);
   }

   /**
    * This and the next two methods forward unchanged to createNextPiece.
    */
   protected BoundedPiece addNextComponent(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      return this.createNextPiece(path, list, random, offsetX, offsetY);
   }

   protected BoundedPiece getNextComponentNormal(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      return this.createNextPiece(path, list, random, offsetX, offsetY);
   }

   protected BoundedPiece addComponent(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      return this.createNextPiece(path, list, random, offsetX, offsetY);
   }

   // Lays the 8 x 8 floor of a room cell at local y 0 from (x, z), leaving its middle open when opening is set.
   protected void placeFloor(World world, BoundingBox box, int x, int z, boolean opening) {
      if (opening) {
         // With an opening, the outer strips x..x+2 and x+5..x+7 span the full depth, while the
         // middle strip x+3..x+4 covers only z..z+2 and z+5..z+7. This leaves a 2 x 2 hole at
         // x+3..x+4, z+3..z+4.
         this.fillRegionTwoStates(world, box, x, 0, z, x + 2, 0, z + 7, floorState, floorState, false);
         this.fillRegionTwoStates(world, box, x + 5, 0, z, x + 7, 0, z + 7, floorState, floorState, false);
         this.fillRegionTwoStates(world, box, x + 3, 0, z, x + 4, 0, z + 2, floorState, floorState, false);
         this.fillRegionTwoStates(world, box, x + 3, 0, z + 5, x + 4, 0, z + 7, floorState, floorState, false);
      } else {
         this.fillRegionTwoStates(world, box, x, 0, z, x + 7, 0, z + 7, floorState, floorState, false);
      }
   }

   /**
    * This and the next three methods forward unchanged to placeFloor.
    */
   protected void fillRegion(World world, BoundingBox box, int x, int z, boolean opening) {
      this.placeFloor(world, box, x, z, opening);
   }

   protected void generateFloor(World world, BoundingBox box, int x, int z, boolean opening) {
      this.placeFloor(world, box, x, z, opening);
   }

   protected void fillWallSegment(World world, BoundingBox box, int x, int z, boolean opening) {
      this.placeFloor(world, box, x, z, opening);
   }

   protected void placeOpening(World world, BoundingBox box, int x, int z, boolean opening) {
      this.placeFloor(world, box, x, z, opening);
   }

   /**
    * This and fillRegionWithState forward unchanged to fillArea, as fillWithState does further
    * down.
    */
   protected void fillRegionWithBlock(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState state) {
      this.fillArea(world, box, minX, minY, minZ, maxX, maxY, maxZ, state);
   }

   protected void fillRegionWithState(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState state) {
      this.fillArea(world, box, minX, minY, minZ, maxX, maxY, maxZ, state);
   }

   /**
    * This and the next three methods forward unchanged to clearArea, as fillWithAir does further
    * down.
    */
   protected void fillRegionFlagged(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean keepExisting) {
      this.clearArea(world, box, minX, minY, minZ, maxX, maxY, maxZ, keepExisting);
   }

   protected void fillRegionOptional(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean keepExisting) {
      this.clearArea(world, box, minX, minY, minZ, maxX, maxY, maxZ, keepExisting);
   }

   protected void fillRegionSimple(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean keepExisting) {
      this.clearArea(world, box, minX, minY, minZ, maxX, maxY, maxZ, keepExisting);
   }

   protected void fillEllipsoid(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean keepExisting) {
      this.clearArea(world, box, minX, minY, minZ, maxX, maxY, maxZ, keepExisting);
   }

   // True when the local position lies inside the box.
   protected boolean tryPlaceAt(World world, BoundingBox box, int x, int y, int z) {
      // Local x and z both feed getWorldX and getWorldZ, and y feeds getWorldY, so the tested
      // position follows the piece's own mapping. The call only tests containment and places
      // nothing.
      return box.contains(new BlockPos(this.getWorldX(x, z), this.getWorldY(y), this.getWorldZ(x, z)));
   }

   protected boolean placeDefault(World world, BoundingBox box, int x, int y, int z) {
      return this.tryPlaceAt(world, box, x, y, z);
   }

   protected void fillWithState(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState state) {
      this.fillArea(world, box, minX, minY, minZ, maxX, maxY, maxZ, state);
   }

   protected void fillWithAir(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean keepExisting) {
      this.clearArea(world, box, minX, minY, minZ, maxX, maxY, maxZ, keepExisting);
   }

   /**
    * This and addForwardChild forward to createNextPiece; the two after them use createNorthPiece,
    * and the last two use createEastPiece.
    */
   protected BoundedPiece buildFirstPart(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      return this.createNextPiece(path, list, random, offsetX, offsetY);
   }

   protected BoundedPiece addForwardChild(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      return this.createNextPiece(path, list, random, offsetX, offsetY);
   }

   protected BoundedPiece buildSecondPart(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      return this.createNorthPiece(path, list, random, offsetX, offsetY);
   }

   protected BoundedPiece addLeftChild(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      return this.createNorthPiece(path, list, random, offsetX, offsetY);
   }

   protected BoundedPiece buildThirdPart(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      return this.createEastPiece(path, list, random, offsetX, offsetY);
   }

   protected BoundedPiece addRightChild(ComponentGroup2 path, List list, Random random, int offsetX, int offsetY) {
      return this.createEastPiece(path, list, random, offsetX, offsetY);
   }

   // decodes the NBT key table
   static {
      // Has room for two keys, so a table with more chunks would make the store below throw
      // ArrayIndexOutOfBoundsException.
      String[] keys = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      int chunkLength = 9;
      // Starting at -1 lets the ++offset at the loop top land on 0 for the first chunk, and later
      // skip the length character that follows each chunk.
      int offset = -1;

      while(true) {
         ++offset;
         // The first chunk is 9 characters long, and each later chunk's length is the character
         // right after the previous chunk. For example, the first chunk covers indexes 0 to 8, the
         // next length is read at 9, and that chunk starts at 10.
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 38;
                  break;
               case 1:
                  mask = 61;
                  break;
               case 2:
                  mask = 6;
                  break;
               case 3:
                  mask = 111;
                  break;
               case 4:
                  mask = 58;
                  break;
               case 5:
                  mask = 38;
                  break;
               default:
                  mask = 82;
                  break;
            }

            // Each character is XORed with 70 XOR a key picked by its index modulo 7, so the key
            // pattern restarts every seven characters within a chunk.
            chars[index] = (char)(chars[index] ^ (70 ^ mask));
         }

         keys[count++] = new String(chars).intern();
         // The loop stops once the offset reaches or passes the table's end; otherwise the next
         // length character is read at that offset.
         if ((offset += chunkLength) >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      nbtKeys = keys;
   }
}
