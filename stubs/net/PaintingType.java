// Stand-in for the host game engine's painting art types (not rebuilt here).
package net;

public enum PaintingType {
    KEBAB,
    field_180001_A;
    public String title;
    public int sizeX;
    public int sizeY;
    public int offsetX;
    public int offsetY;
}
