/*
 * Serves as a screen base whose drawing, text and widget-list methods mostly forward to a
 * DelegatingScreen built for each instance, while the input and lifecycle hooks are left empty for
 * subclasses to override. Widgets are added, removed and cleared through that delegate, and
 * drawScreen renders them in list order. A static flag shared by all instances gates the widget
 * loop in drawScreen and the skin fallback in loadSkin; with the flag at zero both take their
 * normal path.
 */
package net;

import com.mojang.util.UUIDTypeAdapter;

import java.util.List;

public class GuiScreen2 {

    public static final int BOX_SIZE = 8;
    public static final int ICON_SIZE = 8;
    public static final int BUTTON_HEIGHT = 8;
    public static final int BUTTON_WIDTH = 8;
    public static final int PANEL_WIDTH = 40;
    public static final int ROW_HEIGHT = 8;
    public static final int PADDING = 8;
    public static final int MARGIN = 8;
    public static final int SCREEN_WIDTH = 64;
    public static final int SCREEN_HEIGHT = 64;

    protected Minecraft2 minecraft;
    public int width;
    public int height;
    /**
     * Created during field initialisation with this screen as its argument, so each instance has
     * its own delegate and the widget list it holds.
     */
    private DelegatingScreen components = new DelegatingScreen(this);
    /**
     * Static, so one value is shared by every screen; it stays at the Java default of zero unless
     * setInitFlag is called.
     */
    private static int initFlag;

    static {
        // Trace at class load: initFlag is zero, so checkInitFlag returns 124, the comparison
        // fails and setInitFlag(59) is not reached, leaving the flag at zero.
        if(checkInitFlag() == 0) {
            setInitFlag(59);
        }
    }

    public DelegatingScreen getComponents() {
        return components;
    }

    public void initGui() {
    }

    public void onResize(Minecraft2 mc, int width, int height) {
    }

    public void drawString(String text, int x, int y, int color) {
        components.drawText(text, x, y, color);
    }

    public void drawCenteredString(String text, int x, int y, int color) {
        components.drawCenteredText(text, x, y, color);
    }

    public void drawBox(int x1, int y1, int x2, int y2, int color, int alpha) {
        components.drawBox(x1, y1, x2, y2, color, alpha);
    }

    public static void drawTexturedRect(int x, int y, float u, float v, int width, int height, int texWidth, int texHeight, float a, float b) {
        Draw.drawTexturedRect(x, y, u, v, width, height, texWidth, texHeight, a, b);
    }

    public static void drawTexturedRect(int x, int y, float u, float v, int width, int height, float a, float b) {
        Draw.drawTexturedRect(x, y, u, v, width, height, a, b);
    }

    /**
     * Despite its name, this passes the six values to the delegate's drawTexturedModalRect rather
     * than storing bounds.
     */
    public void setBounds(int i, int j, int k, int l, int m, int n) {
        components.drawTexturedModalRect(i, j, k, l, m, n);
    }

    public void tick() {
        components.updateScreen();
    }

    public void drawBackground() {
        components.drawBackground();
    }

    /**
     * Reports the delegate's doesPauseGame result.
     */
    public boolean hasFocus() {
        return components.doesPauseGame();
    }

    public void selectComponent(int i) {
        components.setScrollAmount(i);
    }

    public void drawScreen(int i, int j, float f) {
        // Reads the static flag once, so the whole loop sees one value.
        int initFlag = getInitFlag();
        int ii = 0;
        // the bounds check is only done while the init flag is clear
        boolean check = initFlag == 0;
        // With the flag at zero, each pass checks ii against the widget count and then renders
        // that widget with the mouse coordinates. For two widgets it renders index 0, then 1, and
        // returns when ii reaches 2; an empty list returns at once.
        while (true) {
            if (check) {
                if (ii < this.components.getItemValues().size()) {
                    check = false;
                    continue;
                }
                if (initFlag == 0) {
                    return;
                }
            } else {
                ((WidgetProxy) this.components.getItemValues().get(ii)).render(i, j);
            }
            ii++;
            check = true;
        }
    }

