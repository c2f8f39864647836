/*
 * Builds a settings screen with a two-column grid of controls from the static options array, a
 * ModListWidget overlay, and two footer buttons: one returns to the parent screen, the other
 * resets every entry in the client's game options to its original id. While draggingSlider is set,
 * the next key or mouse click is stored as that entry's id through settings.setEntryId, and then
 * RegistryEntry.rebuildIndex runs. drawScreen enables the reset button only while some entry
 * differs from its original id. initGui must run before input or drawing, because it creates
 * overlay and extraButton.
 */
package net;

import java.io.IOException;

public class OptionsScreen extends GuiScreen {
    private GuiScreen parentScreen;
    protected String title;
    private GameOptions settings;
    /**
     * Entry waiting for its next key or mouse button, or null when none waits; keyTyped and
     * mouseClicked clear it once they store an id.
     */
    public RegistryEntry draggingSlider;
    /**
     * Set from Minecraft2.getTime() only when a key assignment completes; it stays 0 until then,
     * and mouse assignments never update it.
     */
    public long lastReleaseTime;
    private ModListWidget overlay;
    private Button extraButton;
    /**
     * Options laid out by initGui in grid order; the static block fills it.
     */
    private static final GameOption[] options;
    /**
     * Four strings from the static block: index 0 is the first title, index 1 the title set in
     * initGui, and indexes 2 and 3 the footer texts, all passed through
     * TranslationHolder.translate except index 0.
     */
    private static final String[] labels;

    public OptionsScreen(final GuiScreen parent, final GameOptions options) {
        this.title = labels[0];
        this.draggingSlider = null;
        this.lastReleaseTime = 0L;
        this.parentScreen = parent;
        this.settings = options;
    }

