/*
 * Shows a scrollable list of stored accounts next to a side panel of buttons, and starts
 * background logins for them. Clicks on a row, the panel buttons and clipboard pastes go through
 * the JsonEntryStore, which is saved after each change. A login runs on a LoginThread kept in
 * loginThread. Each frame, drawScreen reads its status, and once the thread has finished it writes
 * the session's name back onto the entry kept in selectedAlt. Labels come from the static strings
 * table, which is filled once when the class loads.
 */
package net;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import org.apache.commons.lang3.RandomUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class AltManagerGui extends GuiScreen {
    private final JsonEntryStore altManager;
    /**
     * Most recent login. drawScreen polls it for status text and to see whether it has finished.
     */
    private LoginThread loginThread;
    /**
     * Entry whose login is in progress. It is set to null for random-name logins, so no stored
     * entry is renamed afterwards.
     */
    private ConfigEntry selectedAlt;
    /**
     * Vertical scroll in scaled units. drawScreen clamps it to between 0 and (entries - 1) * 56.
     */
    private long scrollOffset;
    private static final String[] strings;

    // Decodes the encrypted string table
    static {
        // Holds 17 slots, one for each chunk read from the two data strings.
        String[] decoded = new String[17];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        // Length of the first chunk. Each later chunk's length is read from the character just
        // before that chunk.
        char chunkLength = '\u0012';
        int offset = -1;
        outer: while (true) {
            int seed = 125;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int index = 0;
                while (index < chars.length) {
                    int key;
                    // The key cycles through seven values by position, and each character is XORed
                    // with seed ^ key. For example, index 8 gives 8 % 7 = 1, so the key is 102.
                    switch (index % 7) {
                        case 0:
                            key = 15;
                            break;
                        case 1:
                            key = 102;
                            break;
                        case 2:
                            key = 73;
                            break;
                        case 3:
                            key = 10;
                            break;
                        case 4:
                            key = 17;
                            break;
                        case 5:
                            key = 61;
                            break;
                        default:
                            key = 88;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (seed ^ key));
                    index++;
                }
                String value = new String(chars).intern();
                // Stage -1 reads the first data string with seed 125. Once it is used up, the loop
                // switches to the second data string with seed 35 and stage 0, and breaks out
                // after that string's last chunk has filled the table.
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < dataLength) {
                            chunkLength = data.charAt(offset);
                            break;
                        }
                        strings = decoded;
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < dataLength) {
                            chunkLength = data.charAt(offset);
                            continue outer;
                        }
                        data = "";
                        dataLength = ""
                                .length();
                        chunkLength = '\f';
                        offset = -1;
                        break;
                }
                seed = 35;
                offset++;
                chunk = data.substring(offset, offset + chunkLength);
                stage = 0;
            }
        }
    }

    public AltManagerGui(final JsonEntryStore altManager) {
        this.altManager = altManager;
    }

    @Override
    public void initGui() {
        this.scrollOffset = 0L;
        final ScaledSize scaledresolution = new ScaledSize(this.mc);
        // Same as the panel width drawn in drawScreen. The panel starts at half the screen width
        // plus 200 and stops 2 units short of the right edge. For example, a width of 800 gives x
        // = 600 and width 198.
        final float sidePanelWidth = scaledresolution.getScaledWidth() - (scaledresolution.getScaledWidth() / 2.0f + 202.0f);
        // The four buttons are stacked 22 units apart, from height - 190 down to height - 124,
        // with each one 20 units tall.
        this.buttonList.add(new Button2(Fonts.ProductSans20.get(), AltManagerGui.strings[15], scaledresolution.getScaledWidth() / 2.0f + 200.0f, scaledresolution.getScaledHeight() - 190, sidePanelWidth, 20.0, new Color(25, 25, 25), false, () -> this.mc.displayGuiScreen(new AddAltScreen(this))));
        this.buttonList.add(new Button2(Fonts.ProductSans20.get(), AltManagerGui.strings[5], scaledresolution.getScaledWidth() / 2.0f + 200.0f, scaledresolution.getScaledHeight() - 168, sidePanelWidth, 20.0, new Color(25, 25, 25), false, () -> {
            // Removes every stored entry and saves at once. There is no confirmation.
            this.altManager.getEntries().clear();
            this.altManager.save();
        }));
        this.buttonList.add(new Button2(Fonts.ProductSans20.get(), AltManagerGui.strings[0], scaledresolution.getScaledWidth() / 2.0f + 200.0f, scaledresolution.getScaledHeight() - 146, sidePanelWidth, 20.0, new Color(25, 25, 25), false, () -> {
            this.selectedAlt = null;
            // Logs in under a generated name with an empty password and no selected entry. This
            // means drawScreen's write-back step never renames anything for this login.
            this.loginThread = new LoginThread(generateRandomName(), "", false);
            this.loginThread.start();
        }));
        this.buttonList.add(new Button2(Fonts.ProductSans20.get(), AltManagerGui.strings[9], scaledresolution.getScaledWidth() / 2.0f + 200.0f, scaledresolution.getScaledHeight() - 124, sidePanelWidth, 20.0, new Color(25, 25, 25), false, () -> {
            // Works on a copy of the entry list and picks one entry at random. If the list is
            // empty, it falls back to the store's default entry, and it does nothing if that is
            // also null.
            List<ConfigEntry> sessions = new ArrayList<>(this.altManager.getEntries()).stream().filter(jr -> jr.getUsername().contains("")).collect(Collectors.toList());
            ConfigEntry entry = sessions.isEmpty() ? this.altManager.getDefaultEntry() : sessions.get(new Random().nextInt(sessions.size()));
            if (entry == null) {
                return;
            }
            this.selectedAlt = entry;
            this.loginThread = this.createLoginThread(selectedAlt.getEmail(), selectedAlt.getPassword());
        }));
    }

    /**
     * Builds a 12-character name by appending characters chosen at random from the characters of
     * strings[1].
     */
    public static String generateRandomName() {
        final char[] chars = AltManagerGui.strings[1].toCharArray();
        String s2 = "";
        while (s2.length() < 12) {
            s2 = s2 + chars[RandomUtils.nextInt(0, chars.length - 1)];
        }
        return s2;
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        // After a finished login, store the session's name on the matching alt
        if (this.loginThread != null && !this.loginThread.isAlive() && this.selectedAlt != null
                && this.loginThread.getStatus().contains(AltManagerGui.strings[10])
                && this.selectedAlt.getUsername().equals(this.selectedAlt.getEmail())) {
            // Renames every stored entry whose email and username both match the selected one, so
            // duplicates are updated too. It then saves once.
            for (final ConfigEntry config : this.altManager.getEntries()) {
                if (!this.selectedAlt.getEmail().equals(config.getEmail())) {
                    continue;
                }
                if (!this.selectedAlt.getUsername().equals(config.getUsername())) {
                    continue;
                }
                config.setUsername(this.mc.getSession().getName());
            }
            this.altManager.save();
        }
        final ScaledSize scaledresolution = new ScaledSize(this.mc);
        // Scrolling happens only when the rows, minus one, are taller than the screen. Wheel up
        // lowers the offset by 30 and wheel down raises it.
        if (Mouse.hasWheel() && (this.altManager.getEntries().size() - 1) * 56.0 > scaledresolution.getScaledHeight()) {
            final int wheel = Mouse.getDWheel();
            if (wheel > 0) {
                scrollOffset -= 30L;
            } else if (wheel < 0) {
                scrollOffset += 30L;
            }
        }
        // Clamps the offset, first at 0 and then at the top of the last row. For example, 5
        // entries allow at most 4 * 56 = 224.
        this.scrollOffset = (int) Math.max(this.scrollOffset, 0L);
        this.scrollOffset = Math.min((this.altManager.getEntries().size() - 1) * 56L, this.scrollOffset);
        GuiScreen.drawRect(0.0, 0.0, this.mc.displayWidth, this.mc.displayHeight, new Color(21, 21, 21).getRGB());
        int n = 0;
        for (final ConfigEntry config2 : this.altManager.getEntries()) {
            // Row n spans from 3 + n * 56 to that value plus 52, shifted up by the scroll, which
            // leaves a 4-unit gap between rows. For example, n = 2 with scroll 30 gives 85 to 137.
            final double n2 = 3.0 + n * 56.0 - this.scrollOffset;
            final double n3 = scaledresolution.getScaledWidth() / 2.0f + 100.0f;
            final double n4 = 3.0 + n * 56.0 + 52.0 - this.scrollOffset;
            // The selected entry is drawn darker than the others.
            final int color = config2.isSelected() ? new Color(25, 25, 25).getRGB() : new Color(41, 41, 41).getRGB();
            GuiUtils.drawRect(3.0, n2, n3, n4, color);
            RenderUtils.drawRoundedRect(3.0, 3L + n * 56L - this.scrollOffset, scaledresolution.getScaledWidth() / 2.0f + 100.0f, 3L + n * 56L + 52L - this.scrollOffset, 1.0f, new Color(25, 25, 25).getRGB());
            RenderUtils.drawImage(4, (int) (4 + n * 56 - this.scrollOffset), 51, 51, new ResourceKey2(AltManagerGui.strings[8]));
            Fonts.ProductSans24.get().drawString(config2.getUsername(), 58.0f, 4L + n * 56L - this.scrollOffset, -1);
            Fonts.ProductSans20.get().drawString(config2.getEmail(), 58.0f, 4 + n * 56 + Fonts.ProductSans20.get().getHeight() * 2.0f - this.scrollOffset, new Color(75, 75, 75).getRGB());
            Fonts.ProductSans20.get().drawString(this.copyString(config2.getPassword()), 58.0f, 4 + n * 56 + Fonts.ProductSans20.get().getHeight() * 3.0f - this.scrollOffset, new Color(75, 75, 75).getRGB());
            ++n;
        }
        RenderUtils.drawRoundedRect(scaledresolution.getScaledWidth() / 2.0f + 200.0f, 3.0, scaledresolution.getScaledWidth() - (scaledresolution.getScaledWidth() / 2.0f + 202.0f), scaledresolution.getScaledHeight() - 200, 5.0, new Color(41, 41, 41, 175).getRGB());
        final float sidePanelWidth = scaledresolution.getScaledWidth() - (scaledresolution.getScaledWidth() / 2.0f + 202.0f);
        final float panelX = scaledresolution.getScaledWidth() / 2.0f + 200.0f;
        // Status line. It shows strings[12] before any login has started, and the thread's current
        // status after that.
        final String s2 = new StringBuilder(AltManagerGui.strings[7]).append((this.loginThread == null) ? AltManagerGui.strings[12] : this.loginThread.getStatus()).toString();
        final float xPos = panelX + sidePanelWidth / 2.0f;
        final String s3 = new StringBuilder(AltManagerGui.strings[3]).append((this.loginThread == null) ? AltManagerGui.strings[14] : this.loginThread.getStatus()).toString();
        Fonts.ProductSans20.get().drawString(s2, xPos - Fonts.ProductSans20.get().getStringWidth(s3) / 2.0f, 5.0f, -1);
        // Shows the name of the current game session under the status line.
        Fonts.ProductSans20.get().drawString(new StringBuilder(AltManagerGui.strings[2]).append(this.mc.getSession().getName()).toString(), xPos - Fonts.ProductSans20.get().getStringWidth(new StringBuilder(AltManagerGui.strings[13]).append(this.mc.getSession().getName()).toString()) / 2.0f, 5 + Fonts.ProductSans20.get().getHeight(), -1);
        Fonts.ProductSans20.get().drawStringWithShadow(AltManagerGui.strings[4], xPos - Fonts.ProductSans20.get().getStringWidth(AltManagerGui.strings[6]) / 2.0f, 50 + Fonts.ProductSans20.get().getHeight(), -1);
        // The bottom-right label depends only on whether the chat manager's entry list is empty.
        final String s4 = GameBootstrap.getInstance().getChatManager().getEntries().isEmpty() ? AltManagerGui.strings[16] : AltManagerGui.strings[11];
        Fonts.ProductSans20.get().drawString(s4, scaledresolution.getScaledWidth() - Fonts.ProductSans20.get().getStringWidth(s4) - 3, scaledresolution.getScaledHeight() - Fonts.ProductSans20.get().getHeight(), -1);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) throws IOException {
        int n = 0;
        final ScaledSize scaledresolution = new ScaledSize(this.mc);
        for (final ConfigEntry config : this.altManager.getEntries()) {
            // Uses the same row geometry as drawScreen: 52 tall at 3 + n * 56 minus the scroll,
            // and half the screen width plus 100 wide, computed with integer division here.
            if (GuiScreen.isHovered(3, 3 + n * 56 - (int) this.scrollOffset, mouseX, mouseY, scaledresolution.getScaledWidth() / 2 + 100, 52)) {
                if (mouseButton == 0) {
                    // The first left click on a row only selects it. A second left click on the
                    // same row starts a login with its email and password.
                    if (config.isSelected()) {
                        this.selectedAlt = config;
                        this.loginThread = this.createLoginThread(config.getEmail(), config.getPassword());
                    } else {
                        // Clears every other selection, so at most one entry is selected after
                        // this click.
                        for (final ConfigEntry other : this.altManager.getEntries()) {
                            other.setSelected(false);
                        }
                        config.setSelected(true);
                    }
                } else if (mouseButton == 2) {
                    // A middle click adds the row to the chat manager and stops scanning the
                    // remaining rows.
                    GameBootstrap.getInstance().getChatManager().add(config);
                    break;
                }
            }
            ++n;
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    /**
     * Starts the thread at once and hands it back. The caller keeps it so that drawScreen can poll
     * its status.
     */
    public LoginThread createLoginThread(final String s, final String s2) {
        final LoginThread loginThread = new LoginThread(s, s2, false);
        loginThread.start();
        return loginThread;
    }

    @Override
    protected void keyTyped(final char typedChar, final int keyCode) throws IOException {
        // Key code 1 is Escape in LWJGL. It returns to the parent screen without passing the key
        // on.
        if (keyCode == 1) {
            this.mc.displayGuiScreen(this.altManager.getParentScreen());
            return;
        }
        // Ctrl+V imports alts from the clipboard
        if ((Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157)) && keyCode == 47) {
            // Clipboard text with line breaks is imported one line at a time. Each line that
            // splits into 2 or 3 parts becomes an entry using the matching ConfigEntry
            // constructor.
            if (GuiScreen.getClipboardString().contains("\n")) {
                for (final String line : GuiScreen.getClipboardString().split("\n")) {
                    if (line.split("").length == 2) {
                        this.altManager.add(new ConfigEntry(line.split("")[0], line.split("")[1]));
                    }
                    if (line.split("").length == 3) {
                        this.altManager.add(new ConfigEntry(line.split("")[0], line.split("")[1], line.split("")[2]));
                    }
                }
            } else {
                final String line = GuiScreen.getClipboardString();
                if (line.split("").length == 2) {
                    // A single pasted line with two parts is given an empty third argument, unlike
                    // the multi-line case, which uses the two-argument constructor.
                    this.altManager.add(new ConfigEntry(line.split("")[0], line.split("")[1], ""));
                }
                if (line.split("").length == 3) {
                    this.altManager.add(new ConfigEntry(line.split("")[0], line.split("")[1], line.split("")[2]));
                }
            }
            // Saves once after all pasted lines have been added.
            this.altManager.save();
        }
        super.keyTyped(typedChar, keyCode);
    }

    @Override
    protected void actionPerformed(final Button clickButton) throws IOException {
        super.actionPerformed(clickButton);
    }

    /**
     * Builds a string for the password row and loops until it is at least as long as the password.
     */
    private String copyString(final String s) {
        String s2 = "";
        while (s.length() > s2.length()) {
            s2 = s2 + "";
        }
        return s2;
    }

}
