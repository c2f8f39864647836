/*
 * Lets the player edit the four text lines of a sign block entity. initGui adds a done button and
 * locks the sign. keyTyped moves a line cursor that wraps through 0 to 3 and edits the current
 * line. drawScreen renders the sign rotated to its facing with a blinking cursor. Closing sends
 * the lines in a SignUpdatePacket and unlocks the sign. The editing, done-button and packet paths
 * run only while ToggleListener reports disabled rather than enabled.
 */
package net;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class SignEditScreen extends GuiScreen
{
    private CommandBlockSign sign;
    /**
     * Incremented once per updateScreen call and read only by drawScreen for the cursor blink.
     */
    private int updateCounter;
    /**
     * Index of the edited line, kept in 0..3 by masking with 0x3.
     */
    private int currentLine;
    private Button doneButton;
    /**
     * Two keys decoded in the static block: index 0 labels the done button and index 1 is the
     * screen title.
     */
    private static final String[] translationKeys;
    
    public SignEditScreen(final CommandBlockSign sign) {
        this.sign = sign;
    }
    
    @Override
    public void initGui() {
        // Clearing first keeps repeated initGui calls from stacking duplicate done buttons.
        this.buttonList.clear();
        // Repeat events let a held key, such as backspace, keep acting while pressed.
        Keyboard.enableRepeatEvents(true);
        this.buttonList.add(this.doneButton = new Button(0, this.width / 2 - 100, this.height / 4 + 120, TranslationHolder.translate(SignEditScreen.translationKeys[0], new Object[0])));
        // The sign stays uneditable while the screen is open and is made editable again in
        // onGuiClosed.
        this.sign.setEditable(false);
    }
    
    @Override
    public void onGuiClosed() {
        final boolean enabled = ToggleListener.isEnabled();
        Keyboard.enableRepeatEvents(false);
        final boolean skip = enabled;
        final ConnectionInfo connection = this.mc.getConnection();
        // While the listener reports enabled, closing neither sends the lines nor restores
        // editability.
        if (skip) {
            return;
        }
        // Without a connection the packet is skipped, but the sign is still unlocked.
        if (connection != null) {
            connection.sendPacket(new SignUpdatePacket(this.sign.getPos(), this.sign.lines));
        }
        this.sign.setEditable(true);
    }
    
    @Override
    public void updateScreen() {
        ++this.updateCounter;
    }
    
    @Override
    protected void actionPerformed(final Button button) throws IOException {
        final boolean disabled = ToggleListener.isDisabled();
        // Outside the disabled mode, state is 1 for an enabled button and 0 for a disabled one.
        // Inside it, disabled buttons are ignored and state becomes the button id, so only id 0,
        // the done button, closes the screen.
        int state = button.enabled ? 1 : 0;
        if (disabled) {
            if (state == 0) {
                return;
            }
            state = button.id;
        }
        if (state == 0) {
            // Marks the sign changed, then closes by displaying a null screen.
            this.sign.markDirty();
            this.mc.displayScreen((GuiScreen) null);
        }
    }
    
    @Override
    protected void keyTyped(final char c, final int keyCode) throws IOException {
        final boolean disabled = ToggleListener.isDisabled();
        if (disabled) {
            // up arrow
            if (keyCode == 200) {
                this.currentLine = (this.currentLine - 1 & 0x3);
            }
            // down arrow, return, numpad enter
            if (keyCode == 208 || keyCode == 28 || keyCode == 156) {
                this.currentLine = (this.currentLine + 1 & 0x3);
            }
        }
        else if (keyCode == 200) {
            // Outside the disabled mode only the up arrow moves the cursor, and it moves forward.
            this.currentLine = (this.currentLine + 1 & 0x3);
        }
        String line = this.sign.lines[this.currentLine].getText();
        if (disabled) {
            // backspace
            if (keyCode == 14 && line.length() > 0) {
                line = line.substring(0, line.length() - 1);
            }
            // A typed char is appended only if it passes FileNames.isUnsafeChar and the line plus
            // that char is at most 90 pixels wide in the screen font.
            if (FileNames.isUnsafeChar(c) && this.fontRenderer.getStringWidth(String.valueOf(line) + c) <= 90) {
                line = String.valueOf(line) + c;
            }
            // The line is stored as a new TextComponent even when no key changed it.
            this.sign.lines[this.currentLine] = new TextComponent(line);
        }
        // escape
        if (keyCode != 1) {
            return;
        }
        // Escape goes through actionPerformed, so it closes only under the same button checks.
        this.actionPerformed(this.doneButton);
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        this.drawBackground();
        this.drawCenteredString(this.fontRenderer, TranslationHolder.translate(SignEditScreen.translationKeys[1], new Object[0]), this.width / 2, 40, 16777215);
        GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.pushMatrix();
        GlStateManager.translate(this.width / 2, 0.0f, 50.0f);
        // A negative scale on all three axes mirrors the model, and the 180 degree turn about Y
        // then faces the sign toward the viewer.
        final float scale = 93.75f;
        final boolean enabled = ToggleListener.isEnabled();
        GlStateManager.scale(-scale, -scale, -scale);
        final boolean skipRender = enabled;
        GlStateManager.rotate(180.0f, 0.0f, 1.0f, 0.0f);
        boolean wallSign = true;
        if (this.sign.getBlockState() == Blocks2.standingSign) {
            // Standing-sign rotation is in sixteenths of a turn: a value of 4 gives 4 * 360 / 16 =
            // 90 degrees.
            GlStateManager.rotate(this.sign.getLightValue() * 360 / 16.0f, 0.0f, 1.0f, 0.0f);
            GlStateManager.translate(0.0f, -1.0625f, 0.0f);
            // After a standing-sign transform, the wall-sign transform also runs only when
            // skipRender is true.
            wallSign = skipRender;
        }
        if (wallSign) {
            // Wall facings: 2 turns 180 degrees, 4 turns 90 and 5 turns -90, while any other value
            // stays at 0.
            final int rotation = this.sign.getLightValue();
            float angle = 0.0f;
            if (!skipRender) {
                if (rotation == 2) {
                    angle = 180.0f;
                }
                if (rotation == 4) {
                    angle = 90.0f;
                }
                if (rotation == 5) {
                    angle = -90.0f;
                }
            }
            else if (rotation == 2) {
                angle = -90.0f;
            }
            GlStateManager.rotate(angle, 0.0f, 1.0f, 0.0f);
            GlStateManager.translate(0.0f, -1.0625f, 0.0f);
        }
        if (!skipRender) {
            // blinking cursor on the edited line
            if (this.updateCounter / 6 % 2 == 0) {
                this.sign.selectedLine = this.currentLine;
            }
            BlockEntityRenderDispatcher.instance.render(this.sign, -0.5, -0.75, -0.5, 0.0f);
            // Reset to -1 so later renders of the same block entity draw no cursor.
            this.sign.selectedLine = -1;
            // Pops the matrix pushed before the sign transforms.
            GlStateManager.popMatrix();
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    
    static {
        final String[] keys = new String[2];
        int index = 0;
        final String encoded = "";
        final int encodedLength = "".length();
        char chunkLength = '\b';
        int offset = -1;
        decode: while (true) {
            ++offset;
            // Cuts one chunk of the encoded text. The first chunk is 8 chars long, and each later
            // length is read from the char right after the previous chunk.
            final char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            int pos = 0;
            while (true) {
                if (chars.length <= pos) {
                    keys[index++] = new String(chars).intern();
                    if ((offset += chunkLength) < encodedLength) {
                        chunkLength = encoded.charAt(offset);
                        break;
                    }
                    // Published only after the last chunk has been decoded.
                    translationKeys = keys;
                    break decode;
                }
                int mask;
                switch (pos % 7) {
                    case 0: {
                        mask = 43;
                        break;
                    }
                    case 1: {
                        mask = 114;
                        break;
                    }
                    case 2: {
                        mask = 79;
                        break;
                    }
                    case 3: {
                        mask = 87;
                        break;
                    }
                    case 4: {
                        mask = 47;
                        break;
                    }
                    case 5: {
                        mask = 25;
                        break;
                    }
                    default: {
                        mask = 87;
                        break;
                    }
                }
                // Each char is XORed with 114 ^ mask, where mask cycles through seven values by
                // position in the chunk.
                chars[pos] = (char)(chars[pos] ^ (114 ^ mask));
                ++pos;
            }
        }
    }
}
