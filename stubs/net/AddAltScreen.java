package net;

public class AddAltScreen {
}
