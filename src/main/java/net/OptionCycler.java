/*
 * Renders an option row that shows a setting's current alias and cycles it by mouse clicks: left
 * advances and right goes back, each wrapping at the ends. The model must be an AliasedEntry. The
 * current alias is found by a case-insensitive match against the alias list.
 */
package net;

import java.awt.Color;

public class OptionCycler extends GuiComponent {

    public OptionCycler(int x, int y, int w, int h, ConfigEntry2 setting) {
        super(x, y, w, h, setting);
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {

    }

    @Override
    public void render(int mouseX, int mouseY) {
        int state = TextField2.getState();
        boolean hovered = GuiScreen.isHovered(x, y + 4, mouseX, mouseY, width, 16);
        if (state != 0) {
            if (hovered)
                Draw.drawRect(x - 3, y + 3, (x - 3) + width, y + 19, new Color(25, 25, 25, 150).getRGB());

            Fonts.ProductSans20.getRenderer().drawString(model.getDisplayName(), x + 2, y + 4.0F, -1);
        }

        AliasedEntry aliasCycler = ((AliasedEntry) model);
        // Underscores become spaces, and the text is right-aligned 8 pixels in from the row's
        // right edge, so FAST_MODE shows as FAST MODE.
        Fonts.ProductSans20.getRenderer().drawString(aliasCycler.getName6().replaceAll("_", " "), x + (width - 8) - Fonts.ProductSans20.getRenderer().getStringWidth(aliasCycler.getName6().replaceAll("_", " ")), y + 4, -1);
    }

    @Override
    public void mousePressed(int mouseX, int mouseY, int mouseButton) {
        AliasedEntry aliasCycler = ((AliasedEntry) model);
        int state = TextField2.getState();
        int currentIndex = 0;
        // Counts the aliases before the match; if nothing matches, the index ends equal to the
        // list length.
        for (String alias : aliasCycler.getAliases()) {
            if (state != 0) {
                if (alias.equalsIgnoreCase(aliasCycler.getName6())) {
                    break;
                }

                currentIndex++;
            }
        }

        // right click steps back, left click steps forward, both wrapping around
        int candidate = mouseButton;
        if (state != 0) {
            if (mouseButton == 1) {
                // At index 0 this wraps to the last alias: with aliases A, B, C and current A, a
                // right click selects C.
                if (currentIndex - 1 >= 0)
                    aliasCycler.setName(aliasCycler.getAliases()[currentIndex - 1]);
                else
                    aliasCycler.setName(aliasCycler.getAliases()[aliasCycler.getAliases().length - 1]);
            }

            // Right clicks and other non-left buttons stop here, so a middle click changes
            // nothing.
            if (mouseButton != 0) return;

            candidate = currentIndex + 1;
        }

        // Going past the end wraps to the first alias: with A, B, C and current C, index 2 gives
        // candidate 3, so A is chosen. An unmatched name also lands on the first alias for a left
        // click, or on the last for a right click.
        if (candidate < aliasCycler.getAliases().length) {
            aliasCycler.setName(aliasCycler.getAliases()[currentIndex + 1]);
            if (state != 0) return;
        }

        aliasCycler.setName(aliasCycler.getAliases()[0]);
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {

    }

    @Override
    public void reset() {

    }
}
