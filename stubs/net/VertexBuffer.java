// Stand-in for the host game engine's vertex buffer base (not rebuilt here): the vertex collector that the uploader draws.
package net;

import java.nio.ByteBuffer;

public abstract class VertexBuffer {
    private static final String[] flags = new String[0];

    public static String[] getFlags() {
        return flags;
    }

    public abstract int getVertexCount();

    public abstract VertexFormat getVertexFormat();

    public abstract ByteBuffer getByteBuffer();

    public abstract int getDrawMode();

    public abstract void reset();

    public boolean usesCustomDraw() {
        return false;
    }

    public void drawCustom() {
    }
}
