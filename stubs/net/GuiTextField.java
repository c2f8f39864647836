package net;

public class GuiTextField {
}