    public void drawItemStack(ItemStack itemStack, int x, int y) {
        components.drawItemStack(itemStack, x, y);
    }

    public void drawText(String text, int x, int y) {
        components.drawTooltip(text, x, y);
    }

    public void drawTooltip(List thy, int x, int y) {
        components.drawHoveringText(thy, x, y);
    }

    public static void loadSkin(String playerUUID, String entityName) {
        // Looks up a skin location by entity name. Only when none is found and the flag is zero is
        // one taken from SkinModelSelector, using the UUID that Mojang's UUIDTypeAdapter parses
        // from playerUUID.
        int initFlag = getInitFlag();
        ResourceKey2 location = AbstractPlayer.locationFor(entityName);
        if (initFlag == 0 && location == null)
            location = SkinModelSelector.getModel(UUIDTypeAdapter.fromString(playerUUID));
        // Registers the location for the entity name first, then asks the texture manager to load
        // it.
        AbstractPlayer.getOrCreate(location, entityName);
        Minecraft2.getInstance().getTextureManager().load(location);
    }

    public static void loadTexture(String s) {
        ResourceKey2 location = new ResourceKey2(s);
        Minecraft2.getInstance().getTextureManager().load(location);
    }

    public void updateScreen() {
    }

    /**
     * Returns the delegate's width field, not a scroll value; getScrollTarget likewise returns its
     * height.
     */
    public int getScrollOffset() {
        return this.components.width;
    }

    public int getScrollTarget() {
        return this.components.height;
    }

    public int getLineHeight() {
        return this.components.getFontHeight();
    }

    public int getTextWidth(String s) {
        return this.components.getStringWidth(s);
    }

    public void drawShadowedString(String s, int i, int j, int k) {
        this.components.drawPlainString(s, i, j, k);
    }

    public List wrapText(String s, int i) {
        return this.components.wrapText(s, i);
    }

    public void actionPerformed(WidgetProxy widget) {
    }

    public static WidgetProxy createWidget(int i, int j, int k, String s) {
        return new WidgetProxy(i, j, k, s);
    }

    public static WidgetProxy createWidget(int i, int j, int k, int l, int m, String s) {
        return new WidgetProxy(i, j, k, l, m, s);
    }

    public void clearWidgets() {
        this.components.clearEntries();
    }

    public void addWidget(WidgetProxy widget) {
        this.components.addEntry(widget);
    }

    /**
     * Returns the delegate's getItemValues result, the same list drawScreen walks.
     */
    public List getWidgets() {
        return this.components.getItemValues();
    }

    public void removeWidget(WidgetProxy widget) {
        this.components.removeEntry(widget);
    }

    public TextEditor createTextEditor(int i, int j, int k, int l, int m) {
        return new TextEditor(i, j, k, l, m);
    }

    public void mouseReleased(int i, int j, int k) {
    }

    public void handleInput() {
    }

    public void handleKeyboardInput() {
    }

    public void mouseClicked(int i, int j, int k) {
    }

    public void mouseClickMove(int i, int j, int k, long l) {
    }

    public void keyTyped(char c, int i) {
    }

    public void handleFocus(boolean active, int i) {
    }

    public static String translate(String key) {
        // Passes an empty argument array, so the key is translated with no format arguments.
        return TranslationHolder.translate(key, new Object[0]);
    }

    public static String translate(String key, Object[] args) {
        return TranslationHolder.translate(key, args);
    }

    public GuiHandle getHandle() {
        // Builds a new GuiHandle around the current window on every call.
        return new GuiHandle(Minecraft2.getInstance().getWindow());
    }

    public void onGuiClosed() {
    }

    public static void setInitFlag(int flag) {
        initFlag = flag;
    }

    public static int getInitFlag() {
        return initFlag;
    }

    public static int checkInitFlag() {
        // Returns 124 while the flag is clear and 0 once it is nonzero; the static initialiser
        // uses this to decide whether to set the flag.
        if(getInitFlag() == 0) {
            return 124;
        }
        return 0;
    }
}
