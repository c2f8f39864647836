// Stand-in for the host game engine's screen that customises a world's generator settings (not rebuilt here): it reads
// the preset text into the settings builder and shows each of its values in a field (named as the built settings name
// them), page by page as many as the screen holds; a decimal field takes a finite, non-negative number. Done writes
// the fields back (a whole number or true/false where the setting holds one) and hands the settings as JSON to the
// world creation screen, Cancel returns to it unchanged.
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
    private int page;
    private int perPage;

    public MoreOptionsScreenFactory(WorldCreateScreen parent, String generatorSettings) {
        this.parent = parent;
        this.settings = ConfigParser.parse(generatorSettings);
        for (final Field field : ConfigParser.class.getFields()) {
            this.settingFields.add(field);
        }
        for (final Field field : SettingsSnapshot.class.getFields()) {
            this.names.add(field.getName());
        }
    }

    @Override
    public void initGui() {
        Keyboard.enableRepeatEvents(true);
        this.buttonList.clear();
        this.buttonList.add(new Button(0, this.width / 2 - 155, this.height - 28, 150, 20, "Done"));
        this.buttonList.add(new Button(1, this.width / 2 + 5, this.height - 28, 150, 20, "Cancel"));
        this.buttonList.add(new Button(2, this.width / 2 - 155, this.height - 52, 150, 20, "<"));
        this.buttonList.add(new Button(3, this.width / 2 + 5, this.height - 52, 150, 20, ">"));
        this.fields.clear();
        final int rows = Math.max(1, (this.height - 80) / 16);
        this.perPage = rows * 2;
        this.page = Math.min(this.page, (this.settingFields.size() - 1) / this.perPage);
        for (int i = 0; i < this.settingFields.size(); i++) {
            final int slot = i % this.perPage;
            final TextField field = new TextField(i, this.fontRenderer, this.width / 2 - 155 + slot / rows * 160 + 90, 20 + slot % rows * 16, 60, 14);
            field.setText(this.valueOf(this.settingFields.get(i)));
            if (this.settingFields.get(i).getType() == float.class) {
                field.setValidator(new FiniteFloatPredicate(this));
            }
            this.fields.add(field);
        }
    }

    // the fields of the page shown
    private List<TextField> shown() {
        return this.fields.subList(this.page * this.perPage, Math.min(this.fields.size(), (this.page + 1) * this.perPage));
    }

    private String valueOf(Field field) {
        try {
            return String.valueOf(field.get(this.settings));
        } catch (final IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button.id == 0) {
            for (int i = 0; i < this.fields.size(); i++) {
                final Field setting = this.settingFields.get(i);
                final String text = this.fields.get(i).getText();
                if (text.isEmpty()) {
                    continue;
                }
                try {
                    setting.set(this.settings, setting.getType() == float.class ? Float.valueOf(text)
                            : setting.getType() == int.class ? (Object) Integer.valueOf(text) : Boolean.valueOf(text));
                } catch (final NumberFormatException e) {
                    // an unreadable number leaves the setting as it was
                } catch (final IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            this.parent.generatorSettings = new SettingsJsonAdapter().toJson(this.settings, ConfigParser.class, null).toString();
            this.mc.displayGuiScreen(this.parent);
        } else if (button.id == 1) {
            this.mc.displayGuiScreen(this.parent);
        } else if (button.id == 2 || button.id == 3) {
            this.page = Math.max(0, Math.min((this.fields.size() - 1) / this.perPage, this.page + (button.id == 2 ? -1 : 1)));
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        for (final TextField field : this.shown()) {
            field.textboxKeyTyped(typedChar, keyCode);
        }
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        for (final TextField field : this.shown()) {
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
        for (int i = this.page * this.perPage; i < this.page * this.perPage + this.shown().size(); i++) {
            final TextField field = this.fields.get(i);
            this.drawString(this.fontRenderer, i < this.names.size() ? this.names.get(i) : "", field.x - 88, field.y + 3, 10526880);
            field.drawTextBox();
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
