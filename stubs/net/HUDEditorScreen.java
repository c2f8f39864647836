package net;

public class HUDEditorScreen {
}
