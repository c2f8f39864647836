/*
 * Server world whose tick adjusts time and weather after the normal update. tickWorld runs the
 * parent tick first. Then, while Log.isDaylightCycle() is false, tickCycle moves the clock out of
 * excluded day ranges. A set Log.daylightCycle flag is consumed once to spawn mobs around a
 * player. syncWorldTime clears the weather before the parent sync whenever Log.isWeatherEnabled()
 * is false.
 */
package net;

public class GameTicker extends ServerWorld
{
    private Server game;
    
    public GameTicker(final Server server, final Workspace workspace, final LevelData levelData, final int dimension, final Profiler profiler) {
        super(server, workspace, levelData, dimension, profiler);
        this.game = server;
    }
    
    @Override
    public void tickWorld() {
        super.tickWorld();
        try {
            if (!Log.isDaylightCycle()) {
                this.tickCycle();
            }
        }
        catch (InvalidIdentifierException ex) {
            throw passThrough(ex);
        }
        try {
            if (Log.daylightCycle) {
                // Clearing the flag before spawning makes each raised flag trigger exactly one
                // spawn.
                Log.daylightCycle = false;
                MobSpawnHelper.spawnAroundPlayer(Log.getSettings(), this);
            }
        }
        catch (InvalidIdentifierException ex2) {
            throw passThrough(ex2);
        }
    }
    
    @Override
    protected void syncWorldTime() {
        try {
            if (!Log.isWeatherEnabled()) {
                this.isNotFrozen();
            }
        }
        catch (InvalidIdentifierException ex) {
            throw passThrough(ex);
        }
        super.syncWorldTime();
    }
    
    private void isNotFrozen() {
        try {
            if (this.worldInfo.isThundering() || this.worldInfo.isRaining()) {
                this.worldInfo.setClearWeatherTime(0);
                this.worldInfo.setThundering(false);
                this.setThunderStrength(0.0f);
                this.worldInfo.setRainDuration(0);
                this.worldInfo.setRaining(false);
                this.setRainStrength(0.0f);
                // The stored weather and strengths are zeroed first, then three game-state packets
                // push the change to connected clients.
                this.game.getNetworkHandler().send(new GameStatePacket(2, 0.0f));
                this.game.getNetworkHandler().send(new GameStatePacket(7, 0.0f));
                this.game.getNetworkHandler().send(new GameStatePacket(8, 0.0f));
            }
        }
        catch (InvalidIdentifierException ex) {
            throw passThrough(ex);
        }
    }
    
    private void tickCycle() {
        try {
            // Only game type id 1 is adjusted; every other game type keeps its normal time.
            if (this.worldInfo.getGameType().getId() != 1) {
                return;
            }
            final long time = this.getWorldTime();
            // position within the 24000-tick day
            final long dayTime = time % 24000L;
            // Every check reads the dayTime taken before any change, so with both options on the
            // night rule's later write wins. For example, time 48500 gives dayTime 500, which is
            // set to 49001 and then to 62001.
            if (Log.isCycleEnabled()) {
                if (dayTime <= 1000L) {
                    this.setWorldTime(time - dayTime + 1001L);
                }
                if (dayTime >= 11000L) {
                    this.setWorldTime(time - dayTime + 24001L);
                }
            }
            if (Log.isNightCycleEnabled()) {
                if (dayTime <= 14000L) {
                    this.setWorldTime(time - dayTime + 14001L);
                }
                if (dayTime >= 22000L) {
                    // Late night skips to 14001 of the next day. Time 47000 has dayTime 23000,
                    // giving 24000+24000+14001=62001.
                    this.setWorldTime(time - dayTime + 24000L + 14001L);
                }
            }
        }
        catch (InvalidIdentifierException ex) {
            throw passThrough(ex);
        }
    }
    
    private static InvalidIdentifierException passThrough(final InvalidIdentifierException ex) {
        return ex;
    }
}
