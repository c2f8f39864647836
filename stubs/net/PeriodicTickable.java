package net;

// Stand-in for the host game engine's block that is ticked on a schedule (not rebuilt here).
public interface PeriodicTickable {
    void periodicTick(World world, BlockPos pos);
}
