package net;

public class MobSpawner extends AbstractMinecart {

    private final SignText spawnerLogic = new MobSpawnerLogic(this);

    public MobSpawner(World world) {
        super(world);
    }

    public MobSpawner(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public ExecutionFlags getMinecartType() {
        return ExecutionFlags.SPAWNER;
    }

    @Override
    public BlockState getDefaultDisplayTile() {
        return Blocks2.MOB_SPAWNER.getDefaultState();
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
        super.readEntityFromNBT(tag);
        this.spawnerLogic.readFromNbt(tag);
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
        super.writeEntityToNBT(tag);
        this.spawnerLogic.writeToNbt(tag);
    }

    @Override
    public void handleStatusUpdate(byte status) {
        this.spawnerLogic.triggerEvent(status);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        this.spawnerLogic.updateSpawner();
    }

    public SignText getSpawnerLogic() {
        return this.spawnerLogic;
    }
}
