package net;

/**
 * Guides a tamed ocelot that is not sitting toward a chest that no player is using, a seat, or a
 * bed block that is not the head part, each with air above it. While moving, it keeps the ocelot
 * standing, and it sits the ocelot once the base task reports arrival. Stopping clears the sit
 * control's active flag, and resetting stands the ocelot up.
 */
public class MovementGoal extends TaskBase {
   private final Ocelot entity;

    public MovementGoal(Ocelot entity, double speed) {
        super(entity, speed, 8);
        this.entity = entity;
    }

    @Override
    public boolean shouldExecute() {
        // Both checks gate the base check, so an untamed or sitting ocelot never reaches it and
        // the method returns false.
        if (this.entity.isTamed()) {
            if (!this.entity.isSitting()) {
                return super.shouldExecute();
            }
        }

        return false;
    }

    @Override
    public boolean continueExecuting() {
        return super.continueExecuting();
    }

    @Override
    public void stop() {
        super.stop();
        this.entity.getSitControl().setActive(false);
    }

    @Override
    public void reset() {
        super.reset();
        this.entity.setSitting(false);
    }

    @Override
   public void updateTask() {
        super.updateTask();
        // Each tick clears the sit control flag after the base update, then sits only at the
        // destination and stands while still travelling.
        this.entity.getSitControl().setActive(false);
        if (!this.isAtDestination()) {
            this.entity.setSitting(false);
        } else if (!this.entity.isSitting()) {
            this.entity.setSitting(true);
        }
    }

    @Override
    protected boolean isValidTarget(World world, BlockPos pos) {
        // A blocked space above rejects any block, and a chest counts only when its tile entity is
        // a ChestBlockEntity with playersUsing below 1.
        if (!world.isAirBlock(pos.up())) {
            return false;
        } else {
            BlockState state = world.getBlockState(pos);
            WorldBlock block = state.getBlock();
            if (block == Blocks.chest) {
                AbstractTileEntity tileEntity = world.getTileEntity(pos);
                if (tileEntity instanceof ChestBlockEntity && ((ChestBlockEntity)tileEntity).playersUsing < 1) {
                    return true;
                }
            } else if (block == Blocks.SEAT) {
                return true;
            } else if (block == Blocks.BED && state.getValue(BedBlock.PART) != BedPart.HEAD) {
                return true;
            }

            return false;
        }
    }
}
