/*
 * A menu screen that asks the server for statistics and shows a waiting message until its first
 * tick builds four panels and a row of buttons. initGui translates the title, sets running and
 * sends a REQUEST_STATS packet. The next tick then creates the panels and buttons, selects the
 * about panel and clears running. The activePanel and running fields, together with the value of
 * Item.getFlag(), decide what drawScreen, actionPerformed, handleMouseInput and doesPauseGame do.
 * Package-level static helpers give other code access to the private drawing routines, the handler
 * and the font renderer.
 */
package net;

import java.io.IOException;

public class MenuScreen2 extends GuiScreen implements Tickable2 {
    /**
     * Screen shown again when the button with id 0 is clicked.
     */
    protected GuiScreen parentScreen;
    /**
     * Starts as strings[0] and is replaced in initGui by the translation of strings[3]. It is
     * drawn at y = 20 once the panels exist.
     */
    protected String title = strings[0];
    private StatusEffectList aboutPanel;
    private OptionsPanel optionsPanel;
    private SoundPanel soundPanel;
    private ResourceSlotList controlsPanel;
    private PropertyTable handler;
    /**
     * The panel that gets mouse updates, forwarded clicks and drawing. It stays null until tick
     * has run with running set.
     */
    private AbstractSlotList activePanel;
    /**
     * Starts true and is set to true again by each initGui, so the next tick rebuilds panels and
     * buttons and then clears it.
     */
    private boolean running = true;
    private static final String[] strings;

    public MenuScreen2(final GuiScreen parent, final PropertyTable handler) {
        this.parentScreen = parent;
        this.handler = handler;
    }

    @Override
    public void initGui() {
        this.title = TranslationHolder.translate(MenuScreen2.strings[3], new Object[0]);
        this.running = true;
        // The reply to this request is not handled here; the screen only shows its waiting text
        // until the next tick.
        this.game.getConnection().sendPacket(new OwnerPacket(PacketType.REQUEST_STATS));
    }

    @Override
    public void handleMouseInput() throws IOException {
        // The flag is read before the superclass handles the event, so the early return depends on
        // its value at entry.
        final boolean flag = Item.getAltFlag();
        super.handleMouseInput();
        if (flag && this.activePanel == null) {
            return;
        }
        this.activePanel.update();
    }

    /**
     * Each panel gets this screen and the game, then setup(1, 1). Because tick calls this, every
     * initGui followed by a tick replaces all four panels.
     */
    public void initPanels() {
        (this.aboutPanel = new StatusEffectList(this, this.game)).setup(1, 1);
        (this.optionsPanel = new OptionsPanel(this, this.game)).setup(1, 1);
        (this.soundPanel = new SoundPanel(this, this.game)).setup(1, 1);
        (this.controlsPanel = new ResourceSlotList(this, this.game)).setup(1, 1);
    }

    public void initButtons() {
        // The button with id 0 sits 150 wide at the bottom, and the four tab buttons, each 80
        // wide, sit 24 pixels above it. For a width of 400 the tabs start at x = 40, 120, 200 and
        // 280, so together they span 320 pixels centred on the screen.
        this.buttons.add(new Button(0, this.width / 2 + 4, this.height - 28, 150, 20, TranslationHolder.translate(MenuScreen2.strings[5], new Object[0])));
        final boolean flag = Item.getFlag();
        final Button aboutButton = new Button(1, this.width / 2 - 160, this.height - 52, 80, 20, TranslationHolder.translate(MenuScreen2.strings[6], new Object[0]));
        this.buttons.add(aboutButton);
        final Button soundButton = new Button(2, this.width / 2 - 80, this.height - 52, 80, 20, TranslationHolder.translate(MenuScreen2.strings[1], new Object[0]));
        this.buttons.add(soundButton);
        final Button optionsButton = new Button(3, this.width / 2, this.height - 52, 80, 20, TranslationHolder.translate(MenuScreen2.strings[7], new Object[0]));
        this.buttons.add(optionsButton);
        final Button controlsButton = new Button(4, this.width / 2 + 80, this.height - 52, 80, 20, TranslationHolder.translate(MenuScreen2.strings[2], new Object[0]));
        this.buttons.add(controlsButton);
        // buttons whose panel has no entries are disabled
        int size = this.soundPanel.size();
        if (!flag) {
            if (size == 0) {
                soundButton.enabled = false;
            }
            size = this.optionsPanel.size();
            if (size == 0) {
                optionsButton.enabled = false;
            }
            size = this.controlsPanel.size();
        }
        if (size == 0) {
            controlsButton.enabled = false;
        }
        // With no current entity, the flag is toggled to the opposite of the value read at the
        // start of this method.
        if (Entity2.getCurrent() == null) {
            Item.updateFlag(!flag);
        }
    }

