// Stand-in for the host game engine's chat input screen (not rebuilt here): a line of text that, on Enter, goes into the
// chat panel's sent lines (up and down recall them), is posted as the client's chat event and, unless a listener takes
// it, sent to the server. A click on a chat line hands the clicked part's click action on.
package net;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class AutoCompleteScreen extends GuiScreen {
    private TextField input;
    // the sent line that up and down have reached; the count of sent lines is the line being typed
    private int historyIndex;

    @Override
    public void initGui() {
        Keyboard.enableRepeatEvents(true);
        this.input = new TextField(0, this.fontRenderer, 4, this.height - 12, this.width - 4, 12);
        this.input.setMaxStringLength(100);
        this.input.setFocused(true);
        this.historyIndex = this.mc.ingameGui.getChat().getSentHistory().size();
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
        } else if (keyCode == Keyboard.KEY_UP) {
            this.recall(-1);
        } else if (keyCode == Keyboard.KEY_DOWN) {
            this.recall(1);
        } else {
            this.input.textboxKeyTyped(typedChar, keyCode);
        }
    }

    private void recall(int step) {
        final List history = this.mc.ingameGui.getChat().getSentHistory();
        final int index = Math.max(0, Math.min(history.size(), this.historyIndex + step));
        if (index != this.historyIndex) {
            this.historyIndex = index;
            this.input.setText(index < history.size() ? (String) history.get(index) : "");
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        final Element component = mouseButton == 0 ? this.mc.ingameGui.getChat().getChatComponentAt(Mouse.getEventX(), Mouse.getEventY()) : null;
        final ClickEvent click = component == null ? null : component.getType().getClickEvent();
        if (click == null) {
            super.mouseClicked(mouseX, mouseY, mouseButton);
        } else if (click.getProfile() == ClickAction.RUN_COMMAND) {
            this.send(click.getName());
        } else if (click.getProfile() == ClickAction.SUGGEST_COMMAND) {
            this.input.setText(click.getName());
        } else if (click.getProfile() == ClickAction.OPEN_FILE) {
            FileOpener.open(new File(click.getName()));
        }
    }

    private void send(String line) {
        if (line.isEmpty()) {
            return;
        }
        this.mc.ingameGui.getChat().addSentHistory(line);
        ChatEvent event = new ChatEvent(line);
        EventBus.INSTANCE.post(event);
        if (!event.isCancelled() && this.mc.player != null) {
            this.mc.player.sendChatMessage(line);
        }
    }

    // the game runs on while the chat is open
    @Override
    public boolean doesPauseGame() {
        return false;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.input.drawTextBox();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
