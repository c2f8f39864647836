// Stand-in for the host game engine's anvil screen (not rebuilt here): a name field over the anvil's container; each
// change of the typed name goes to the container and, as a custom payload, to the server. No first-commit code sends
// the anvil's payload channel (a hidden name in the code), so the payload goes without one: the server hands it to the
// player's open anvil container.
package net;

import io.netty.buffer.Unpooled;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class AnvilScreen extends BaseContainerScreen {
    private final AnvilContainer anvil;
    private TextField nameField;

    public AnvilScreen(PlayerInventory inventory, World world) {
        super(new AnvilContainer(inventory, world, Minecraft2.getInstance().player));
        this.anvil = (AnvilContainer) this.inventorySlots;
    }

    @Override
    public void initGui() {
        super.initGui();
        Keyboard.enableRepeatEvents(true);
        // above the container's slots, from the first one's left edge to the output slot's right edge
        this.nameField = new TextField(0, this.fontRenderer, this.guiLeft + 27, this.guiTop + 27, 134 + 16 - 27, 12);
        this.nameField.setFocused(true);
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        this.nameField.updateCursorCounter();
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (this.nameField.textboxKeyTyped(typedChar, keyCode)) {
            this.anvil.setCustomName(this.nameField.getText());
            this.mc.getConnection().sendPacket(new CustomPayloadPacket("", new PacketBuffer(Unpooled.buffer()).writeString(this.nameField.getText())));
        } else {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.nameField.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.nameField.drawTextBox();
    }

    @Override
    public void onGuiClosed() {
        super.onGuiClosed();
        Keyboard.enableRepeatEvents(false);
    }
}
