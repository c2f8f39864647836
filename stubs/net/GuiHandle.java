package net;

public class GuiHandle {
}
