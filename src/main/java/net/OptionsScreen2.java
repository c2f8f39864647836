/*
 * Options screen with a scrolling slot list, one button that toggles the force-unicode-font
 * option, and one button that returns to the parent screen. initGui creates the slot list that
 * handleMouseInput, actionPerformed and drawScreen all use, so it must run first. Button presses
 * are routed by id, and ids not handled here go to the list. When RuntimeFlags.get() returns null,
 * every press goes straight to the list. Static accessors let other classes in the package read
 * the profiles, the options and both buttons from an instance.
 */
package net;

import java.io.IOException;

public class OptionsScreen2 extends GuiScreen {
    protected GuiScreen parent;
    private SlotList slotList;
    private final GameOptions options;
    private final ResourceIndex2 profiles;
    private OptionButton doneButton;
    private OptionButton cancelButton;

    // decodes the string table
    static {
        String[] decoded = new String[3];
        int count = 0;
        String encoded = "";
        int length = "".length();
        char key = '\b';
        int pos = -1;
        l1:
        while (true) {
            pos++;
            // Segments are length-prefixed: the first is 8 chars long. After each segment, the
            // char at pos gives the next segment's length, and pos then steps past it.
            char[] chars = encoded.substring(pos, pos + key).toCharArray();
            int charCount = chars.length;
            int salt = 108;
            int j = 0;
            while (true) {
                if (charCount <= j) {
                    decoded[count++] = new String(chars).intern();
                    if ((pos += key) < length) {
                        key = encoded.charAt(pos);
                        break;
                    }
                    strings = decoded;
                    break l1;
                }
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 83;
                        break;
                    case 1:
                        mask = 78;
                        break;
                    case 2:
                        mask = 20;
                        break;
                    case 3:
                        mask = 64;
                        break;
                    case 4:
                        mask = 100;
                        break;
                    case 5:
                        mask = 33;
                        break;
                    default:
                        mask = 45;
                        break;
                }
                // The key for each char is 108 ^ mask, with mask cycling through seven values by j
                // % 7.
                chars[j] = (char) (chars[j] ^ (salt ^ mask));
                j++;
            }
        }
    }

    public OptionsScreen2(GuiScreen parent, GameOptions options, ResourceIndex2 profiles) {
        this.parent = parent;
        this.options = options;
        this.profiles = profiles;
    }

    @Override
    public void initGui() {
        // doneButton holds the id-100 option button, labeled with the option's current value. The
        // id-6 button sits 160 pixels to its right.
        buttons.add(doneButton = new OptionButton(100, width / 2 - 155, height - 38, GameOption.FORCE_UNICODE_FONT, options.getLabel(GameOption.FORCE_UNICODE_FONT)));
        buttons.add(cancelButton = new OptionButton(6, width / 2 - 155 + 160, height - 38, TranslationHolder.translate(strings[0])));
        this.slotList = new SlotList(this, client);
        // Ids 7 and 8 go to the list for scrolling. Those presses reach the list through the
        // default branch of actionPerformed.
        this.slotList.registerScrollButtons(7, 8);
    }

    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        // The screen handles the mouse event first, then the list receives the same event.
        this.slotList.handleMouseInput();
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        String[] flags = RuntimeFlags.get();
        // With no flags, both the enabled check and the id switch are skipped.
        if (flags == null) {
            this.slotList.handleInput(button);
            return;
        }
        if (button.enabled) {
            switch (button.id) {
                case 5:
                    break;
                case 6:
                    client.displayScreen(parent);
                    break;
                case 100:
                    if (button instanceof OptionButton) {
                        // Advances the option by one step, then rewrites the button text from the
                        // new value.
                        this.options.setOptionValue(((OptionButton) button).getIcon(), 1);
                        button.message = this.options.getLabel(GameOption.FORCE_UNICODE_FONT);
                        ScaledSize scaledSize = new ScaledSize(client);
                        int width = scaledSize.getWidth();
                        int height = scaledSize.getHeight();
                        // Calling setWorldAndResolution at the current scaled size rebuilds the
                        // screen after the font option changes.
                        this.setWorldAndResolution(client, width, height);
                    }
                    break;
                default:
                    this.slotList.handleInput(button);
                    break;
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The list is drawn first, so the two centered strings and the buttons drawn by super
        // appear on top of it.
        this.slotList.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, TranslationHolder.translate(strings[2]), width / 2, 16, 0xffffff);
        this.drawCenteredString(this.fontRenderer, "" + TranslationHolder.translate(strings[1]) + "", width / 2, this.height - 56, 8421504);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    static ResourceIndex2 getProfiles(OptionsScreen2 accountScreen) {
        return accountScreen.profiles;
    }

    static GameOptions getOptions(OptionsScreen2 accountScreen) {
        return accountScreen.options;
    }

    static OptionButton getCancelButton(OptionsScreen2 accountScreen) {
        return accountScreen.cancelButton;
    }

    static OptionButton getDoneButton(OptionsScreen2 accountScreen) {
        return accountScreen.doneButton;
    }

    private static final String[] strings;

}
