// Stand-in for the host game engine's button handed to a delegated screen (not rebuilt here): it wraps the screen
// button that the delegating screen shows.
package net;

public class WidgetProxy {
    private final WrappedButton widget;

    public WidgetProxy(int id, int x, int y, String text) {
        this.widget = new WrappedButton(this, id, x, y, text);
    }

    public WidgetProxy(int id, int x, int y, int width, int height, String text) {
        this.widget = new WrappedButton(this, id, x, y, width, height, text);
    }

    public WrappedButton getWidget() {
        return this.widget;
    }

    public void render(int mouseX, int mouseY) {
        this.widget.drawButton(Minecraft2.getInstance(), mouseX, mouseY);
    }
}
