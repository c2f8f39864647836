/*
 * A redstone torch whose lit or unlit behaviour comes from its constructor flag, with updateTick
 * swapping the block between Blocks2.redstoneTorch and Blocks2.unlitRedstoneTorch. A neighbour
 * change schedules an update when the lit flag equals whether the attached block is powered, and
 * that update turns a lit torch off or relights an unlit one. Each switch-off is logged per world
 * in the shared burnoutHistory; eight logged toggles at one position within 60 ticks burn the
 * torch out with sound, smoke and a 160-tick delayed update.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class RedstoneTorch extends TorchBlock {

   /**
    * Maps each World to its list of TimedPosition toggles, appended in world-time order; shared by
    * every torch and pruned at the start of updateTick.
    */
   private static Map burnoutHistory;
   private final boolean lit;
   private static final String soundEvent;

   // Records a toggle at this position if requested and returns true once the position has toggled 8 times in the tracked window.
   private boolean recordAndCheckThreshold(World world, BlockPos pos, boolean record) {
      // A world's list is created the first time a check runs there, so updateTick can find none
      // and has to allow for null.
      if(!burnoutHistory.containsKey(world)) {
         burnoutHistory.put(world, Lists.newArrayList());
      }

      List history = (List)burnoutHistory.get(world);
      if(record) {
         history.add(new TimedPosition(pos, world.getWorldTime()));
      }

      int count = 0;

      // Only entries at this exact position count, and the scan stops as soon as the eighth one is
      // found; entries for other positions in the same world are skipped.
      for(int i = 0; i < history.size(); ++i) {
         if(((TimedPosition)history.get(i)).position.equals(pos)) {
            ++count;
            if(count >= 8) {
               return true;
            }
         }
      }

      return false;
   }

   protected RedstoneTorch(boolean lit) {
      this.lit = lit;
      this.setTicking(true);
      this.setMaterial((ItemType)null);
   }

   @Override
   public int tickRate(World world) {
      return 2;
   }

   @Override
   public void checkCanSurvive(World world, BlockPos pos, BlockState state) {
      // Notifies the neighbours of every position adjacent to the torch, so updates reach blocks
      // two steps away, not only direct neighbours.
      if(this.lit) {
         Direction2[] directions = Direction2.values();

         for(int i = 0; i < directions.length; ++i) {
            world.notifyNeighborsOfStateChange(pos.offset(directions[i]), this);
         }
      }
   }

   @Override
   public void onBlockAdded(World world, BlockPos pos, BlockState state) {
      // Same two-step notification as checkCanSurvive, run when a lit torch is placed.
      if(this.lit) {
         Direction2[] directions = Direction2.values();

         for(int i = 0; i < directions.length; ++i) {
            world.notifyNeighborsOfStateChange(pos.offset(directions[i]), this);
         }
      }
   }

   @Override
   public int getWeakPower(WorldAccess2 access, BlockPos pos, BlockState state, Direction2 side) {
      if(!this.lit) {
         return 0;
      }

      // A lit torch gives 15 on every side except the one equal to FACING, which gets 0.
      if(state.getValue(FACING) == side) {
         return 0;
      }

      return 15;
   }

   private boolean isAttachedBlockPowered(World world, BlockPos pos, BlockState state) {
      // The attached block is the position one step against FACING, checked for power on that
      // side.
      Direction2 direction = ((Direction2)state.getValue(FACING)).getOpposite();
      return world.isSidePowered(pos.offset(direction), direction);
   }

   @Override
   public void randomTick(World world, BlockPos pos, BlockState state, Random rand) {
   }

   @Override
   public void updateTick(World world, BlockPos pos, BlockState state, Random rand) {
      boolean powered = this.isAttachedBlockPowered(world, pos, state);
      // history is null until a check has run in this world.
      List history = (List)burnoutHistory.get(world);

      // forget toggles older than 60 ticks
      while(history != null && !history.isEmpty() && world.getWorldTime() - ((TimedPosition)history.get(0)).time > 60L) {
         // Entries leave only from the front; at world time 100 an entry stamped 39 is dropped (61
         // > 60) but one stamped 40 stays.
         history.remove(0);
      }

      if(this.lit) {
         if(powered) {
            // FACING is carried over so the unlit torch stays attached to the same side.
            world.setBlockState(pos, Blocks2.unlitRedstoneTorch.getDefaultState().withProperty(FACING, (Direction2)state.getValue(FACING)), 3);
            // The toggle is logged before counting, so the eighth switch-off inside the window is
            // the one that triggers burnout.
            if(this.recordAndCheckThreshold(world, pos, true)) {
               // Pitch is 2.6 plus (a − b) × 0.8 for two floats in [0, 1), so it falls between 1.8
               // and 3.4.
               world.playSound(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, soundEvent, 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);

               for(int i = 0; i < 5; ++i) {
                  // Each smoke puff lands between 0.2 and 0.8 into the block on each axis.
                  double x = pos.getX() + rand.nextDouble() * 0.6D + 0.2D;
                  double y = pos.getY() + rand.nextDouble() * 0.6D + 0.2D;
                  double z = pos.getZ() + rand.nextDouble() * 0.6D + 0.2D;
                  world.spawnParticle(ParticleType.SMOKE_NORMAL, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
               }

               // The block at pos is now the unlit torch; after 160 ticks every logged toggle is
               // older than 60 ticks and gets pruned, so this update can relight it if unpowered.
               world.scheduleUpdate(pos, world.getBlockState(pos).getBlock(), 160);
            }
         }
      } else if(!powered && !this.recordAndCheckThreshold(world, pos, false)) {
         world.setBlockState(pos, Blocks2.redstoneTorch.getDefaultState().withProperty(FACING, (Direction2)state.getValue(FACING)), 3);
      }
   }

   @Override
   public void neighborChanged(World world, BlockPos pos, BlockState state, WorldBlock neighbor) {
      if(this.dropIfUnsupported(world, pos, state)) {
         return;
      }

      // Equal values mean the torch is in the wrong state, lit while powered or unlit while
      // unpowered, so an update is scheduled tickRate (2) ticks later.
      if(this.lit == this.isAttachedBlockPowered(world, pos, state)) {
         world.scheduleUpdate(pos, this, this.tickRate(world));
      }
   }

   @Override
   public int getStrongPower(WorldAccess2 access, BlockPos pos, BlockState state, Direction2 side) {
      // Strong power goes only through the DOWN side, at the same level as weak power.
      return side == Direction2.DOWN ? this.getWeakPower(access, pos, state, side) : 0;
   }

   @Override
   public Item getItemDrop(BlockState state, Random rand, int fortune) {
      // Both forms drop the lit torch item.
      return Item.getItemFromBlock(Blocks2.redstoneTorch);
   }

   @Override
   public boolean canProvidePower() {
      return true;
   }

   @Override
   public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random rand) {
      if(!this.lit) {
         return;
      }

      double x = pos.getX() + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D;
      double y = pos.getY() + 0.7D + (rand.nextDouble() - 0.5D) * 0.2D;
      double z = pos.getZ() + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D;
      Direction2 facing = (Direction2)state.getValue(FACING);
      if(facing.getAxis().isHorizontal()) {
         Direction2 opposite = facing.getOpposite();
         // A wall torch's particle shifts 0.27 toward the attached block and 0.22 up.
         x += 0.27D * opposite.getOffsetX();
         y += 0.22D;
         z += 0.27D * opposite.getOffsetZ();
      }

      world.spawnParticle(ParticleType.REDSTONE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
   }

   @Override
   public Item getItem(World world, BlockPos pos) {
      return Item.getItemFromBlock(Blocks2.redstoneTorch);
   }

   @Override
   public boolean isMatchingBlock(WorldBlock block) {
      // Lit and unlit torches count as the same block here.
      return block == Blocks2.unlitRedstoneTorch || block == Blocks2.redstoneTorch;
   }

   static {
      // Sets the sound name used on burnout and creates the shared history map.
      char[] chars = "".toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         int c = chars[index];

         chars[index] = (char)(c ^ 101 ^ (index % 7 != 0?(index % 7 != 1?(index % 7 != 2?(index % 7 != 3?(index % 7 != 4?(index % 7 != 5?45:2):99):22):21):46):43));
      }

      soundEvent = (new String(chars)).intern();
      burnoutHistory = Maps.newHashMap();
   }
}
