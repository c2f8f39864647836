// Stand-in for the host game engine's command block sender entity (not rebuilt here): the sign itself as the sender
// of the selectors and scores its lines name when the sign is read; it answers from the sign's place and world.
package net;

public class DummyEntity implements PlayerConnection2 {
    // a plain stand-in for the sender's name, which the engine holds
    public static final String NAME = "Sign";

    private CommandBlockSign commandBlockSign;

    public DummyEntity(CommandBlockSign commandBlockSign) {
        this.commandBlockSign = commandBlockSign;
    }

    @Override
    public String getUsername() {
        return NAME;
    }

    @Override
    public Element getHandler() {
        return new ResourceName(this.getUsername());
    }

    @Override
    public void setHandler(Element handler) {
    }

    @Override
    public boolean sendMessage(int level, String command) {
        return true;
    }

    @Override
    public BlockPos getPlayerList() {
        return this.commandBlockSign.getPos();
    }

    @Override
    public Bounds getPositionVector() {
        final BlockPos pos = this.commandBlockSign.getPos();
        return new Bounds(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
    }

    @Override
    public World getRandomSource() {
        return this.commandBlockSign.getWorld();
    }

    @Override
    public Entity2 getCommandEntity() {
        return null;
    }

    @Override
    public boolean isFeedbackEnabled() {
        return false;
    }

    @Override
    public void sendPacket(CommandResultType type, int value) {
    }
}
