/*
 * Tile entity that, when SharedState holds a key, calls periodicTick on its block on the server
 * side only, once every 20 world ticks (times 0, 20, 40 and so on). Blocks that are not
 * PeriodicTickable are skipped.
 */
package net;

public class ScheduledTicker extends AbstractTileEntity implements Tickable2 {
    @Override
    public void tick() {
        String key = SharedState.getSharedKey();
        if (key != null) {
            if (world == null || world.isClientSide || world.getTime() % 20L != 0L) {
                return;
            }
            blockState = getBlockState();
            if (!(blockState instanceof PeriodicTickable)) {
                return;
            }
        } else if (!world.isClientSide) {
            return;
        }

        ((PeriodicTickable) blockState).periodicTick(world, pos);
    }
}
