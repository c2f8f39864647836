/*
 * A list entry that draws one translated line of text centred across the whole scaled window.
 * Translation and width measurement happen once in the constructor, so render only positions and
 * draws; the input callbacks do nothing.
 */
package net;

public class CenteredLabel implements ListEntry {

    private final String text;
    private final int textWidth;
    final ModListWidget screen;

    public CenteredLabel(ModListWidget screen, String text) {
        this.screen = screen;
        // Translated once, so the stored text and its cached width stay fixed for the life of the
        // entry.
        this.text = TranslationHolder.translate(text, new Object[0]);
        this.textWidth = ModListWidget.getClient(screen).fontRenderer.getStringWidth(this.text);
    }

    @Override
    public void render(int idx, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean hovered) {
        // Horizontal centring uses the window width, not x or listWidth; vertically, y=40,
        // slotHeight=20 and fontHeight=9 give 40+20-9-1=50, one pixel above the slot's bottom.
        ModListWidget.getClient(this.screen).fontRenderer.drawString(this.text,
                ModListWidget.getClient(this.screen).window.scaledWidth / 2 - this.textWidth / 2,
                y + slotHeight - ModListWidget.getClient(this.screen).fontRenderer.fontHeight - 1, 16777215);
    }

    @Override
    public boolean mouseClicked(int idx, int x, int y, int button, int mouseX, int mouseY) {
        // Never reports a click as handled.
        return false;
    }

    @Override
    public void mouseReleased(int idx, int x, int y, int button, int mouseX, int mouseY) {

    }

    @Override
    public void mouseMoved(int mouseX, int mouseY, int button) {

    }
}
