package net;

// Stand-in for the host game engine's scheduled block update of a marker block (not rebuilt here).
public class BlockUpdateTask implements Runnable {
    private final SchedulerTask owner;
    private final World world;
    private final BlockPos pos;

    public BlockUpdateTask(SchedulerTask owner, World world, BlockPos pos) {
        this.owner = owner;
        this.world = world;
        this.pos = pos;
    }

    @Override
    public void run() {
    }
}
