/*
 * A title screen that builds five stacked buttons, draws a dark backdrop, footer text and a
 * clipped title, and sends clicks and one key to other screens. Every label comes from the strings
 * table, which the static block fills through decode when the class loads. buttonsReady starts
 * false and becomes true after the first initGui, and each button gets !buttonsReady, so that
 * argument differs between the first build and later ones. enterPressed is set by keyTyped and
 * cleared by initGui; ModuleListScreen reads it to reset its panels. getHardwareId hashes
 * environment and hardware values into a Base64 string.
 */
package net;

import java.awt.Color;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Base64;

import org.lwjgl.opengl.GL11;

public class MainMenu extends GuiScreen {

    /**
     * Shared with ModuleListScreen, which checks it on each frame and clears it after resetting
     * its panels.
     */
    public static boolean enterPressed = false;

    public static String getHardwareId() {
        try {
            // Generate unique machine identifier
            oshi.SystemInfo systemInfo = new oshi.SystemInfo();
            // Joins two environment variables with the OS manufacturer, total memory, and the
            // first processor's name and identifier; string concatenation appends an unset
            // variable as "null".
            String raw = System.getenv(strings[14]) +
                    System.getenv(strings[15]) +
                    systemInfo.getOperatingSystem().getManufacturer() +
                    systemInfo.getHardware().getMemory().getTotal() +
                    systemInfo.getHardware().getProcessors()[0].getName() +
                    systemInfo.getHardware().getProcessors()[0].getIdentifier();

            // The digest bytes become two-digit lowercase hex, and that hex text is
            // Base64-encoded, so the result is Base64 of an ASCII hex string, not of the raw
            // digest.
            MessageDigest MD = MessageDigest.getInstance(strings[11]);
            StringBuilder hexStr = new StringBuilder();
            MD.update(raw.getBytes());
            for (byte b : MD.digest()) {
                // 255 & b maps a signed byte to 0..255; e.g. byte -1 gives "ff" and byte 10 gives
                // "a", which the next step pads to "0a".
                String hex = Integer.toHexString(255 & b);
                if (hex.length() == 1)
                    hexStr.append('0');
                hexStr.append(hex);
            }
            return Base64.getEncoder().encodeToString(hexStr.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as an unknown algorithm or an empty processor array, returns a
            // fixed table string instead of throwing.
            return strings[2];
        }
    }

    @Override
    public void initGui() {

        System.gc();
        // Clearing here means the flag is true only when the key was pressed after this menu was
        // last built.
        enterPressed = false;

        Color buttonBGColor = new Color(41, 41, 41, 255);

        // Buttons are 150 wide, centred horizontally, with offsets from -44 to +44 around the
        // vertical centre in steps of 22, so the five rows are evenly spaced.
        buttonList.add(new Button2(Fonts.ProductSans20.getRenderer(), strings[4], width / 2f - 75, (height / 2f) - 22 - 22, 150, 20, false, buttonBGColor, true, new Color(255, 255, 255, 200), !buttonsReady, () -> {
            game.displayGuiScreen(new WorldSelectionScreen(MainMenu.this));
        }));
        buttonList.add(new Button2(Fonts.ProductSans20.getRenderer(), strings[5], width / 2f - 75, (height / 2f) - 22, 150, 20, false, buttonBGColor, true, new Color(255, 255, 255, 200), !buttonsReady, () -> {
            game.displayGuiScreen(new Gui(this));
        }));
        buttonList.add(new Button2(Fonts.ProductSans20.getRenderer(), strings[0], width / 2f - 75, (height / 2f), 150, 20, false, buttonBGColor, true, new Color(255, 255, 255, 200), !buttonsReady, () -> {
            game.displayGuiScreen(GameBootstrap.getInstance().getChatManager().getScreen());
        }));
        buttonList.add(new Button2(Fonts.ProductSans20.getRenderer(), strings[3], width / 2f - 75, (height / 2f) + 22, 150, 20, false, buttonBGColor, true, new Color(255, 255, 255, 200), !buttonsReady, () -> {
            game.displayGuiScreen(new GameOptionsScreen(MainMenu.this, game.gameSettings));
        }));
        buttonList.add(new Button2(Fonts.ProductSans20.getRenderer(), strings[12], width / 2f - 75, (height / 2f) + 22 * 2, 150, 20, false, buttonBGColor, true, new Color(255, 255, 255, 200), !buttonsReady, () -> {
            game.shutdown();
        }));

        // Set only after all five buttons exist, so this build passed true for !buttonsReady and
        // every later rebuild passes false.
        buttonsReady = true;

        super.initGui();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {

        drawRect(0.0, 0.0, game.displayWidth, game.displayHeight, new Color(21, 21, 21).getRGB());

        // x is the right edge minus 6 minus the width of strings[13] plus the version, and the
        // baseline sits one font height above the bottom.
        Fonts.ProductSans20.getRenderer().drawStringWithShadow(strings[7] + ClientInfo.getVersion(), width - Fonts.ProductSans20.getRenderer().getStringWidth(strings[13] + ClientInfo.getVersion()) - 6, height - Fonts.ProductSans20.getRenderer().getHeight(), -1);
        Fonts.ProductSans20.getRenderer().drawStringWithShadow(strings[1] + ClientInfo.getName() + (strings[8]) + ClientInfo.getBuild(), 1, height - Fonts.ProductSans20.getRenderer().getHeight(), -1);

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // The scissor box takes its left edge from the width of strings[10] and its right edge
        // from the width of strings[6]; it starts 150 above centre and is the large font's height
        // less 5.
        GuiUtils.enableScissor(width / 2f - (Fonts.ProductSans76.getRenderer().getStringWidth(strings[10]) / 2f), height / 2f - 150, width / 2f - (Fonts.ProductSans76.getRenderer().getStringWidth(strings[6]) / 2f) + Fonts.ProductSans76.getRenderer().getStringWidth(strings[6]), height / 2f - 150 + Fonts.ProductSans76.getRenderer().getHeight() - 5);
        Fonts.ProductSans76.getRenderer().drawStringWithShadow(ChatFormat.GREEN + strings[9], width / 2f - (Fonts.ProductSans76.getRenderer().getStringWidth(strings[6]) / 2f), height / 2f - 150, -1);
        // Disabled before super.drawScreen so the buttons drawn next are not clipped.
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {

        ScaledSize sr = new ScaledSize(game);

        // Two 32x40 hit regions near the top-right corner, at 72 and 34 pixels from the scaled
        // width; both checks run, and super.mouseClicked still receives the click afterwards.
        if (isPointInRegion(sr.getWidth() - 72, 3, mouseX, mouseY, 32, 40)) {
            game.displayGuiScreen(new GameOptionsScreen(this, game.gameSettings));
        }

        if (isPointInRegion(sr.getWidth() - 34, 3, mouseX, mouseY, 32, 40)) {
            game.shutdown();
        }

        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 54) {
            // Set before the switch so the next screen can see it on its first frame.
            enterPressed = true;
            game.displayGuiScreen(GameBootstrap.getInstance().getPlayerManager());
        }

        super.keyTyped(typedChar, keyCode);
    }

    private static final String[] strings;
    public static boolean buttonsReady;

    static {
        // Sixteen slots, filled by both blocks in turn; together they must yield at most 16
        // chunks.
        String[] decoded = new String[16];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        int chunkLength = 11;
        int index = -1;
        // first block: every following chunk is prefixed by its length
        while (true) {
            index++;
            decoded[count++] = decode(data.substring(index, index + chunkLength), 7);
            if ((index += chunkLength) >= dataLength) {
                break;
            }
            // The char's numeric value is the next chunk's length.
            chunkLength = data.charAt(index);
        }
        data = "";
        dataLength = data.length();
        // count is not reset, so this block's strings follow the first block's in the table.
        chunkLength = 20;
        index = -1;
        // second block, same layout with another seed
        while (true) {
            index++;
            decoded[count++] = decode(data.substring(index, index + chunkLength), 79);
            if ((index += chunkLength) >= dataLength) {
                break;
            }
            chunkLength = data.charAt(index);
        }
        strings = decoded;
        buttonsReady = false;
    }

    // XOR-decodes one embedded string chunk
    private static String decode(String chunk, int seed) {
        // Each char is XORed with seed XOR a mask picked by i mod 7, so the same chunk decodes
        // differently under seeds 7 and 79; applying it twice restores the input.
        char[] chars = chunk.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 10;
                    break;
                case 1:
                    mask = 123;
                    break;
                case 2:
                    mask = 4;
                    break;
                case 3:
                    mask = 56;
                    break;
                case 4:
                    mask = 99;
                    break;
                case 5:
                    mask = 22;
                    break;
                default:
                    mask = 55;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (seed ^ mask));
        }
        return new String(chars).intern();
    }

}
