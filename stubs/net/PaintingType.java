// Stand-in for the host game engine's enumeration (not rebuilt here).
package net;

public enum PaintingType {
    KEBAB,
    field_180001_A;
    public Object title;
    public Object sizeX;
    public Object sizeY;
    public Object offsetX;
    public Object offsetY;
}
