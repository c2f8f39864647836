package net;

// Stand-in for the host game engine's beacon block (not rebuilt here).
public class BeaconBlock extends WorldBlock {
    protected BeaconBlock(Material3 material) {
        super(material);
    }

    public static void updateColor(World world, BlockPos pos) {
        new SchedulerTask(world, pos).run();
    }
}
