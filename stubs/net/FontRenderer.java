package net;

public class FontRenderer {
}
