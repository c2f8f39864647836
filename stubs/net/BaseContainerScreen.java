// Stand-in for the host game engine's screen of a container's slots (not rebuilt here): it makes the container the
// player's open one, centres its panel, draws its background, slots and foreground layers, hands slot clicks (a shift
// click while shift is held) to the player controller and closes on escape or the inventory key.
package net;

import java.io.IOException;

import org.lwjgl.opengl.GL11;

public class BaseContainerScreen extends GuiScreen {
    protected static final ResourceKey2 INVENTORY_BACKGROUND = new ResourceKey2("textures/gui/container/inventory.png");
    protected Container inventorySlots;
    protected int xSize = 176;
    protected int ySize = 166;
    protected int guiLeft;
    protected int guiTop;
    protected boolean drawTitle = true;

    public BaseContainerScreen(Container container) {
        this.inventorySlots = container;
    }

    @Override
    public void initGui() {
        super.initGui();
        this.mc.player.activeController = this.inventorySlots;
        this.guiLeft = (this.width - this.xSize) / 2;
        this.guiTop = (this.height - this.ySize) / 2;
    }

    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
    }

    protected void drawForeground(int mouseX, int mouseY) {
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawBackground(partialTicks, mouseX, mouseY);
        super.drawScreen(mouseX, mouseY, partialTicks);
        GL11.glPushMatrix();
        GL11.glTranslatef((float) this.guiLeft, (float) this.guiTop, 0.0F);
        for (final Object slot : this.inventorySlots.inventorySlots) {
            if (((Slot) slot).getStack() != null) {
                this.itemRenderer.renderSafely(((Slot) slot).getStack(), ((Slot) slot).xPosition, ((Slot) slot).yPosition);
            }
        }
        this.drawForeground(mouseX, mouseY);
        GL11.glPopMatrix();
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        for (final Object slot : this.inventorySlots.inventorySlots) {
            if (isHovered(this.guiLeft + ((Slot) slot).xPosition, this.guiTop + ((Slot) slot).yPosition, mouseX, mouseY, 16, 16)) {
                this.mc.playerController.clickWindow(this.inventorySlots.windowId, ((Slot) slot).slotNumber, mouseButton, isShiftKeyDown() ? 1 : 0, this.mc.player);
            }
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1 || keyCode == this.mc.gameSettings.keyInventory.getId()) {
            this.mc.player.closeScreen();
        }
    }

    @Override
    public void updateScreen() {
        if (!this.mc.player.isEntityAlive()) {
            this.mc.player.closeScreen();
        }
    }

    @Override
    public void onGuiClosed() {
        if (this.mc.player != null) {
            this.inventorySlots.onContainerClosed(this.mc.player);
        }
    }

    @Override
    public boolean doesPauseGame() {
        return false;
    }
}
