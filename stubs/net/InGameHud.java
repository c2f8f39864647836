// Stand-in for the host game engine's in-game overlay (not rebuilt here): it owns the chat panel, the player list and
// the debug overlay, counts the ticks and draws them over the world (the player list while its key is held).
package net;

public class InGameHud extends Draw {
    private final Minecraft2 mc;
    private final ChatPanel chat;
    private final PlayerTabOverlay tabOverlay;
    private final DebugOverlay debugOverlay;
    private int updateCounter;

    public InGameHud(Minecraft2 mc) {
        this.mc = mc;
        this.chat = new ChatPanel(mc);
        this.tabOverlay = new PlayerTabOverlay(mc, this);
        this.debugOverlay = new DebugOverlay(mc);
    }

    public ChatPanel getChat() {
        return this.chat;
    }

    public PlayerTabOverlay getTabList() {
        return this.tabOverlay;
    }

    public int getUpdateCounter() {
        return this.updateCounter;
    }

    public void tick() {
        this.updateCounter++;
    }

    public void render(float partialTicks) {
        if (this.mc.gameSettings.showDebugInfo) {
            this.debugOverlay.render(new ScaledSize(this.mc));
        }
        this.chat.drawChat(this.updateCounter);
        // where the sidebar objective (display slot 1) is drawn, the client's modules move it down or hide it
        if (this.mc.world != null && this.mc.world.getScoreboard().getSlot(1) != null) {
            EventBus.INSTANCE.post(new ScrollEvent());
        }
        // the player list while its key is held, in multiplayer or with more than one player; which display slot holds the
        // list's objective the code doesn't say, so it is drawn without one
        final boolean showList = this.mc.world != null && this.mc.gameSettings.keyPlayerList.isEnabled()
                && (!this.mc.isIntegratedServerRunning() || this.mc.getConnection().getPlayerEntries().size() > 1);
        this.tabOverlay.setVisible(showList);
        if (showList) {
            this.tabOverlay.renderPlayerList(new ScaledSize(this.mc).getScaledWidth(), this.mc.world.getScoreboard(), null);
        }
    }
}
