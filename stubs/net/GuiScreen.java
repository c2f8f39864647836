// Stand-in for the host game engine's screen base class (not rebuilt here): holds the screen's buttons and hands
// mouse and keyboard input on to the screen's handlers.
package net;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiScreen extends Draw {
    protected static final String[] splashes = { "oooooo", "Oooooo", "oOoooo", "ooOooo", "oooOoo", "ooooOo", "oooooO" };
    private static boolean bypassed;
    private static boolean active = true;

    protected Minecraft2 mc;
    protected Minecraft2 client;
    protected Minecraft2 game;
    protected Minecraft2 minecraft;
    protected FontRenderer fontRenderer;
    public int width;
    public boolean allowUserInput;
    public int height;
    protected ScreenRenderer2 itemRenderer;
    protected List<Button> buttonList = new ArrayList<Button>();
    protected List<Button> buttons = buttonList;
    private Button selectedButton;

    public static boolean isBypassed() {
        return bypassed;
    }

    public static boolean isActive() {
        return active;
    }

    public static boolean isHovered(int x, int y, int mouseX, int mouseY, int width, int height) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public static boolean isMouseInside(int x, int y, int mouseX, int mouseY, int width, int height) {
        return isHovered(x, y, mouseX, mouseY, width, height);
    }

    public static boolean isMouseOver(int x, int y, int mouseX, int mouseY, int width, int height) {
        return isHovered(x, y, mouseX, mouseY, width, height);
    }

    public static boolean isPointInside(int x, int y, int mouseX, int mouseY, int width, int height) {
        return isHovered(x, y, mouseX, mouseY, width, height);
    }

    public boolean isPointInRegion(int x, int y, int mouseX, int mouseY, int width, int height) {
        return isHovered(x, y, mouseX, mouseY, width, height);
    }

    public static boolean isShiftKeyDown() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }

    public static String getClipboardString() {
        try {
            return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        } catch (Exception e) {
            return "";
        }
    }

    private static void setColor(int color) {
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
    }

    public void drawGradientRect(double left, double top, double right, double bottom, int startColor, int endColor) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        setColor(startColor);
        GL11.glVertex3d(right, top, this.zLevel);
        GL11.glVertex3d(left, top, this.zLevel);
        setColor(endColor);
        GL11.glVertex3d(left, bottom, this.zLevel);
        GL11.glVertex3d(right, bottom, this.zLevel);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public void drawString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.drawStringWithShadow(text, (float) x, (float) y, color);
    }

    public void drawCenteredString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.drawStringWithShadow(text, (float) (x - fontRenderer.getStringWidth(text) / 2), (float) y, color);
    }

    public void setWorldAndResolution(Minecraft2 mc, int width, int height) {
        this.mc = mc;
        this.client = mc;
        this.game = mc;
        this.minecraft = mc;
        this.fontRenderer = mc.fontRenderer;
        this.itemRenderer = mc.getItemRenderer();
        this.width = width;
        this.height = height;
        this.buttonList.clear();
        this.initGui();
    }

    public void initGui() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (final Button button : this.buttonList) {
            button.drawButton(this.mc, mouseX, mouseY);
        }
    }

    public void updateScreen() {
    }

    public void onGuiClosed() {
    }

    public void mouseClickMove(int mouseX, int mouseY, int mouseButton, long timeSinceClick) {
    }

    public void handleFocus(boolean focused, int index) {
    }

    public void setScrollAmount(int amount) {
    }

    public void drawItemStack(ItemStack stack, int x, int y) {
    }

    public void drawTooltip(String text, int x, int y) {
        this.drawHoveringText(Arrays.asList(text), x, y);
    }

    public void drawHoveringText(List text, int x, int y) {
        for (final Object line : text) {
            this.fontRenderer.drawStringWithShadow((String) line, (float) x, (float) y, -1);
            y += this.fontRenderer.fontHeight;
        }
    }

    public boolean doesPauseGame() {
        return true;
    }

    public boolean pausesGame() {
        return this.doesPauseGame();
    }

    public void confirmClicked(boolean result, int id) {
    }

    public void drawBackground() {
    }

    public void drawDefaultBackground() {
        this.drawBackground();
    }

    public void drawWorldBackground(int tint) {
        this.drawBackground();
    }

    public void handleInput() throws IOException {
        while (Mouse.next()) {
            this.handleMouseInput();
        }
        while (Keyboard.next()) {
            this.handleKeyboardInput();
        }
    }

    public void handleMouseInput() throws IOException {
        final int x = Mouse.getEventX() * this.width / this.mc.displayWidth;
        final int y = this.height - Mouse.getEventY() * this.height / this.mc.displayHeight - 1;
        final int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            this.mouseClicked(x, y, button);
        } else if (button != -1) {
            this.mouseReleased(x, y, button);
        }
    }

    public void handleKeyboardInput() throws IOException {
        if (Keyboard.getEventKeyState()) {
            this.keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.mc.displayGuiScreen(null);
        }
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            for (final Button button : new ArrayList<Button>(this.buttonList)) {
                if (button.handleClick(this.mc, mouseX, mouseY)) {
                    this.selectedButton = button;
                    this.actionPerformed(button);
                }
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) throws IOException {
        if (this.selectedButton != null && state == 0) {
            this.selectedButton.onReleased(mouseX, mouseY);
            this.selectedButton = null;
        }
    }

    protected void actionPerformed(Button button) throws IOException {
    }
}
