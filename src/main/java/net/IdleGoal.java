/*
 * Keeps a slime moving while it is in liquid. The goal applies in water, and also in lava when
 * RandomPicker.getTable() returns null. Each update sets the move controller strength to 1.2. On
 * the null-table path, it also triggers the jump controller on about 80% of updates.
 */
package net;

class IdleGoal extends Goal {

    private Slime entity;

    /**
     * The navigator must be a PathFollower, because it is cast in order to enable swimming; any
     * other type throws ClassCastException here.
     */
    public IdleGoal(Slime entity) {
        this.entity = entity;
        this.setMutexBits(5);
        ((PathFollower)entity.getNavigator()).setCanSwim(true);
    }

    @Override
    public boolean shouldExecute() {
        int[] table = RandomPicker.getTable();
        boolean result;
        
        try {
            result = this.entity.isInWater();
            // With a table present, only water counts.
            if (table != null) {
                return result;
            }
        } catch (WrappedReportException e) {
            throw rethrow(e);
        }
        
        if (!result) {
            try {
                result = this.entity.isInLava();
                if (table != null) {
                    return result;
                }
            } catch (WrappedReportException e) {
                throw rethrow(e);
            }
            
            // On the null-table path, neither water nor lava means the goal does not run.
            if (!result) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void updateTask() {
        int[] table = RandomPicker.getTable();
        Slime slime;

        try {
            slime = this.entity;
            // With a table present, the jump is skipped and only the strength is set.
            if (table != null) {
                ((MotionController) slime.getMoveController()).setStrength(1.2D);
                return;
            }
        } catch (WrappedReportException e) {
            throw rethrow(e);
        }

        // nextFloat is uniform in [0, 1), so this condition is true about 80% of the time.
        if (slime.getRandom().nextFloat() < 0.8F) {
            try {
                this.entity.getJumpController().markDirty();
            } catch (WrappedReportException e) {
                throw rethrow(e);
            }
        }

        slime = this.entity;
        ((MotionController) slime.getMoveController()).setStrength(1.2D);
    }

    /**
     * Returns the exception unchanged, so throw rethrow(e) rethrows the original exception.
     */
    private static WrappedReportException rethrow(WrappedReportException e) {
        return e;
    }
}
