// Stand-in for the host game engine's texture3 (not rebuilt here).
package net;

public enum Texture3 {
    BYTE,
    FLOAT,
    INT,
    SHORT,
    UBYTE,
    UINT,
    USHORT;
    private int size;
    private int name;

    public int getName() {
        return this.name;
    }

    public int getSize() {
        return this.size;
    }
}
