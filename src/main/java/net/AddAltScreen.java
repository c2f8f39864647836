package net;

import java.awt.Color;
import java.io.IOException;

/**
 * The alt manager's form for a new account: its name and password. Add puts the account in the alt store and saves it
 * (an empty name adds nothing); back, or escape, returns to the alt manager.
 */
public class AddAltScreen extends GuiScreen {
    private final AltManagerGui parent;
    private TextBox name;
    private TextBox password;

    public AddAltScreen(AltManagerGui parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        this.name = new TextBox(Fonts.ProductSans20.get(), "Name", this.width / 2f - 75f, this.height / 2f - 50f, 150.0, 20.0);
        this.password = new TextBox(Fonts.ProductSans20.get(), "Password", this.width / 2f - 75f, this.height / 2f - 25f, 150.0, 20.0);
        this.buttonList.add(new Button2(Fonts.ProductSans20.get(), "Add", this.width / 2f - 75f, this.height / 2f + 5f, 150.0, 20.0, new Color(25, 25, 25), false, () -> {
            if (this.name.getText().isEmpty()) {
                return;
            }
            final JsonEntryStore store = GameBootstrap.getInstance().getChatManager();
            store.add(new ConfigEntry(this.name.getText(), this.password.getText()));
            store.save();
            this.mc.displayGuiScreen(this.parent);
        }));
        this.buttonList.add(new Button2(Fonts.ProductSans20.get(), "Back", this.width / 2f - 75f, this.height / 2f + 27f, 150.0, 20.0, new Color(25, 25, 25), false, () -> this.mc.displayGuiScreen(this.parent)));
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        GuiScreen.drawRect(0.0, 0.0, this.mc.displayWidth, this.mc.displayHeight, new Color(21, 21, 21).getRGB());
        this.name.render(mouseX, mouseY);
        this.password.render(mouseX, mouseY);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) throws IOException {
        this.name.updateHover();
        this.password.updateHover();
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void keyTyped(final char typedChar, final int keyCode) throws IOException {
        if (keyCode == 1) {
            this.mc.displayGuiScreen(this.parent);
            return;
        }
        this.name.keyTyped(typedChar, keyCode);
        this.password.keyTyped(typedChar, keyCode);
    }
}
