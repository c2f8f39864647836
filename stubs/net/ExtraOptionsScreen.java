package net;

public class ExtraOptionsScreen {
}
