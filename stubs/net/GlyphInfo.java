package net;

public class GlyphInfo {
}
