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
        if (this.riddenByEntity != null && this.riddenByEntity instanceof LivingEntity2 && this.riddenByEntity != player) {
            return true;
        } else if (this.riddenByEntity != null && this.riddenByEntity != player) {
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
            if (!alt && this.riddenByEntity != null) {
                riddenByEntity.onCollide((Entity2) null);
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