    @Override
    public void initGui() {
        this.overlay = new ModListWidget(this, this.client);
        // Footer buttons are 150 px wide and sit 29 px above the bottom; the second starts 160 px
        // further right, leaving a 10 px gap, and actionPerformed recognises both by the ids 200
        // and 201.
        this.buttons.add(new Button(200, this.width / 2 - 155, this.height - 29, 150, 20, TranslationHolder.translate(labels[2], new Object[0])));
        // Kept in a field so drawScreen can toggle whether it is enabled.
        this.buttons.add(this.extraButton = new Button(201, this.width / 2 - 155 + 160, this.height - 29, 150, 20, TranslationHolder.translate(labels[3], new Object[0])));
        this.title = TranslationHolder.translate(labels[1], new Object[0]);
        int n = 0;
        final GameOption[] options;
        // n % 2 picks the column and n >> 1 the row, with rows 24 px apart starting at y 18; the
        // third option (n = 2) lands in the left column at y 42.
        for (int length = (options = OptionsScreen.options).length, i = 0; i < length; ++i) {
            final GameOption option = options[i];
            // Sliders become OwnedEntity controls; every other option becomes an OptionButton
            // labelled with its current value from settings.
            if (option.isSlider()) {
                this.buttons.add(new OwnedEntity(option.getId(), this.width / 2 - 155 + n % 2 * 160, 18 + 24 * (n >> 1), option));
            }
            else {
                this.buttons.add(new OptionButton(option.getId(), this.width / 2 - 155 + n % 2 * 160, 18 + 24 * (n >> 1), option, this.settings.getOptionLabel(option)));
            }
            ++n;
        }
    }

    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        this.overlay.handleMouseInput();
    }

    @Override
    protected void actionPerformed(final Button button) throws IOException {
        if (button.id == 200) {
            this.client.setScreen(this.parentScreen);
        }
        else if (button.id == 201) {
            // All entries are reset first and the index is rebuilt once afterwards, so the index
            // reflects every change.
            for (final RegistryEntry registryEntry : this.client.gameOptions.entries) {
                registryEntry.setId(registryEntry.getOriginalId());
            }
            RegistryEntry.rebuildIndex();
        }
        else if (button.id < 100 && button instanceof OptionButton) {
            this.settings.setOptionValue(((OptionButton)button).getIcon(), 1);
            button.message = this.settings.getOptionLabel(GameOption.byId(button.id));
        }
    }

    @Override
    protected void mouseReleased(final int n, final int n2, final int n3) throws IOException {
        // Left-button releases go to the overlay first; the screen handles other buttons and any
        // release the overlay does not take.
        if (n3 != 0 || !this.overlay.handleMouseReleased(n, n2, n3)) {
            super.mouseReleased(n, n2, n3);
        }
    }

    @Override
    protected void mouseClicked(final int n, final int n2, final int n3) throws IOException {
        // a click while a binding waits binds it to that mouse button; the click that starts the wait is the list's
        if (this.draggingSlider != null) {
            // Mouse buttons are stored as negative ids, so button 0 becomes -100 and button 1
            // becomes -99.
            this.settings.setEntryId(this.draggingSlider, -100 + n3);
            this.draggingSlider = null;
            RegistryEntry.rebuildIndex();
            return;
        }
        if (n3 != 0 || !this.overlay.handleMouseClicked(n, n2, n3)) {
            super.mouseClicked(n, n2, n3);
        }
    }

    @Override
    protected void keyTyped(final char c, final int n) throws IOException {
        if (this.draggingSlider != null) {
            // Key code 1 stores 0, and any other non-zero code is stored unchanged; with code 0, a
            // positive char is stored plus 256 ('a', 97, becomes 353), and a zero char sets
            // nothing, but the wait still ends.
            if (n == 1) {
                this.settings.setEntryId(this.draggingSlider, 0);
            }
            else if (n != 0) {
                this.settings.setEntryId(this.draggingSlider, n);
            }
            else if (c > 0) {
                this.settings.setEntryId(this.draggingSlider, c + 256);
            }
            this.draggingSlider = null;
            this.lastReleaseTime = Minecraft2.getTime();
            RegistryEntry.rebuildIndex();
            return;
        }
        super.keyTyped(c, n);
    }

    @Override
    public void drawScreen(final int n, final int n2, final float n3) {
        this.drawBackground();
        this.overlay.draw(n, n2, n3);
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
        // b stays true only while every entry keeps its original id; the first difference ends the
        // scan.
        boolean b = true;
        final RegistryEntry[] al;
        for (int length = (al = this.settings.entries).length, i = 0; i < length; ++i) {
            final RegistryEntry registryEntry = al[i];
            if (registryEntry.getId() != registryEntry.getOriginalId()) {
                b = false;
                break;
            }
        }
        this.extraButton.enabled = !b;
        super.drawScreen(n, n2, n3);
    }

    static {
        // Decodes the obfuscated string table.
        final String[] labels2 = new String[4];
        // Each chunk is preceded by a char giving its length, and the first length starts at 8;
        // each char is XORed with key ^ mask, and mask cycles through seven values by position mod
        // 7.
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\b';
        int offset = -1;
        Label_0025_Outer:
        while (true) {
            int key = 17;
            ++offset;
            String chunk = encoded.substring(offset, offset + chunkLength);
            int pass = -1;
            while (true) {
                final char[] charArray = chunk.toCharArray();
                for (int j = 0; j < charArray.length; ++j) {
                    int mask;
                    switch (j % 7) {
                        case 0: {
                            mask = 57;
                            break;
                        }
                        case 1: {
                            mask = 61;
                            break;
                        }
                        case 2: {
                            mask = 56;
                            break;
                        }
                        case 3: {
                            mask = 24;
                            break;
                        }
                        case 4: {
                            mask = 98;
                            break;
                        }
                        case 5: {
                            mask = 88;
                            break;
                        }
                        default: {
                            mask = 73;
                            break;
                        }
                    }
                    charArray[j] = (char) (charArray[j] ^ (key ^ mask));
                }
                final String decoded = new String(charArray).intern();
                // Pass -1, which uses key 17, appends its results and then resets the read state;
                // pass 0, which uses key 22, appends the rest and then publishes labels and
                // options.
                switch (pass) {
                    case 0: {
                        labels2[count++] = decoded;
                        if ((offset += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(offset);
                            break;
                        }
                        labels = labels2;
                        // With three options the grid has two rows: INVERT_MOUSE on the left and
                        // SENSITIVITY on the right at y 18, and TOUCHSCREEN on the left at y 42.
                        options = new GameOption[] { GameOption.INVERT_MOUSE, GameOption.SENSITIVITY, GameOption.TOUCHSCREEN };
                        break Label_0025_Outer;
                    }
                    default: {
                        labels2[count++] = decoded;
                        if ((offset += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(offset);
                            continue Label_0025_Outer;
                        }
                        encoded = "";
                        encodedLength = "".length();
                        chunkLength = '\b';
                        offset = -1;
                        break;
                    }
                }
                // Switches to the second pass with key 22 and reads the next chunk.
                key = 22;
                ++offset;
                chunk = encoded.substring(offset, offset + chunkLength);
                pass = 0;
            }
        }
    }
}
