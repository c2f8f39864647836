// Stand-in for the host game engine's teleport target wrapper (not rebuilt here): the entity as the sender of the
// command that the execute command runs for it, at the given place; its rights and feedback are the first sender's.
package net;

public class WrappedEntity implements PlayerConnection2 {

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

    @Override
    public String getUsername() {
        return this.entity2.getName();
    }

    @Override
    public Element getHandler() {
        return this.entity2.getDisplayName();
    }

    @Override
    public void setHandler(Element handler) {
        this.playerConnection2.setHandler(handler);
    }

    @Override
    public boolean sendMessage(int level, String command) {
        return this.playerConnection2.sendMessage(level, command);
    }

    @Override
    public BlockPos getPlayerList() {
        return this.blockPos;
    }

    @Override
    public Bounds getPositionVector() {
        return new Bounds(this.speed, this.speed5, this.speed6);
    }

    @Override
    public World getRandomSource() {
        return this.entity2.world;
    }

    @Override
    public Entity2 getCommandEntity() {
        return this.entity2;
    }

    @Override
    public boolean isFeedbackEnabled() {
        return this.playerConnection2.isFeedbackEnabled();
    }

    @Override
    public void sendPacket(CommandResultType type, int value) {
        this.entity2.getDataHolder().update(this, type, value);
    }
}
