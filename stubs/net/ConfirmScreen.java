// Stand-in for the host game engine's yes/no question screen (not rebuilt here): the answer goes to its listener.
package net;

import java.io.IOException;

public class ConfirmScreen extends GuiScreen {
    private final ValueListener listener;
    private final String question;
    private final String message;
    private final String confirmLabel;
    private final String cancelLabel;
    private final int id;
    private int delay;

    public ConfirmScreen(ValueListener listener, String question, String message, int id) {
        this(listener, question, message, TranslationHolder.translate("gui.yes", new Object[0]), TranslationHolder.translate("gui.no", new Object[0]), id);
    }

    public ConfirmScreen(ValueListener listener, String question, String message, String confirmLabel, String cancelLabel, int id) {
        this.listener = listener;
        this.question = question;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.id = id;
    }

    @Override
    public void initGui() {
        this.buttonList.add(new Button(0, this.width / 2 - 155, this.height / 6 + 96, 150, 20, this.confirmLabel));
        this.buttonList.add(new Button(1, this.width / 2 + 5, this.height / 6 + 96, 150, 20, this.cancelLabel));
        this.setDelay(this.delay);
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        this.listener.accept(button.id == 0, this.id);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.question, this.width / 2, 70, 16777215);
        this.drawCenteredString(this.fontRenderer, this.message, this.width / 2, 90, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    public void setDelay(int delay) {
        this.delay = delay;
        for (final Button button : this.buttonList) {
            button.enabled = delay <= 0;
        }
    }

    @Override
    public void updateScreen() {
        if (this.delay > 0 && --this.delay == 0) {
            this.setDelay(0);
        }
    }
}
