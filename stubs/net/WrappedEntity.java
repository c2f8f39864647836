// Stand-in for the host game engine's teleport target wrapper (not rebuilt here).
package net;

public class WrappedEntity {

    private TeleportCommand teleportCommand;
    private Entity2 entity2;
    private PlayerConnection2 playerConnection2;
    private BlockPos blockPos;
    private double speed;
    private double speed5;
    private double speed6;

    public WrappedEntity(TeleportCommand teleportCommand, Entity2 entity2, PlayerConnection2 playerConnection2, BlockPos blockPos, double speed, double speed5, double speed6) {
        this.teleportCommand = teleportCommand;
        this.entity2 = entity2;
        this.playerConnection2 = playerConnection2;
        this.blockPos = blockPos;
        this.speed = speed;
        this.speed5 = speed5;
        this.speed6 = speed6;
    }
}
