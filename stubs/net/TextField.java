// Stand-in for the host game engine's one-line text input field (not rebuilt here).
package net;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import org.lwjgl.input.Keyboard;

public class TextField extends Draw {
    private final int id;
    private final FontRenderer fontRenderer;
    public int x;
    public int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxStringLength = 32;
    private int cursorCounter;
    private boolean focused;
    private boolean enabled = true;
    private Predicate validator = Predicates.alwaysTrue();

    public TextField(int id, FontRenderer fontRenderer, int x, int y, int width, int height) {
        this.id = id;
        this.fontRenderer = fontRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        final String cut = text.length() > this.maxStringLength ? text.substring(0, this.maxStringLength) : text;
        if (this.validator.apply(cut)) {
            this.text = cut;
        }
    }

    public void setValidator(Predicate validator) {
        this.validator = validator;
    }

    public void setMaxStringLength(int length) {
        this.maxStringLength = length;
        this.setText(this.text);
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return this.focused;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void updateCursorCounter() {
        this.cursorCounter++;
    }

    public boolean textboxKeyTyped(char typedChar, int keyCode) {
        if (!this.focused || !this.enabled) {
            return false;
        }
        if (keyCode == Keyboard.KEY_BACK) {
            if (this.text.length() > 0) {
                this.text = this.text.substring(0, this.text.length() - 1);
            }
            return true;
        }
        if (typedChar >= ' ' && typedChar != 127) {
            this.setText(this.text + typedChar);
            return true;
        }
        return false;
    }

    public boolean keyTyped(char typedChar, int keyCode) {
        return this.textboxKeyTyped(typedChar, keyCode);
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        this.focused = GuiScreen.isHovered(this.x, this.y, mouseX, mouseY, this.width, this.height);
    }

    public void drawTextBox() {
        GuiScreen.drawRect(this.x - 1, this.y - 1, this.x + this.width + 1, this.y + this.height + 1, -6250336);
        GuiScreen.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, -16777216);
        final String shown = this.focused && this.cursorCounter / 6 % 2 == 0 ? this.text + "_" : this.text;
        this.fontRenderer.drawStringWithShadow(shown, (float) (this.x + 4), (float) (this.y + (this.height - 8) / 2), this.enabled ? 14737632 : 7368816);
    }

    public void draw() {
        this.drawTextBox();
    }
}
