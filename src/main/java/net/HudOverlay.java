package net;

public class HudOverlay implements ListEntry {
    private final Gui gui;
    protected final Minecraft2 minecraft;
    protected final StampedName label;
    private long lastTick = 0L;

    protected HudOverlay(Gui gui, StampedName label) {
        this.gui = gui;
        this.label = label;
        this.minecraft = Minecraft2.getMinecraft();
    }

    @Override
    public void render(int tick, int xPosition, int yPosition, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isItemSlot) {
        String[] guard = GuardStore.getGuard();
        minecraft.fontRenderer.drawString(TranslationHolder.translate(labels[0], new Object[0]), xPosition + 32 + 3, yPosition + 1, 16777215);
        yPosition += 12;
        minecraft.fontRenderer.drawString(label.getName(), xPosition + 32 + 3, yPosition, 8421504);
        yPosition += 11;
        boolean hideAddress = minecraft.gameSettings.hideServerAddress;
        if (guard == null) {
            return;
        }
        if (hideAddress) {
            minecraft.fontRenderer.drawString(TranslationHolder.translate(labels[1], new Object[0]), xPosition + 32 + 3, yPosition, 3158064);
        } else {
            minecraft.fontRenderer.drawString(label.getValue(), xPosition + 32 + 3, yPosition, 3158064);
        }
    }

    @Override
    public boolean mouseClicked(int mouseY, int mouseX, int listWidth, int slotHeight, int x, int y) {
        String[] guard = GuardStore.getGuard();
        gui.selectEntry(mouseY);
        long elapsed = Minecraft2.getSystemTime() - this.lastTick;
        if (guard == null) {
            return elapsed != 250L;
        }
        // A second click within 250 ms confirms the selection
        if (elapsed < 250L) {
            gui.confirmSelection();
        }
        this.lastTick = Minecraft2.getSystemTime();
        return false;
    }

    @Override
    public void mouseMoved(int selected, int listWidth, int mouseY) {

    }

    @Override
    public void mouseReleased(int mouseY, int sRight, int sTop, int sBottom, int mouseX, int mouseXA) {

    }

    public StampedName getLabel() {
        return label;
    }

    private static final String[] labels;

    // Decodes the packed label strings
    static {
        String[] decoded = new String[2];
        int index = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u000f';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                switch (pos % 7) {
                    case 0:
                        key = 66;
                        break;
                    case 1:
                        key = 73;
                        break;
                    case 2:
                        key = 89;
                        break;
                    case 3:
                        key = 102;
                        break;
                    case 4:
                        key = 72;
                        break;
                    case 5:
                        key = 120;
                        break;
                    default:
                        key = 43;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (54 ^ key));
            }
            decoded[index++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
            } else {
                break;
            }
        }

        labels = decoded;
    }
}
