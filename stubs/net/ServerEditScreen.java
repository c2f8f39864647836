// Stand-in for the host game engine's add/edit server screen whose address field the hostname filter checks (not
// rebuilt here).
package net;

public class ServerEditScreen extends GuiScreen {
}