    @Override
    protected void actionPerformed(final Button button) throws IOException {
        // With the flag clear, disabled buttons are ignored. Ids 0 to 4 switch the panel or return
        // to the parent and end the method there, while any other id falls through and is
        // forwarded to the active panel. With the flag set, an enabled button selects the controls
        // panel, and every click is forwarded.
        final boolean f = Item.getFlag();
        if (f) {
            if (button.enabled) {
                this.activePanel = this.controlsPanel;
            }
        } else {
            if (!button.enabled) {
                return;
            }
            switch (button.id) {
                case 0: {
                    this.game.displayScreen(this.parentScreen);
                    return;
                }
                case 1: {
                    this.activePanel = this.aboutPanel;
                    return;
                }
                case 2: {
                    this.activePanel = this.soundPanel;
                    return;
                }
                case 3: {
                    this.activePanel = this.optionsPanel;
                    return;
                }
                case 4: {
                    this.activePanel = this.controlsPanel;
                    return;
                }
                default: {
                    break;
                }
            }
        }
        this.activePanel.actionPerformed(button);
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        final boolean f = Item.getFlag();
        if (!f) {
            if (this.running) {
                drawBackground();
                drawCenteredString(this.fontRenderer, TranslationHolder.translate(MenuScreen2.strings[4], new Object[0]), this.width / 2, this.height / 2, 16777215);
                // The splash index advances once per 150 units of currentTime and wraps around the
                // array. For example, time 3000 with 4 splashes gives 20 % 4 = 0.
                drawCenteredString(this.fontRenderer, MenuScreen2.splashes[(int) (Minecraft2.currentTime() / 150L % MenuScreen2.splashes.length)], this.width / 2, this.height / 2 + this.fontRenderer.fontHeight * 2, 16777215);
                return;
            }
            // This line is reached only after tick has cleared running. The panel draws first so
            // that the title and the buttons drawn by super appear on top of it.
            this.activePanel.draw(mouseX, mouseY, partialTicks);
            drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public void tick() {
        final boolean f = Item.getFlag();
        if (!f) {
            if (!this.running) {
                return;
            }
            // Panels must exist before initButtons, which reads their sizes to enable or disable
            // buttons.
            this.initPanels();
            this.initButtons();
            this.activePanel = this.aboutPanel;
        }
        // Cleared even when the flag is set, so the setup above runs at most once per initGui.
        this.running = false;
    }

    @Override
    public boolean doesPauseGame() {
        final boolean f = Item.getFlag();
        // Returns true when the flag matches running, for example a clear flag after setup has
        // finished.
        return f == this.running;
    }

    /**
     * Draws the slot background one pixel in, then renders a single item two pixels in, between
     * the item render-state calls.
     */
    private void drawBox(final int x, final int y, final Item item) {
        this.drawSlot(x + 1, y + 1);
        RenderState.enableItemState();
        Stack2.begin();
        itemRenderer.renderSafely(new ItemStack(item, 1, 0), x + 2, y + 2);
        Stack2.end();
        RenderState.disableItemState();
    }

    private void drawSlot(final int x, final int y) {
        this.drawTexturedQuad(x, y, 0, 0);
    }

    /**
     * Draws an 18 by 18 quad. Texture coordinates are scaled by 0.0078125, which is 1/128, so u =
     * 0 and v = 0 map to the range 0 to 0.140625.
     */
    private void drawTexturedQuad(final int x, final int y, final int u, final int v) {
        RenderState.color(1.0f, 1.0f, 1.0f, 1.0f);
        this.game.getTextureManager().load(MenuScreen2.texture);
        final SharedBuffer t = SharedBuffer.getInstance();
        final BufferBuilder w = t.getBuffer();
        w.begin(7, VertexFormats3.colorOnly);
        w.pos((double) (x + 0), (double) (y + 18), (double) this.zLevel).tex((u + 0) * 0.0078125f, (v + 18) * 0.0078125f).endVertex();
        w.pos((double) (x + 18), (double) (y + 18), (double) this.zLevel).tex((u + 18) * 0.0078125f, (v + 18) * 0.0078125f).endVertex();
        w.pos((double) (x + 18), (double) (y + 0), (double) this.zLevel).tex((u + 18) * 0.0078125f, (v + 0) * 0.0078125f).endVertex();
        w.pos((double) (x + 0), (double) (y + 0), (double) this.zLevel).tex((u + 0) * 0.0078125f, (v + 0) * 0.0078125f).endVertex();
        t.flush();
    }

    static void drawTexturedQuadFor(final MenuScreen2 that, final int x, final int y, final int u, final int v) {
        that.drawTexturedQuad(x, y, u, v);
    }

    static PropertyTable getHandler(final MenuScreen2 instance) {
        return instance.handler;
    }

    static FontRenderer getFontRenderer(final MenuScreen2 instance) {
        return instance.fontRenderer;
    }

    static void drawBoxFor(final MenuScreen2 that, final int x, final int y, final Item item) {
        that.drawBox(x, y, item);
    }

    // decodes the length-prefixed chunks of two encoded strings
    static {
        // Fills eight entries from two encoded strings. Each chunk is preceded by a character that
        // holds its length, except the first chunk of each string, whose length comes from
        // chunkLength.
        final String[] decoded = new String[8];
        int count = 0;
        String data = "";
        int length = data.length();
        int chunkLength = '\f';
        int key = 127;
        boolean secondPart = false;
        int index = -1;
        while (true) {
            index++;
            // index begins at -1 and is incremented first, so each substring starts just after the
            // length character that was read.
            final char[] chars = data.substring(index, index + chunkLength).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int mask;
                switch (k % 7) {
                    case 0: {
                        mask = 34;
                        break;
                    }
                    case 1: {
                        mask = 17;
                        break;
                    }
                    case 2: {
                        mask = 53;
                        break;
                    }
                    case 3: {
                        mask = 40;
                        break;
                    }
                    case 4: {
                        mask = 37;
                        break;
                    }
                    case 5: {
                        mask = 43;
                        break;
                    }
                    default: {
                        mask = 95;
                        break;
                    }
                }
                // Each character is XORed with the key combined with a mask chosen by its position
                // modulo 7.
                chars[k] = (char) (chars[k] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            index += chunkLength;
            // When data remains, the character at index gives the length of the next chunk.
            if (index < length) {
                chunkLength = data.charAt(index);
                continue;
            }
            if (secondPart) {
                break;
            }
            // After the first string runs out, the loop restarts on the second one with a
            // different key and first chunk length. It ends when the second string is exhausted.
            data = "";
            length = data.length();
            chunkLength = '\u0012';
            key = 125;
            secondPart = true;
            index = -1;
        }
        strings = decoded;
    }
}
