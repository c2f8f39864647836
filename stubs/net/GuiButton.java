package net;

public class GuiButton {
}
