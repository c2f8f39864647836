// Stand-in for the host game engine's screen of a container's slots (not rebuilt here): it centres the container's
// panel and draws its background and foreground layers.
package net;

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
        this.drawForeground(mouseX, mouseY);
        GL11.glPopMatrix();
    }
}
