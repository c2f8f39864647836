// Stand-in for the alt manager's screen that adds an account (its form is not in this tree).
package net;

public class AddAltScreen extends GuiScreen {
    private final AltManagerGui parent;

    public AddAltScreen(AltManagerGui parent) {
        this.parent = parent;
    }
}
