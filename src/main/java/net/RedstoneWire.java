package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class RedstoneWire extends WorldBlock {
   public static final EnumProperty NORTH;
   public static final EnumProperty EAST;
   public static final EnumProperty SOUTH;
   public static final EnumProperty WEST;
   public static final IntegerRangeSet POWER;
   private boolean wiresGivePower = true;
   private final Set updatedWires = Sets.newHashSet();

   static {
      // Property names are stored encoded and decoded here with a repeating XOR mask.
      String[] names = new String[5];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = '\u0005';
      int offset = -1;
      decode:
      while (true) {
         int key = 52;
         offset++;
         String part = packed.substring(offset, offset + partLength);
         int mode = -1;
         while (true) {
            char[] chars = part.toCharArray();
            for (int index = 0; index < chars.length; index++) {
               int mask;
               switch (index % 7) {
                  case 0:
                     mask = 17;
                     break;
                  case 1:
                     mask = 10;
                     break;
                  case 2:
                     mask = 81;
                     break;
                  case 3:
                     mask = 15;
                     break;
                  case 4:
                     mask = 3;
                     break;
                  case 5:
                     mask = 35;
                     break;
                  default:
                     mask = 26;
                     break;
               }
               chars[index] = (char) (chars[index] ^ (key ^ mask));
            }
            String decoded = new String(chars).intern();
            switch (mode) {
               case 0:
                  names[count++] = decoded;
                  if ((offset += partLength) < packedLength) {
                     partLength = packed.charAt(offset);
                     break;
                  }
                  NORTH = EnumProperty.create(names[0], RedstoneSide.class);
                  EAST = EnumProperty.create(names[2], RedstoneSide.class);
                  SOUTH = EnumProperty.create(names[1], RedstoneSide.class);
                  WEST = EnumProperty.create(names[3], RedstoneSide.class);
                  POWER = IntegerRangeSet.create(names[4], 0, 15);
                  break decode;
               default:
                  names[count++] = decoded;
                  if ((offset += partLength) < packedLength) {
                     partLength = packed.charAt(offset);
                     continue decode;
                  }
                  packed = "";
                  packedLength = "".length();
                  partLength = '\u0004';
                  offset = -1;
                  break;
            }
            key = 79;
            offset++;
            part = packed.substring(offset, offset + partLength);
            mode = 0;
         }
      }
   }

   public RedstoneWire() {
      super(Material3.CIRCUITS);
      this.setDefaultState(this.blockState.getBaseState().withProperty(NORTH, RedstoneSide.NONE).withProperty(EAST, RedstoneSide.NONE).withProperty(SOUTH, RedstoneSide.NONE).withProperty(WEST, RedstoneSide.NONE).withProperty(POWER, 0));
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
   }

   @Override
   public BlockState getActualState(BlockState state, WorldAccess2 world, BlockPos pos) {
      return state.withProperty(WEST, this.getSide(world, pos, Direction2.WEST)).withProperty(EAST, this.getSide(world, pos, Direction2.EAST)).withProperty(NORTH, this.getSide(world, pos, Direction2.NORTH)).withProperty(SOUTH, this.getSide(world, pos, Direction2.SOUTH));
   }

   private RedstoneSide getSide(WorldAccess2 world, BlockPos pos, Direction2 direction) {
      BlockPos neighborPos = pos.offset(direction);
      WorldBlock neighbor = world.getBlockState(pos.offset(direction)).getBlock();
      if (!canConnectToSide(world.getBlockState(neighborPos), direction) && (neighbor.isBlockNormalCube() || !isPowerProvider(world.getBlockState(neighborPos.down())))) {
         WorldBlock above = world.getBlockState(pos.up()).getBlock();
         if (!above.isBlockNormalCube() && neighbor.isBlockNormalCube() && isPowerProvider(world.getBlockState(neighborPos.up()))) {
            return RedstoneSide.UP;
         }
      } else {
         return RedstoneSide.SIDE;
      }

      return RedstoneSide.NONE;
   }

   @Override
   public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
      return null;
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   public int colorMultiplier(WorldAccess2 world, BlockPos pos, int renderPass) {
      BlockState state = world.getBlockState(pos);
      if (state.getBlock() != this) {
         return super.colorMultiplier(world, pos, renderPass);
      } else {
         int power = (Integer)state.getValue(POWER);
         return this.powerToColor(power);
      }
   }

   @Override
   public boolean canPlaceBlockAt(World world, BlockPos pos) {
      return World.hasSolidTopSurface(world, pos.down()) || world.getBlockState(pos.down()).getBlock() == Blocks3.GLOWSTONE;
   }

   private BlockState updateSurroundingRedstone(World world, BlockPos pos, BlockState state) {
      BlockState result = this.calculateCurrentChanges(world, pos, pos, state);
      List changed = Lists.newArrayList(this.updatedWires);
      this.updatedWires.clear();
      Iterator iterator = changed.iterator();

      while(iterator.hasNext()) {
         world.notifyNeighbors((BlockPos)iterator.next(), this);
      }

      return result;
   }

   private BlockState calculateCurrentChanges(World world, BlockPos pos, BlockPos source, BlockState state) {
      BlockState oldState = state;
      int oldPower = (Integer)state.getValue(POWER);
      int power = 0;
      power = this.getMaxPowerFrom(world, source, power);
      // Wires must not count each other while reading the input from other blocks.
      this.wiresGivePower = false;
      int inputPower = world.getIndirectPowerInput(pos);
      this.wiresGivePower = true;
      if (inputPower > 0 && inputPower > power - 1) {
         power = inputPower;
      }

      int neighborPower = 0;
      Iterator iterator = DirectionPlane.HORIZONTAL.iterator();

      while(iterator.hasNext()) {
         Direction2 facing = (Direction2)iterator.next();
         BlockPos neighborPos = pos.offset(facing);
         boolean notSource = neighborPos.getX() != source.getX() || neighborPos.getZ() != source.getZ();
         if (notSource) {
            neighborPower = this.getMaxPowerFrom(world, neighborPos, neighborPower);
         }

         if (world.getBlockState(neighborPos).getBlock().isNormalCube() && !world.getBlockState(pos.up()).getBlock().isNormalCube()) {
            if (notSource && pos.getY() >= source.getY()) {
               neighborPower = this.getMaxPowerFrom(world, neighborPos.up(), neighborPower);
            }
         } else if (!world.getBlockState(neighborPos).getBlock().isNormalCube() && notSource && pos.getY() <= source.getY()) {
            neighborPower = this.getMaxPowerFrom(world, neighborPos.down(), neighborPower);
         }
      }

      if (neighborPower > power) {
         power = neighborPower - 1;
      } else if (power > 0) {
         --power;
      } else {
         power = 0;
      }

      if (inputPower > power - 1) {
         power = inputPower;
      }

      if (oldPower != power) {
         state = state.withProperty(POWER, power);
         if (world.getBlockState(pos) == oldState) {
            world.setBlockState(pos, state, 2);
         }

         this.updatedWires.add(pos);
         Direction2[] directions = Direction2.values();
         int count = directions.length;

         for(int index = 0; index < count; ++index) {
            Direction2 direction = directions[index];
            this.updatedWires.add(pos.offset(direction));
         }
      }

      return state;
   }

   private void notifyWireNeighbors(World world, BlockPos pos) {
      if (world.getBlockState(pos).getBlock() == this) {
         world.notifyNeighbors(pos, this);
         Direction2[] directions = Direction2.values();
         int count = directions.length;

         for(int index = 0; index < count; ++index) {
            world.notifyNeighbors(pos.offset(directions[index]), this);
         }
      }

   }

   @Override
   public void onBlockAdded(World world, BlockPos pos, BlockState state) {
      if (!world.isRemote) {
         this.updateSurroundingRedstone(world, pos, state);
         Iterator iterator = DirectionPlane.VERTICAL.iterator();

         Direction2 facing;
         while(iterator.hasNext()) {
            facing = (Direction2)iterator.next();
            world.notifyNeighbors(pos.offset(facing), this);
         }

         iterator = DirectionPlane.HORIZONTAL.iterator();

         while(iterator.hasNext()) {
            facing = (Direction2)iterator.next();
            this.notifyWireNeighbors(world, pos.offset(facing));
         }

         iterator = DirectionPlane.HORIZONTAL.iterator();

         BlockPos neighborPos;
         while(iterator.hasNext()) {
            facing = (Direction2)iterator.next();
            neighborPos = pos.offset(facing);
            if (world.getBlockState(neighborPos).getBlock().isNormalCube()) {
               this.notifyWireNeighbors(world, neighborPos.up());
            } else {
               this.notifyWireNeighbors(world, neighborPos.down());
            }
         }

      }
   }

   @Override
   public void breakBlock(World world, BlockPos pos, BlockState state) {
      super.breakBlock(world, pos, state);
      if (!world.isRemote) {
         Direction2[] directions = Direction2.values();
         int count = directions.length;

         for(int index = 0; index < count; ++index) {
            Direction2 direction = directions[index];
            world.notifyNeighbors(pos.offset(direction), this);
         }

         this.updateSurroundingRedstone(world, pos, state);
         Iterator iterator = DirectionPlane.HORIZONTAL.iterator();

         Direction2 facing;
         while(iterator.hasNext()) {
            facing = (Direction2)iterator.next();
            this.notifyWireNeighbors(world, pos.offset(facing));
         }

         iterator = DirectionPlane.HORIZONTAL.iterator();

         BlockPos neighborPos;
         while(iterator.hasNext()) {
            facing = (Direction2)iterator.next();
            neighborPos = pos.offset(facing);
            if (world.getBlockState(neighborPos).getBlock().isNormalCube()) {
               this.notifyWireNeighbors(world, neighborPos.up());
            } else {
               this.notifyWireNeighbors(world, neighborPos.down());
            }
         }
      }

   }

   private int getMaxPowerFrom(World world, BlockPos pos, int strength) {
      if (world.getBlockState(pos).getBlock() != this) {
         return strength;
      } else {
         int power = (Integer)world.getBlockState(pos).getValue(POWER);
         return power > strength ? power : strength;
      }
   }

   @Override
   public void onNeighborBlockChange(World world, BlockPos pos, BlockState state, WorldBlock neighbor) {
      if (!world.isRemote) {
         if (this.canPlaceBlockAt(world, pos)) {
            this.updateSurroundingRedstone(world, pos, state);
         } else {
            this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
         }

      }
   }

   @Override
   public Item getItemDropped(BlockState state, Random random, int fortune) {
      return Items.REDSTONE;
   }

   @Override
   public int getStrongPower(WorldAccess2 world, BlockPos pos, BlockState state, Direction2 side) {
      return !this.wiresGivePower ? 0 : this.getWeakPower(world, pos, state, side);
   }

   @Override
   public int getWeakPower(WorldAccess2 world, BlockPos pos, BlockState state, Direction2 side) {
      if (!this.wiresGivePower) {
         return 0;
      } else {
         int power = (Integer)state.getValue(POWER);
         if (power == 0) {
            return 0;
         } else if (side == Direction2.UP) {
            return power;
         } else {
            EnumSet connected = EnumSet.noneOf(Direction2.class);
            Iterator iterator = DirectionPlane.HORIZONTAL.iterator();

            Direction2 facing;
            while(iterator.hasNext()) {
               facing = (Direction2)iterator.next();
               if (this.canConnectTo(world, pos, facing)) {
                  connected.add(facing);
               }
            }

            if (side.getAxis().isHorizontal() && connected.isEmpty()) {
               return power;
            } else if (connected.contains(side) && !connected.contains(side.rotateY()) && !connected.contains(side.rotateYCCW())) {
               return power;
            } else {
               return 0;
            }
         }
      }
   }

   private boolean canConnectTo(WorldAccess2 world, BlockPos pos, Direction2 side) {
      BlockPos neighborPos = pos.offset(side);
      BlockState neighborState = world.getBlockState(neighborPos);
      WorldBlock neighbor = neighborState.getBlock();
      boolean neighborNormal = neighbor.isNormalCube();
      boolean aboveNormal = world.getBlockState(pos.up()).getBlock().isNormalCube();
      if (!aboveNormal && neighborNormal && isPoweredAt(world, neighborPos.up())) {
         return true;
      } else if (canConnectToSide(neighborState, side)) {
         return true;
      } else if (neighbor == Blocks3.POWERED_REPEATER && neighborState.getValue(DiodeBlock.FACING) == side) {
         return true;
      } else {
         return !neighborNormal && isPoweredAt(world, neighborPos.down());
      }
   }

   protected static boolean isPoweredAt(WorldAccess2 world, BlockPos pos) {
      return isPowerProvider(world.getBlockState(pos));
   }

   protected static boolean isPowerProvider(BlockState state) {
      return canConnectToSide(state, (Direction2)null);
   }

   protected static boolean canConnectToSide(BlockState state, Direction2 side) {
      WorldBlock block = state.getBlock();
      if (block == Blocks2.redstoneWire) {
         return true;
      } else if (Blocks3.UNPOWERED_REPEATER.isAssociated(block)) {
         Direction2 facing = (Direction2)state.getValue(DiodeBlock.FACING);
         return facing == side || facing.getOpposite() == side;
      } else {
         return block.canProvidePower() && side != null;
      }
   }

   @Override
   public boolean canProvidePower() {
      return this.wiresGivePower;
   }

   private int powerToColor(int power) {
      float level = (float)power / 15.0F;
      float red = level * 0.6F + 0.4F;
      if (power == 0) {
         red = 0.3F;
      }

      float green = level * level * 0.7F - 0.5F;
      float blue = level * level * 0.6F - 0.7F;
      if (green < 0.0F) {
         green = 0.0F;
      }

      if (blue < 0.0F) {
         blue = 0.0F;
      }

      int redByte = MathUtils.clamp((int)(red * 255.0F), 0, 255);
      int greenByte = MathUtils.clamp((int)(green * 255.0F), 0, 255);
      int blueByte = MathUtils.clamp((int)(blue * 255.0F), 0, 255);
      return -16777216 | redByte << 16 | greenByte << 8 | blueByte;
   }

   @Override
   public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random random) {
      int power = (Integer)state.getValue(POWER);
      if (power != 0) {
         double x = (double)pos.getX() + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
         double y = (double)((float)pos.getY() + 0.0625F);
         double z = (double)pos.getZ() + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
         float level = (float)power / 15.0F;
         float red = level * 0.6F + 0.4F;
         float green = Math.max(0.0F, level * level * 0.7F - 0.5F);
         float blue = Math.max(0.0F, level * level * 0.6F - 0.7F);
         world.spawnParticle(ParticleType.REDSTONE, x, y, z, (double)red, (double)green, (double)blue, new int[0]);
      }
   }

   @Override
   public Item getPickItem(World world, BlockPos pos) {
      return Items.REDSTONE;
   }

   @Override
   public RenderLayer getRenderLayer() {
      return RenderLayer.CUTOUT;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withProperty(POWER, meta);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return (Integer)state.getValue(POWER);
   }

   @Override
   protected EntryGroup createBlockState() {
      return new EntryGroup(this, new Property2[]{NORTH, EAST, SOUTH, WEST, POWER});
   }
}
