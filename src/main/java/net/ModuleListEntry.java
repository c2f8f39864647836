package net;

public class ModuleListEntry
implements ListEntry {
    final ModListWidget screen;
    private final RegistryEntry module;
    private final String label;
    private final Button toggleButton;
    private final Button configButton;
    private static final String[] strings;

    private ModuleListEntry(ModListWidget screen, RegistryEntry entry) {
        this.screen = screen;
        this.module = entry;
        this.label = TranslationHolder.translate(entry.getName(), new Object[0]);
        this.toggleButton = new Button(0, 0, 0, 75, 20, TranslationHolder.translate(entry.getName(), new Object[0]));
        this.configButton = new Button(0, 0, 0, 50, 20, TranslationHolder.translate(strings[0], new Object[0]));
    }

    @Override
    public void render(int slotIndex, int rowX, int rowY, int listWidth, int rowHeight, int mouseX, int mouseY, boolean isSelected) {
        String[] keys = Draw.getStrings();
        boolean editing = ModListWidget.getScreenInfo(this.screen).draggingSlider == this.module;
        ModListWidget.getClient(this.screen).textRenderer.drawString(this.label, rowX + 90 - ModListWidget.getMaxEntryWidth(this.screen), rowY + rowHeight / 2 - ModListWidget.getClient(this.screen).textRenderer.fontHeight / 2, 0xFFFFFF);
        this.configButton.x = rowX + 190;
        this.configButton.y = rowY;
        Button button = this.configButton;
        int state = this.module.getId();
        if (keys != null) {
            state = state != this.module.getOriginalId() ? 1 : 0;
        }
        button.enabled = (state & 1) != 0;
        this.configButton.drawButton(ModListWidget.getClient(this.screen), mouseX, mouseY);
        this.toggleButton.x = rowX + 105;
        this.toggleButton.y = rowY;
        this.toggleButton.message = GameOptions.getDisplayName(this.module.getId());
        boolean conflict = false;
        state = this.module.getId();
        if (keys == null) {
            if (state != 0) {
                this.toggleButton.message = ChatFormat.RED + this.toggleButton.message;
            }
        } else {
            if (state != 0) {
                // Another entry sharing the same id marks this one as conflicting.
                for (RegistryEntry other : ModListWidget.getClient(this.screen).options.entries) {
                    if (other != this.module && other.getId() == this.module.getId()) {
                        conflict = true;
                        break;
                    }
                }
            }
            if (editing) {
                this.toggleButton.message = ChatFormat.WHITE + strings[1] + ChatFormat.YELLOW + this.toggleButton.message + ChatFormat.WHITE + strings[2];
            } else if (conflict) {
                this.toggleButton.message = ChatFormat.RED + this.toggleButton.message;
            }
        }
        this.toggleButton.drawButton(ModListWidget.getClient(this.screen), mouseX, mouseY);
    }

    @Override
    public boolean mouseClicked(int index, int mouseX, int mouseY, int adjustedX, int mouseEventX, int adjustedY) {
        String[] keys = Draw.getStrings();
        boolean clicked = this.toggleButton.handleClick(ModListWidget.getClient(this.screen), mouseX, mouseY);
        if (keys != null) {
            if (clicked) {
                ModListWidget.getScreenInfo(this.screen).draggingSlider = this.module;
                return true;
            }
            clicked = this.configButton.handleClick(ModListWidget.getClient(this.screen), mouseX, mouseY);
        }
        if (keys == null) return clicked;
        if (!clicked) return false;
        ModListWidget.getClient(this.screen).options.setEntryId(this.module, this.module.getOriginalId());
        RegistryEntry.rebuildIndex();
        return true;
    }

    @Override
    public void mouseReleased(int index, int mouseX, int mouseY, int adjustedX, int mouseEventX, int adjustedY) {
        this.toggleButton.onReleased(mouseX, mouseY);
        this.configButton.onReleased(mouseX, mouseY);
    }

    @Override
    public void mouseMoved(int index, int mouseX, int mouseY) {
    }

    static {
        // Decodes the string constants.
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u000e';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 50;
                        break;
                    case 1:
                        mask = 58;
                        break;
                    case 2:
                        mask = 83;
                        break;
                    case 3:
                        mask = 32;
                        break;
                    case 4:
                        mask = 23;
                        break;
                    case 5:
                        mask = 48;
                        break;
                    default:
                        mask = 7;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (22 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        strings = decoded;
    }

    ModuleListEntry(ModListWidget screen, RegistryEntry module, ModuleListEntry entry) {
        this(screen, module);
    }
}
