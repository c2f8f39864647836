package net;

public class CommandBlock extends AbstractMinecart {

    private final NetSession commandLogic = new EntityStatePacket(this);
    private int lastPower = 0;

    public CommandBlock(World world) {
        super(world);
    }

    public CommandBlock(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void initDataWatchers() {
        super.initDataWatchers();
        this.getDataWatcher().set(23, "");
        this.getDataWatcher().set(24, "");
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
        super.readEntityFromNBT(tag);
        commandLogic.readFrom(tag);
        this.getDataWatcher().update(23, this.getCommandLogic().getName());
        this.getDataWatcher().update(24, TermJsonAdapter.toJson(this.getCommandLogic().getTag()));
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
        super.writeEntityToNBT(tag);
        commandLogic.writeTo(tag);
    }

    @Override
    public ExecutionFlags getMinecartType() {
        return ExecutionFlags.COMMAND_BLOCK;
    }

    @Override
    public BlockState getDefaultDisplayTile() {
        return Blocks2.COMMAND_BLOCK.getDefaultState();
    }

    public NetSession getCommandLogic() {
        return commandLogic;
    }

    @Override
    public void onActivatorRail(int x, int y, int z, boolean powered) {
        // runs at most once every 4 ticks while powered
        if (ProfileStore.getFlag() == 0 && powered && this.ticksExisted - this.lastPower >= 4) {
            this.getCommandLogic().sync(this.world);
            this.lastPower = this.ticksExisted;
        }
    }

    @Override
    public boolean canBeUsedBy(LivingEntity2 player) {
        this.commandLogic.handle(player);
        return false;
    }

    @Override
    public void onDataChanged(int id) {
        int flag = ProfileStore.getFlag();
        super.onDataChanged(id);

        if (flag == 0 && id == 24) {
            try {
                this.commandLogic.setTag(TermJsonAdapter.fromJson(this.getDataWatcher().getString(24)));
            } catch (Throwable ignored) {
                // malformed data is ignored
            }
            return;
        }

        if (flag != 0 ? id == 24 : id == 23) {
            commandLogic.setName(this.getDataWatcher().getString(23));
        }
    }

}
