package net;

import java.io.IOException;

public class TitleScreen extends GuiScreen {
    private final GuiScreen parent;
    private String title;

    // decodes the string table
    static {
        String[] decoded = new String[5];
        int count = 0;
        String encoded = "";
        int length = "".length();
        char key = '\u001f';
        int pos = -1;
        l1:
        while (true) {
            int salt = 61;
            pos++;
            String piece = encoded.substring(pos, pos + key);
            int mode = -1;
            while (true) {
                char[] chars = piece.toCharArray();
                int charCount = chars.length;
                int j = 0;
                while (true) {
                    if (charCount <= j) {
                        String value = new String(chars).intern();
                        switch (mode) {
                            case 0:
                                decoded[count++] = value;
                                if ((pos += key) < length) {
                                    key = encoded.charAt(pos);
                                    break;
                                }
                                strings = decoded;
                                break l1;
                            default:
                                decoded[count++] = value;
                                if ((pos += key) < length) {
                                    key = encoded.charAt(pos);
                                    continue l1;
                                }
                                encoded = "";
                                length = "".length();
                                key = '\u0002';
                                pos = -1;
                                break;
                        }
                        salt = 108;
                        pos++;
                        piece = encoded.substring(pos, pos + key);
                        mode = 0;
                        break;
                    }
                    int mask;
                    switch (j % 7) {
                        case 0:
                            mask = 79;
                            break;
                        case 1:
                            mask = 63;
                            break;
                        case 2:
                            mask = 55;
                            break;
                        case 3:
                            mask = 73;
                            break;
                        case 4:
                            mask = 26;
                            break;
                        case 5:
                            mask = 30;
                            break;
                        default:
                            mask = 22;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ (salt ^ mask));
                    j++;
                }
            }
        }
    }

    public TitleScreen(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        String[] flags = RuntimeFlags.get();
        int i = 0;
        title = TranslationHolder.translate(strings[0]);
        for (Cape capes : Cape.values()) {
            buttons.add(new ProfileButton(this, capes.getId(), width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i >> 1), 150, 20, capes, null));
            i++;
        }
        if (flags == null) {
            return;
        }
        if (i % 2 == 1) {
            i++;
        }
        buttons.add(new Button(200, width / 2 - 100, height / 6 + 24 * (i >> 1), TranslationHolder.translate(strings[1])));
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        String[] flags = RuntimeFlags.get();
        if (button.enabled) {
            if (flags != null) {
                if (button.id == 200) {
                    client.options.save();
                    client.displayScreen(parent);
                    return;
                }
                if (!(button instanceof ProfileButton)) {
                    return;
                }
            }
            Cape cape = ProfileButton.getCape((ProfileButton) button);
            client.options.toggleCape(cape);
            button.message = buildLabel(cape);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {

        drawDefaultBackground();
        drawCenteredString(fontRenderer, title, width / 2, 20, 0xffffff);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    private String buildLabel(Cape cape) {
        String[] flags = RuntimeFlags.get();
        String label;
        if (client.options.getEnabledCapes().contains(cape)) {
            label = TranslationHolder.translate(strings[4]);
            if (flags == null) {
                label = TranslationHolder.translate(strings[2]);
            }
        } else {
            label = TranslationHolder.translate(strings[2]);
        }
        return cape.getName().getFormattedText() + strings[3] + label;
    }

    static String labelFor(TitleScreen capes, Cape cape) {
        return capes.buildLabel(cape);
    }

    private static final String[] strings;
}
