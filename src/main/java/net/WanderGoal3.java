/*
 * Makes a squid drift by storing a random movement vector on it. The horizontal speed is fixed at
 * 0.2 and the vertical push is small. When ControlFlow.getCache() returns null, a new vector is
 * drawn on every update.
 */
package net;

import java.util.Random;

class WanderGoal3 extends Goal {
    private Squid entity;

    public WanderGoal3(Squid entity) {
        this.entity = entity;
    }

    @Override
    public boolean shouldExecute() {
        return true;
    }

    @Override
    public void updateTask() {
        int[] flags = ControlFlow.getCache();
        // Holds the age first; on the cached path it is reused for the one-in-50 roll.
        int value = this.entity.getAge();
        Random random;

        choose: {
            try {
                if (flags != null) {
                    // Past age 100, the squid is stopped and no new vector is drawn.
                    if (value > 100) {
                        this.entity.setMovementVector(0.0F, 0.0F, 0.0F);
                        if (flags != null) {
                            return;
                        }
                    }

                    random = this.entity.getRandom();
                    if (flags == null) {
                        break choose;
                    }
                    // nextInt(50) is 0 one time in 50, which forces a new heading even while the
                    // squid is swimming.
                    value = random.nextInt(50);
                }

                // A squid in water that already has a vector keeps it; a squid out of water or
                // without a vector always gets a new one.
                if (value != 0 && flags != null && this.entity.inWater && this.entity.hasMovementVector()) {
                    return;
                }
            } catch (WrappedReportException e) {
                throw rethrow(e);
            }

            random = this.entity.getRandom();
        }

        // The heading is uniform over a full circle. For example, angle 0 gives x 0.2 and z 0.
        float angle = random.nextFloat() * 3.1415927F * 2.0F;
        float x = MathHelper.cos(angle) * 0.2F;
        // The vertical component falls in [-0.1, 0.1).
        float y = -0.1F + this.entity.getRandom().nextFloat() * 0.2F;
        float z = MathHelper.sin(angle) * 0.2F;
        this.entity.setMovementVector(x, y, z);
    }

    /**
     * Returns the exception unchanged, so throw rethrow(e) rethrows the original exception.
     */
    private static WrappedReportException rethrow(WrappedReportException e) {
        return e;
    }
}
