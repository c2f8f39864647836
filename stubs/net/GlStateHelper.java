// Stand-in for the host game engine's OpenGL helper as some callers name it (not rebuilt here): texture units and buffers handed on to LWJGL, state calls to GlStateManager.
package net;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL15;

public class GlStateHelper {
    public static int defaultTexUnit = GL13.GL_TEXTURE0;
    public static int lightmapTexUnit = GL13.GL_TEXTURE1;
    public static int texture0 = GL13.GL_TEXTURE0;
    public static int texture1 = GL13.GL_TEXTURE1;
    public static int arrayBufferTarget = GL15.GL_ARRAY_BUFFER;

    public static String getProcessorInfo() {
        return GlBridge.getProcessorInfo();
    }

    public static String getCapabilityLog() {
        return GL11.glGetString(GL11.GL_VERSION);
    }

    public static int genBuffer() {
        return GL15.glGenBuffers();
    }

    public static void deleteBuffer(int buffer) {
        GL15.glDeleteBuffers(buffer);
    }

    public static void bindBuffer(int target, int buffer) {
        GL15.glBindBuffer(target, buffer);
    }

    public static void bufferData(int target, ByteBuffer data, int usage) {
        GL15.glBufferData(target, data, usage);
    }

    public static void setClientActiveTexture(int texture) {
        GL13.glClientActiveTexture(texture);
    }

    public static void multiTexCoord2f(int target, float s, float t) {
        GL13.glMultiTexCoord2f(target, s, t);
    }

    public static void setLightmapTextureCoords(int target, float s, float t) {
        GL13.glMultiTexCoord2f(target, s, t);
    }

    public static void pushMatrix() {
        GlStateManager.pushMatrix();
    }

    public static void popMatrix() {
        GlStateManager.popMatrix();
    }

    public static void translate(float x, float y, float z) {
        GlStateManager.translate(x, y, z);
    }

    public static void rotate(float angle, float x, float y, float z) {
        GlStateManager.rotate(angle, x, y, z);
    }

    public static void scale(float x, float y, float z) {
        GlStateManager.scale(x, y, z);
    }

    public static void enableCull() {
        GlStateManager.enableCull();
    }

    public static void disableCull() {
        GlStateManager.disableCull();
    }

    public static void cullFace(int mode) {
        GlStateManager.cullFace(mode);
    }

    public static void enableBlend() {
        GlStateManager.enableBlend();
    }

    public static void disableBlend() {
        GlStateManager.disableBlend();
    }

    public static void enableTexture2D() {
        GlStateManager.enableTexture2D();
    }
}
