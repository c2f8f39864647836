// Stand-in for the host game engine's minecart entity base (not rebuilt here).
package net;

public abstract class AbstractMinecart extends Entity2 {
    private int rollingDirection;
    private int rollingAmplitude;
    private float damage;

    public AbstractMinecart(World world) {
        super(world);
    }

    public AbstractMinecart(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    public void dropItem(ItemStack arg0, float arg1) {
    }

    public float getDamage() {
        return this.damage;
    }

    public int getDisplayOffset() {
        return 0;
    }

    public BlockState getDisplayState() {
        return null;
    }

    public void getMetadata() {
    }


    public int getRollingAmplitude() {
        return this.rollingAmplitude;
    }

    public int getRollingDirection() {
        return this.rollingDirection;
    }

    public Bounds getTrackPos(double arg0, double arg1, double arg2) {
        return null;
    }

    public Bounds getTrackPosOffset(double arg0, double arg1, double arg2, double arg3) {
        return null;
    }

    public boolean isSilent() {
        return false;
    }

    public void setCustomNameTag(String value) {
        this.setCustomName(value);
    }

    public void applyDrag(DamageSource original) {
    }

    protected void applyRailDeceleration() {
    }

    public boolean canBeUsedBy(LivingEntity2 player) {
        return false;
    }

    public boolean canExplodeBlock(Explosion explosion, World world, BlockPos blockpos, BlockState iblockstate, float f) {
        return false;
    }

    public Container createContainer(PlayerInventory inventory, LivingEntity2 player) {
        return null;
    }

    public Container findPath(PlayerInventory inventory, LivingEntity2 player) {
        return this.createContainer(inventory, player);
    }

    public float getBlockResistance(Explosion explosion, World world, BlockPos blockpos, BlockState iblockstate) {
        return 0.0F;
    }

    public String getCommandName() {
        return null;
    }

    public int getDefaultDisplayOffset() {
        return 0;
    }

    public BlockState getDefaultDisplayTile() {
        return null;
    }

    public ExecutionFlags getMinecartType() {
        return null;
    }

    public void handleFallDamage(float f, float f1) {
    }

    public void handleStatusUpdate(byte status) {
    }

    public void onActivatorRail(int x, int y, int z, boolean powered) {
    }

    public void setCooldown(int cooldown) {
    }

    public void updateFallState() {
        this.setDead();
    }

    public static AbstractMinecart createMinecart(World arg0, double arg1, double arg2, double arg3, ExecutionFlags arg4) {
        return null;
    }
    public double sizeX;
    public double sizeZ;


    public DataStore getDataWatcher() {
        return this.dataWatcher;
    }

    public boolean isPowered() {
        return false;
    }

    public void markDamaged() {
    }

    public void setDamage(float value) {
        this.damage = value;
    }

    public void setRollingAmplitude(int value) {
        this.rollingAmplitude = value;
    }

    public void setRollingDirection(int value) {
        this.rollingDirection = value;
    }
}
