package net;
import com.mojang.authlib.GameProfile;
import java.util.List;

public abstract class LivingEntity2 extends LivingEntityBase {
   public PlayerController controller;
   public PlayerController activeController;
   protected boolean sleeping;
   public BlockPos bedPos;
   private int sleepTimer;
   public float cameraOffsetY;
   public float cameraYaw;
   private final GameProfile gameProfile;

   @Override
   public void onUpdate() {
      super.onUpdate();
      controller.update(this);
      if (activeController != null) {
         activeController.update(this);
      }
   }

   @Override
   public boolean isInBed() {
      return sleeping ? false : super.isInBed();
   }

   public boolean isSpectator() {
      return false;
   }

   public GameProfile getGameProfile() {
      return gameProfile;
   }

   public SleepResult trySleep(BlockPos pos) {
      // All refusal checks run only on the server; the client always proceeds to lay the entity
      // down.
      if (!world.isRemote) {
         if (this.isSleeping() || !this.isInDanger()) {
            return SleepResult.OTHER_PROBLEM;
         }

         if (!world.dimension.isDaylight()) {
            return SleepResult.NOT_POSSIBLE_HERE;
         }

         if (this.world.isThundering()) {
            return SleepResult.NOT_POSSIBLE_NOW;
         }

         // The bed must lie within 3 blocks on X and Z and 2 on Y of the entity.
         if (Math.abs(this.posX - pos.getX()) > 3.0D || Math.abs(this.posY - pos.getY()) > 2.0D || Math.abs(this.posZ - pos.getZ()) > 3.0D) {
            return SleepResult.TOO_FAR_AWAY;
         }

         double horizontalRange = 8.0D;
         double verticalRange = 5.0D;
         // The search box spans 16 × 10 × 16 blocks centred on the bed, e.g. a bed at (0,64,0)
         // scans x and z from -8 to 8 and y from 59 to 69.
         List monsters = this.world.getEntitiesWithinAABB(MonsterEntity.class, new AxisAlignedBB(pos.getX() - horizontalRange, pos.getY() - verticalRange, pos.getZ() - horizontalRange, pos.getX() + horizontalRange, pos.getY() + verticalRange, pos.getZ() + horizontalRange));
         if (!monsters.isEmpty()) {
            return SleepResult.NOT_SAFE;
         }
      }

      if (this.isRiding()) {
         this.dismount((Entity) null);
      }

      // The hitbox shrinks to 0.2 while asleep; wakeUp restores 0.6 × 1.8.
      this.setSize(0.2F, 0.2F);
      if (this.world.hasBedAt(pos)) {
         Direction2 facing = (Direction2)this.world.getBlockState(pos).getValue(Mirrorable.FACING);
         float offsetX = 0.5F;
         float offsetZ = 0.5F;
         // case numbers are indices from the facing switch table
         switch(facingSwitchTable()[facing.ordinal()]) {
         case 3:
            offsetZ = 0.1F;
            break;
         case 4:
            offsetZ = 0.9F;
            break;
         case 5:
            offsetX = 0.1F;
            break;
         case 6:
            offsetX = 0.9F;
         }

         this.setSleepOffset(facing);
         // 0.6875 is 11/16 of a block. A bed at (10,64,-3) under case 3 places the entity at
         // (10.5, 64.6875, -2.9).
         this.setPosition(pos.getX() + offsetX, pos.getY() + 0.6875F, pos.getZ() + offsetZ);
      } else {
         this.setPosition(pos.getX() + 0.5F, pos.getY() + 0.6875F, pos.getZ() + 0.5F);
      }

      this.sleeping = true;
      this.sleepTimer = 0;
      this.bedPos = pos;
      motionX = 0.0;
      motionY = 0.0;
      motionZ = 0.0;
      if (!world.isRemote) {
         // Runs only after the sleep state is set.
         this.world.updateSleepingPlayers();
      }

      return SleepResult.OK;
   }

   /**
    * At most one of cameraYaw and cameraOffsetY becomes nonzero (±1.8); facings outside cases 3–6
    * leave both at 0.
    */
   private void setSleepOffset(Direction2 facing) {
      this.cameraYaw = 0.0F;
      this.cameraOffsetY = 0.0F;
      switch(facingSwitchTable()[facing.ordinal()]) {
      case 3:
         this.cameraOffsetY = 1.8F;
         break;
      case 4:
         this.cameraOffsetY = -1.8F;
         break;
      case 5:
         this.cameraYaw = 1.8F;
         break;
      case 6:
         this.cameraYaw = -1.8F;
      }

   }

   public void wakeUp(boolean immediately, boolean updateWorld, boolean resetSeat) {
      this.setSize(0.6F, 1.8F);
      IBlockState bedState = this.world.getBlockState(this.bedPos);
      if (this.bedPos != null && bedState.getBlock() == Blocks2.BED) {
         this.world.setBlockState(this.bedPos, bedState.withProperty(BlockBed.OCCUPIED, Boolean.valueOf(false)), 4);
         BlockPos standUpPos = BlockBed.findStandUpPosition(this.world, this.bedPos, 0);
         if (standUpPos == null) {
            // With no stand-up spot found, the block above the bed is used.
            standUpPos = this.bedPos.up();
         }

         this.setPosition(standUpPos.getX() + 0.5F, standUpPos.getY() + 0.1F, standUpPos.getZ() + 0.5F);
      }

      this.sleeping = false;
      if (!this.world.isRemote && updateWorld) {
         this.world.updateSleepingPlayers();
      }

      // The timer becomes 100 unless waking immediately, which sets 0.
      this.sleepTimer = immediately ? 0 : 100;
      if (resetSeat) {
         this.setSeat(this.bedPos, false);
      }

   }

   private boolean isBedOccupied() {
      return this.world.getBlockState(this.bedPos).getBlock() == Blocks2.BED;
   }

   /**
    * A bed gives its stand-up spot. Otherwise the result is null, unless forceCheck is set and
    * both pos and the block above are replaceable by fluid, which returns pos itself.
    */
   public static BlockPos findValidBedPosition(World world, BlockPos pos, boolean forceCheck) {
      Block block = world.getBlockState(pos).getBlock();
      if (block == Blocks2.BED) {
         return BlockBed.findStandUpPosition(world, pos, 0);
      } else if (!forceCheck) {
         return null;
      } else {
         boolean groundFree = block.isReplaceableByFluid();
         boolean aboveFree = world.getBlockState(pos.up()).getBlock().isReplaceableByFluid();
         return groundFree && aboveFree ? pos : null;
      }
   }

   public float getBedOrientationAngle() {
      if (this.bedPos != null) {
         Direction2 facing = (Direction2)this.world.getBlockState(this.bedPos).getValue(Mirrorable.FACING);
         switch(facingSwitchTable()[facing.ordinal()]) {
         case 3:
            return 270.0F;
         case 4:
            return 90.0F;
         case 5:
            return 0.0F;
         case 6:
            return 180.0F;
         }
      }

      // Also returned when bedPos is null or the facing matches no case.
      return 0.0F;
   }

   @Override
   public boolean isSleeping() {
      return this.sleeping;
   }
}
