/*
 * A screen that holds one CategoryPanel per Category value in a row and passes drawing, clicks,
 * releases and keys to every panel in list order before calling the base. Panels are reset on each
 * initGui and also on the first frame after MainMenu sets enterPressed, which refresh clears so
 * the reset happens once. The game keeps running while it is open.
 */
package net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ModuleListScreen extends GuiScreen {
    /**
     * A raw list, so each lambda below casts its element to CategoryPanel.
     */
    private final List panels = new ArrayList();

    public ModuleListScreen() {
        int x = -1;
        for (Category category : Category.values()) {
            // ++x makes the first index 0, so panel n sits at x = 10 + n * (Theme.defaultSize +
            // 10); with defaultSize 100 the panels land at 10, 120, 230.
            panels.add(new CategoryPanel(category, 10 + (++x * (Theme.defaultSize + 10)), 10));

        }
    }

    @Override
    public void initGui() {

        panels.forEach(it -> ((CategoryPanel) it).reset());

        super.initGui();
    }

    /**
     * Puts the panels back in place once after the screen is opened from the main menu.
     */
    private void refresh() {
        MainMenu.enterPressed = false;
        panels.forEach(it -> ((CategoryPanel) it).reset());
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // refresh clears the flag first, so later frames skip the reset until it is set again.
        if (MainMenu.enterPressed) refresh();

        panels.forEach(es -> ((CategoryPanel) es).render(mouseX, mouseY));

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        panels.forEach(es -> ((CategoryPanel) es).mouseClicked(mouseX, mouseY, mouseButton));


        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) throws IOException {
        panels.forEach(es -> ((CategoryPanel) es).mouseReleased(mouseX, mouseY, state));
        super.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        panels.forEach(es -> ((CategoryPanel) es).keyTyped(typedChar, keyCode));
        super.keyTyped(typedChar, keyCode);
    }

    @Override
    public boolean doesPauseGame() {
        return false;
    }

}
