package net;

// Stand-in for the host game engine's tool material (not rebuilt here).
public enum ToolMaterial {
}
