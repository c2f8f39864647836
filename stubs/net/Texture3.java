// Stand-in for the host game engine's vertex element data types (not rebuilt here): byte size and GL type of each.
package net;

import org.lwjgl.opengl.GL11;

public enum Texture3 {
    FLOAT(4, GL11.GL_FLOAT),
    UBYTE(1, GL11.GL_UNSIGNED_BYTE),
    BYTE(1, GL11.GL_BYTE),
    USHORT(2, GL11.GL_UNSIGNED_SHORT),
    SHORT(2, GL11.GL_SHORT),
    UINT(4, GL11.GL_UNSIGNED_INT),
    INT(4, GL11.GL_INT);

    private final int size;
    private final int glConstant;

    Texture3(int size, int glConstant) {
        this.size = size;
        this.glConstant = glConstant;
    }

    public int getSize() {
        return this.size;
    }

    public int getGlConstant() {
        return this.glConstant;
    }

    public String getName() {
        return this.name();
    }
}
