package net;

/**
 * One category's panel on the scripts and modules screen: it hands drawing and input on to the category's panel.
 */
public class Widget2 {
    private final Category category;
    private final CategoryPanel panel;

    public Widget2(Category category, int x, int y, int width) {
        this.category = category;
        this.panel = new CategoryPanel(category, x, y);
    }

    public Category getCategory() {
        return this.category;
    }

    public void init() {
        this.panel.reset();
    }

    public void draw(int mouseX, int mouseY) {
        this.panel.render(mouseX, mouseY);
    }

    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        this.panel.mouseClicked(mouseX, mouseY, mouseButton);
        return false;
    }

    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        this.panel.mouseReleased(mouseX, mouseY, mouseButton);
    }

    public boolean keyTyped(char typedChar, int keyCode) {
        this.panel.keyTyped(typedChar, keyCode);
        return false;
    }

    public void onClose() {
    }
}
