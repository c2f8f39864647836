// Stand-in for the host game engine's chat input screen (not rebuilt here).
package net;

public class AutoCompleteScreen extends GuiScreen {
}
