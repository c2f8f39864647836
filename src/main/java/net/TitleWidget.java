/*
 * Provides a titled list widget whose title is a translated string. The static block builds the
 * translation key once by XORing each char with 53 ^ k, with k picked by the char's position mod
 * 7. getTitle passes that key to TranslationHolder with no format arguments each time it is
 * called, and the constructor hands everything else to TitledListBase.
 */
package net;

import java.util.List;

public class TitleWidget extends TitledListBase {

    private static final String text;

    // decodes the title key
    static {
        final char[] chars = "".toCharArray();
        for (int k = 0; k < chars.length; k++) {
            int key;
            switch (k % 7) {
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 19;
                    break;
                case 4:
                    key = 5;
                    break;
                case 5:
                    key = 122;
                    break;
                default:
                    key = 3;
                    break;
            }
            chars[k] = (char) (chars[k] ^ (53 ^ key));
        }
        text = new String(chars).intern();
    }

    public TitleWidget(Minecraft2 mc, int width, int height, List options) {
        super(mc, width, height, options);
    }

    protected String getTitle() {
        return TranslationHolder.translate(text, new Object[0]);
    }
}
