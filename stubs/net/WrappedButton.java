// Stand-in for the host game engine's screen button behind a delegated screen's button (not rebuilt here).
package net;

public class WrappedButton extends Button {
    private final WidgetProxy controller;

    public WrappedButton(WidgetProxy controller, int id, int x, int y, String text) {
        super(id, x, y, text);
        this.controller = controller;
    }

    public WrappedButton(WidgetProxy controller, int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
        this.controller = controller;
    }

    public WidgetProxy getController() {
        return this.controller;
    }
}
