// Stand-in for the host game engine's screen button (not rebuilt here).
package net;

import org.lwjgl.opengl.GL11;

public class Button extends Draw {
    protected static final ResourceKey2 buttonTexture = new ResourceKey2("textures/gui/widgets.png");

    public int id;
    public int x;
    public int y;
    protected int width;
    protected int height;
    public String message;
    public boolean enabled = true;
    public boolean visible = true;
    protected boolean hovered;

    public Button(int id, int x, int y, String message) {
        this(id, x, y, 200, 20, message);
    }

    public Button(int id, int x, int y, int width, int height, String message) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    protected int getHoverState(boolean mouseOver) {
        if (!this.enabled) {
            return 0;
        }
        return mouseOver ? 2 : 1;
    }

    public void drawButton(Minecraft2 mc, int mouseX, int mouseY) {
        if (this.visible) {
            mc.getTextureManager().load(buttonTexture);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.hovered = GuiScreen.isHovered(this.x, this.y, mouseX, mouseY, this.width, this.height);
            final int v = 46 + this.getHoverState(this.hovered) * 20;
            this.drawTexturedRect(this.x, this.y, 0, v, this.width / 2, this.height);
            this.drawTexturedRect(this.x + this.width / 2, this.y, 200 - this.width / 2, v, this.width / 2, this.height);
            this.drawExtra(mc, mouseX, mouseY);
            final FontRenderer font = mc.fontRenderer;
            font.drawStringWithShadow(this.message, (float) (this.x + (this.width - font.getStringWidth(this.message)) / 2),
                    (float) (this.y + (this.height - 8) / 2), this.enabled ? 14737632 : 10526880);
        }
    }

    public void drawExtra(Minecraft2 mc, int mouseX, int mouseY) {
    }

    public boolean handleClick(Minecraft2 mc, int mouseX, int mouseY) {
        return this.enabled && this.visible && GuiScreen.isHovered(this.x, this.y, mouseX, mouseY, this.width, this.height);
    }

    public void onReleased(int mouseX, int mouseY) {
    }

    public void onClick(int mouseX, int mouseY) {
    }

    public void playPressSound(SoundEngine soundEngine) {
        soundEngine.queueEvent(ScaledSprite.ofScaled(new ResourceKey2("gui.button.press"), 1.0F));
    }

    public void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
        final float scale = 1.0F / 256.0F;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * scale, (v + height) * scale);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2f((u + width) * scale, (v + height) * scale);
        GL11.glVertex2d(x + width, y + height);
        GL11.glTexCoord2f((u + width) * scale, v * scale);
        GL11.glVertex2d(x + width, y);
        GL11.glTexCoord2f(u * scale, v * scale);
        GL11.glVertex2d(x, y);
        GL11.glEnd();
    }
}
