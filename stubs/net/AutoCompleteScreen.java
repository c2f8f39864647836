// Stand-in for the host game engine's chat input screen (not rebuilt here): a line of text that, on Enter, is posted as
// the client's chat event and, unless a listener takes it, sent to the server.
package net;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class AutoCompleteScreen extends GuiScreen {
    private TextField input;

    @Override
    public void initGui() {
        Keyboard.enableRepeatEvents(true);
        this.input = new TextField(0, this.fontRenderer, 4, this.height - 12, this.width - 4, 12);
        this.input.setMaxStringLength(100);
        this.input.setFocused(true);
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.mc.displayGuiScreen(null);
        } else if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            this.send(this.input.getText().trim());
            this.mc.displayGuiScreen(null);
        } else {
            this.input.textboxKeyTyped(typedChar, keyCode);
        }
    }

    private void send(String line) {
        if (line.isEmpty()) {
            return;
        }
        ChatEvent event = new ChatEvent(line);
        EventBus.INSTANCE.post(event);
        if (!event.isCancelled() && this.mc.player != null) {
            this.mc.player.sendChatMessage(line);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.input.drawTextBox();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
