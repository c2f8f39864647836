package net;

public class GuiScreen {
}
