// Stand-in for the host game engine's client player controller (not rebuilt here): it hands window clicks to the open
// container's own step and, with enchanting, creative slots and the held item, on to the server through the connection;
// it holds the game mode that the join-game packet gives.
package net;

public class PlayerState {
    private final Minecraft2 game;
    private final ConnectionInfo connection;
    private short actionNumber;
    private int currentItem;
    private GameMode gameType = GameMode.SURVIVAL;

    public PlayerState(final Minecraft2 game, final ConnectionInfo connection) {
        this.game = game;
        this.connection = connection;
    }

    // a click on a window's slot: the open container's own step, then the click to the server under the next action number
    public void clickWindow(int windowId, int slot, int button, int mode, ClientPlayer player) {
        final ItemStack clicked = player.activeController.slotClick(slot, button, mode, player);
        this.connection.sendPacket(new ClickWindowPacket(windowId, slot, button, mode, clicked, ++this.actionNumber));
    }

    public void enchantItem(int windowId, int button) {
        this.connection.sendPacket(new BytePairPacket(windowId, button));
    }

    public void setGameType(final GameMode gameType) {
        this.gameType = gameType;
    }

    public boolean isSpectator() {
        return this.gameType == GameMode.SPECTATOR;
    }

    // the client player goes to the given place; its next movement packet carries it
    public void moveTo(double x, double y, double z) {
        this.game.player.setPosition(x, y, z);
    }

    public void sendSlot(ItemStack stack, int slot) {
        this.connection.sendPacket(new SetSlotPacket(slot, stack));
    }

    // the hotbar slot the player holds, sent when it changed
    public void syncCurrentItem() {
        final int item = this.game.player.inventory.currentItem;
        if (item != this.currentItem) {
            this.currentItem = item;
            this.connection.sendPacket(new ShortPacket(item));
        }
    }

    public boolean isCreative() {
        return this.gameType.isCreative();
    }
}
