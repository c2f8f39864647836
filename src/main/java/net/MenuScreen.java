/*
 * Shows a centered panel with one text box and a status label, and on opening registers with
 * GameBootstrap a string pair built from a table entry and the hardware id. Each frame, once that
 * pair exists and the timer reports 300 ms elapsed, it calls GameBootstrap.initialize. While
 * ProgressBar holds a cache, nothing is drawn and key 13 is dropped. All shown and registered
 * strings come from the static table filled at class load, so that block must finish before any
 * instance exists.
 */
package net;

import java.awt.Color;
import java.io.IOException;

public class MenuScreen extends GuiScreen {

    private TextBox button;
    /**
     * Built at instance creation from table entry 2, which relies on the static initializer having
     * already assigned strings.
     */
    private final Cipher2 cipher = new Cipher2(strings[2]);
    private String label;
    private final MillisTimer timer = new MillisTimer();

    @Override
    public void initGui() {
        // The box is 150 by 20 and centered: left edge 75 left of center, top 10 above it, so on a
        // 400 by 300 screen it spans x 125 to 275 and y 140 to 160.
        this.button = new TextBox(Fonts.ProductSans20.getRenderer(), strings[3], width / 2f - 75f, height / 2f - 10f, 150.0, 20.0);
        label = strings[0];
        GameBootstrap.getInstance().setStringPair(new StringPair(strings[1], MainMenu.getHardwareId()));
        super.initGui();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (ProgressBar.getCache() != null) {
            return;
        }

        // Initialization waits until the pair set in initGui exists and the timer reports at least
        // 300 ms.
        if (GameBootstrap.getInstance().getStringPair() != null && this.timer.hasElapsed(300L)) {
            GameBootstrap.getInstance().initialize();
        }

        GuiScreen.drawRect(0.0, 0.0, this.mc.displayWidth, this.mc.displayHeight, new Color(21, 21, 21).getRGB());
        Draw.drawRect(width / 2f - 80f, height / 2f - 15f, width / 2f + 80f, height / 2f + 50f, new Color(25, 25, 25, 225).getRGB());
        ColorHelper.drawRoundedRect(width / 2f - 80f, height / 2f - 15f, width / 2f + 80f, height / 2f + 50f, 0.5f, new Color(0, 255, 0, 100).getRGB());
        this.button.render(mouseX, mouseY);
        // The half-width offset uses the label after ChatUtil.stripChars, so only the remaining
        // characters count toward centering; the text sits 34 below center.
        Fonts.ProductSans20.getRenderer().drawString(label, width / 2f - Fonts.ProductSans20.getRenderer().getStringWidth(ChatUtil.stripChars(label)) / 2f, height / 2f + 34f, -1);

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // key 13 presses the first button, key 1 is swallowed
        if (ProgressBar.getCache() != null) {
            // With a cache present only key 13 is dropped; every other key still reaches the text
            // box and super.
            if (keyCode == 13) {
                return;
            }
        } else if (keyCode == 13) {
            ((Button2) this.buttonList.get(0)).fire();
        } else if (keyCode == 1) {
            // Key 1 never reaches the text box or super.keyTyped, but only when no cache is
            // present.
            return;
        }
        // Key 13 without a cache falls through here after firing, which needs buttonList to hold a
        // Button2 at index 0.
        this.button.keyTyped(typedChar, keyCode);
        super.keyTyped(typedChar, keyCode);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Hover state is refreshed on release before the base class handles the event.
        this.button.updateHover();
        super.mouseReleased(mouseX, mouseY, mouseButton);
    }

    /**
     * Assigned only inside the static block, where the decoding loop ends.
     */
    private static final String[] strings;

    // Decodes the obfuscated string table
    static {
        String[] decoded = new String[4];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0018';
        int pos = -1;
        outer:
        while (true) {
            int key = 100;
            pos++;
            String chunk = data.substring(pos, pos + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int mask;
                    switch (j % 7) {
                        case 0:
                            mask = 81;
                            break;
                        case 1:
                            mask = 37;
                            break;
                        case 2:
                            mask = 18;
                            break;
                        case 3:
                            mask = 13;
                            break;
                        case 4:
                            mask = 124;
                            break;
                        case 5:
                            mask = 87;
                            break;
                        default:
                            mask = 48;
                            break;
                    }
                    // Each char is xored with key ^ mask, the mask cycling through seven values by
                    // index mod 7; key is 100 for the first chunk of a pass and 75 for the next.
                    chars[j] = (char) (chars[j] ^ (key ^ mask));
                }
                String value = new String(chars).intern();
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        // The char at the new pos gives the next chunk's length; once pos reaches
                        // dataLength, the table is stored and the loop exits.
                        if ((pos += chunkLength) < dataLength) {
                            chunkLength = data.charAt(pos);
                            break;
                        }
                        strings = decoded;
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((pos += chunkLength) < dataLength) {
                            chunkLength = data.charAt(pos);
                            continue outer;
                        }
                        // When the first source runs out, the loop moves to a second source and
                        // continues in stage 0.
                        data = "";
                        dataLength = "".length();
                        chunkLength = '\u0a00';
                        pos = -1;
                        break;
                }
                key = 75;
                pos++;
                chunk = data.substring(pos, pos + chunkLength);
                stage = 0;
            }
        }
    }
}
