// Stand-in for the host game engine's list entry of two buttons side by side (not rebuilt here): it draws them and
// hands a click on to the button under the mouse.
package net;

public class ButtonPair implements ListEntry {
    private final Button first;
    private final Button second;

    public ButtonPair(Button first, Button second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void render(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected) {
        for (final Button button : new Button[] { this.first, this.second }) {
            if (button != null) {
                button.y = y;
                button.drawButton(Minecraft2.getInstance(), mouseX, mouseY);
            }
        }
    }

    @Override
    public boolean mouseClicked(int slotIndex, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        final Minecraft2 mc = Minecraft2.getInstance();
        for (final Button pressed : new Button[] { this.first, this.second }) {
            if (pressed != null && pressed.handleClick(mc, mouseX, mouseY)) {
                // an option button steps its option, as the options screens do
                if (pressed instanceof OptionButton) {
                    mc.gameSettings.setOptionValue(((OptionButton) pressed).getOption(), 1);
                    pressed.message = mc.gameSettings.getDisplayString(((OptionButton) pressed).getOption());
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void mouseReleased(int slotIndex, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        if (this.first != null) {
            this.first.onReleased(mouseX, mouseY);
        }
        if (this.second != null) {
            this.second.onReleased(mouseX, mouseY);
        }
    }

    @Override
    public void mouseMoved(int slotIndex, int x, int y) {
    }
}
