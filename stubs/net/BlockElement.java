package net;

// Stand-in for the host game engine's block model element (not rebuilt here).
public class BlockElement {
}
