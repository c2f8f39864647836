// Stand-in for the host game engine's add/edit server screen (not rebuilt here): a name and an address field, the
// address checked by the hostname filter; done writes both into the server and answers the server list.
package net;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class ServerEditScreen extends GuiScreen {
    private final GuiScreen parent;
    private final ServerInfo2 server;
    private TextField nameField;
    private TextField addressField;

    public ServerEditScreen(GuiScreen parent, ServerInfo2 server) {
        this.parent = parent;
        this.server = server;
    }

    @Override
    public void updateScreen() {
        this.nameField.updateCursorCounter();
        this.addressField.updateCursorCounter();
    }

    @Override
    public void initGui() {
        Keyboard.enableRepeatEvents(true);
        this.buttonList.clear();
        this.buttonList.add(new Button(0, this.width / 2 - 100, this.height / 4 + 96 + 18, "Done"));
        this.buttonList.add(new Button(1, this.width / 2 - 100, this.height / 4 + 120 + 18, "Cancel"));
        this.nameField = new TextField(0, this.fontRenderer, this.width / 2 - 100, 66, 200, 20);
        this.nameField.setFocused(true);
        this.nameField.setText(this.server.name);
        this.addressField = new TextField(1, this.fontRenderer, this.width / 2 - 100, 106, 200, 20);
        this.addressField.setMaxStringLength(128);
        this.addressField.setText(this.server.address);
        this.addressField.setValidator(new HostnameFilter(this));
        this.updateDoneButton();
    }

    private void updateDoneButton() {
        this.buttonList.get(0).enabled = this.addressField.getText().length() > 0 && this.addressField.getText().split(":").length > 0 && this.nameField.getText().length() > 0;
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button.enabled) {
            if (button.id == 1) {
                this.parent.confirmClicked(false, 0);
            } else if (button.id == 0) {
                this.server.name = this.nameField.getText();
                this.server.address = this.addressField.getText();
                this.parent.confirmClicked(true, 0);
            }
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        this.nameField.textboxKeyTyped(typedChar, keyCode);
        this.addressField.textboxKeyTyped(typedChar, keyCode);
        if (keyCode == 15) {
            this.nameField.setFocused(!this.nameField.isFocused());
            this.addressField.setFocused(!this.addressField.isFocused());
        }
        if (keyCode == 28 || keyCode == 156) {
            this.actionPerformed(this.buttonList.get(0));
        }
        this.updateDoneButton();
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.nameField.mouseClicked(mouseX, mouseY, mouseButton);
        this.addressField.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, "Server", this.width / 2, 17, 16777215);
        this.drawString(this.fontRenderer, "Name", this.width / 2 - 100, 53, 10526880);
        this.drawString(this.fontRenderer, "Address", this.width / 2 - 100, 94, 10526880);
        this.nameField.drawTextBox();
        this.addressField.drawTextBox();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
