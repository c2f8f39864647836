// Stand-in for the host game engine's screen that customises a world's generator settings (not rebuilt here): it reads
// the preset text into the settings builder and shows its decimal values, each in a field that takes a finite,
// non-negative number (named as the built settings name them); Done writes the fields back and hands the settings as
// JSON to the world creation screen, Cancel returns to it unchanged.
package net;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class MoreOptionsScreenFactory extends GuiScreen {
    private final WorldCreateScreen parent;
    private final ConfigParser settings;
    private final List<Field> settingFields = new ArrayList<Field>();
    private final List<String> names = new ArrayList<String>();
    private final List<TextField> fields = new ArrayList<TextField>();

    public MoreOptionsScreenFactory(WorldCreateScreen parent, String generatorSettings) {
        this.parent = parent;
        this.settings = ConfigParser.parse(generatorSettings);
        for (final Field field : ConfigParser.class.getFields()) {
            if (field.getType() == float.class) {
                this.settingFields.add(field);
            }
        }
        for (final Field field : SettingsSnapshot.class.getFields()) {
            if (field.getType() == float.class) {
                this.names.add(field.getName());
            }
        }
    }

    @Override
    public void initGui() {
        Keyboard.enableRepeatEvents(true);
        this.buttonList.clear();
        this.buttonList.add(new Button(0, this.width / 2 - 155, this.height - 28, 150, 20, "Done"));
        this.buttonList.add(new Button(1, this.width / 2 + 5, this.height - 28, 150, 20, "Cancel"));
        this.fields.clear();
        final int rows = (this.settingFields.size() + 1) / 2;
        for (int i = 0; i < this.settingFields.size(); i++) {
            final TextField field = new TextField(i, this.fontRenderer, this.width / 2 - 155 + i / rows * 160 + 90, 20 + i % rows * 16, 60, 14);
            field.setText(this.valueOf(this.settingFields.get(i)));
            field.setValidator(new FiniteFloatPredicate(this));
            this.fields.add(field);
        }
    }

    private String valueOf(Field field) {
        try {
            return String.valueOf(field.getFloat(this.settings));
        } catch (final IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button.id == 0) {
            for (int i = 0; i < this.fields.size(); i++) {
                if (!this.fields.get(i).getText().isEmpty()) {
                    try {
                        this.settingFields.get(i).setFloat(this.settings, Float.parseFloat(this.fields.get(i).getText()));
                    } catch (final IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            this.parent.generatorSettings = new SettingsJsonAdapter().toJson(this.settings, ConfigParser.class, null).toString();
            this.mc.displayGuiScreen(this.parent);
        } else if (button.id == 1) {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        for (final TextField field : this.fields) {
            field.textboxKeyTyped(typedChar, keyCode);
        }
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        for (final TextField field : this.fields) {
            field.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void updateScreen() {
        for (final TextField field : this.fields) {
            field.updateCursorCounter();
        }
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        for (int i = 0; i < this.fields.size(); i++) {
            final TextField field = this.fields.get(i);
            this.drawString(this.fontRenderer, i < this.names.size() ? this.names.get(i) : "", field.x - 88, field.y + 3, 10526880);
            field.drawTextBox();
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
