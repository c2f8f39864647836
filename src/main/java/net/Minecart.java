package net;

public class Minecart extends AbstractMinecart {
    public Minecart(World world) {
        super(world);
    }

    public Minecart(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public boolean canBeUsedBy(LivingEntity2 player) {
        if (ExecutionFlags.isAltMode()) {
            return this.world.isRemote;
        }
        if (this.rider != null && this.rider instanceof LivingEntity2 && this.rider != player) {
            return true;
        } else if (this.rider != null && this.rider != player) {
            return false;
        } else {
            if (!this.world.isRemote) {
                player.onCollide(this);
            }
            return true;
        }

    }

    @Override
    public void onActivatorRail(int x, int y, int z, boolean powered) {
        boolean alt = ExecutionFlags.isAltMode();
        if (powered) {
            if (!alt && this.rider != null) {
                rider.onCollide((Entity2) null);
            }
            if (alt || this.getRollingAmplitude() == 0) {
                if (!alt) {
                    this.setRollingDirection(-this.getRollingDirection());
                    this.setRollingAmplitude(10);
                    this.setDamage(50.0F);
                }
                this.markDamaged();
            }
        }
    }

    @Override
    public ExecutionFlags getMinecartType() {
        return ExecutionFlags.RIDEABLE;
    }
}
