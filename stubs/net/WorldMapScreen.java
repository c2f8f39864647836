// Stand-in for the host game engine's achievements screen (not rebuilt here): it asks the server for the player's
// statistics, waits for them (the play handler ticks it when they come) and then lists each achievement and whether
// the player's statistics hold it, with its text.
package net;

import java.io.IOException;

public class WorldMapScreen extends GuiScreen implements Tickable2 {
    private final GuiScreen parent;
    private final PropertyTable statistics;
    private boolean loading = true;

    public WorldMapScreen(GuiScreen parent, PropertyTable statistics) {
        this.parent = parent;
        this.statistics = statistics;
    }

    @Override
    public void initGui() {
        this.mc.getConnection().sendPacket(new OwnerPacket(PacketType.REQUEST_STATS));
        this.buttonList.clear();
        this.buttonList.add(new Button(1, this.width / 2 + 24, this.height / 2 + 74, 80, 20, "Done"));
    }

    @Override
    public void tick() {
        this.loading = false;
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button.id == 1) {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        if (this.loading) {
            this.drawCenteredString(this.fontRenderer, "Waiting for the statistics", this.width / 2, this.height / 2, 16777215);
            return;
        }
        int y = 20;
        for (final GridNode achievement : PlayerStat.nodes) {
            this.drawString(this.fontRenderer, achievement.buildComponent().getPath() + ": " + achievement.getText(), this.width / 2 - 100, y, this.statistics.isAttached(achievement) ? 16777215 : 8421504);
            y += this.fontRenderer.fontHeight + 2;
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean doesPauseGame() {
        return !this.loading;
    }
}
