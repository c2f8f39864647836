// Stand-in for the host game engine's hanging entity base (not rebuilt here).
package net;

public abstract class EntityBase extends Entity2 {

    public EntityBase(World world) {
        super(world);
    }

    public EntityBase(World world, BlockPos hangingPosition) {
        super(world);
        this.hangingPosition = hangingPosition;
    }

    public BlockPos hangingPosition;
    public double renderDistanceWeight;
    public Direction2 facing;

    public void entityDropItem(ItemStack arg0, float arg1) {
    }

    public DataStore getDataWatcher() {
        return this.dataWatcher;
    }

    public BlockPos getHangingPosition() {
        return this.hangingPosition;
    }

    public boolean isInvulnerableTo(DamageSource value) {
        return false;
    }

    public void setFacing(Direction2 value) {
        this.facing = value;
    }

    public int getHeight() {
        return 0;
    }

    public int getObjectTypeId() {
        return 0;
    }

    public int getTypeId() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public boolean isWithinRange(double distance) {
        return false;
    }

    public boolean moveEntity(DamageSource pos, float amount) {
        return false;
    }

    public void onBroken(Entity2 breaker) {
    }

    public void onCollision(Entity2 entity) {
    }

    // the server's move of a hanging entity goes to its own form of it, which keeps it on the block it hangs on
    @Override
    public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
        this.setPositionAndRotation(x, y, z, yaw, pitch, increments, teleport);
    }

    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
    }

    public boolean tryPickup(LivingEntity2 player) {
        return false;
    }

    public boolean onValidSurface() {
        return false;
    }
}
