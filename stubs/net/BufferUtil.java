// Stand-in for the host game engine's direct-buffer factory (not rebuilt here): handed on to LWJGL's BufferUtils.
package net;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class BufferUtil {
    public static ByteBuffer createByteBuffer(int capacity) {
        return BufferUtils.createByteBuffer(capacity);
    }

    public static FloatBuffer createFloatBuffer(int capacity) {
        return BufferUtils.createFloatBuffer(capacity);
    }

    public static IntBuffer createIntBuffer(int capacity) {
        return BufferUtils.createIntBuffer(capacity);
    }

    public static int reserve(int range) {
        return GL11.glGenLists(range);
    }

    public static void release(int list, int range) {
        GL11.glDeleteLists(list, range);
    }
}
