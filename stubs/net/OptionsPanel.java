package net;

public class OptionsPanel {
}
