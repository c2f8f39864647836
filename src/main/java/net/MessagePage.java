/*
 * A screen showing a title and a message centred on a gradient, with one button whose label is a
 * translation of a key decoded in the static block. Any button action replaces it with no screen.
 * keyTyped is empty and does not call super, so key presses never reach the base screen and the
 * button is the way out.
 */
package net;

import java.io.IOException;

public class MessagePage extends GuiScreen {

    private String title;
    private String message;

    public MessagePage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void initGui() {
        super.initGui();
        // Added after super.initGui; its x is 100 left of centre and its y is 140, below both text
        // lines.
        this.buttonList.add(new Button(0, width / 2 - 100, 140, TranslationHolder.translate(buttonLabelKey, new Object[0])));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawGradientRect(0.0, 0.0, this.width, this.height, -12574688, -11530224);
        // Title at y 90 and message at y 110, both centred on width / 2 in white.
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 90, 16777215);
        this.drawCenteredString(this.fontRenderer, this.message, this.width / 2, 110, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {

    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        // Displaying null closes this screen without opening another.
        game.displayGuiScreen((GuiScreen)null);
    }

    private static final String buttonLabelKey;

    static {
        // XOR-decodes the embedded translation key
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 65;
                    break;
                case 1:
                    mask = 95;
                    break;
                case 2:
                    mask = 115;
                    break;
                case 3:
                    mask = 22;
                    break;
                case 4:
                    mask = 19;
                    break;
                case 5:
                    mask = 8;
                    break;
                default:
                    mask = 1;
                    break;
            }
            // Each char is XORed with 60 combined with a mask picked by its position modulo 7.
            chars[i] = (char) (chars[i] ^ (60 ^ mask));
        }
        buttonLabelKey = new String(chars).intern();
    }
}
