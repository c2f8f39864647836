// Stand-in for the host game engine's OpenGL helper (not rebuilt here): framebuffers, shaders and buffers handed on to LWJGL.
package net;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;

public class GlBridge {
    public static int framebufferTarget = GL30.GL_FRAMEBUFFER;
    public static int renderbufferTarget = GL30.GL_RENDERBUFFER;
    public static int colorAttachment0 = GL30.GL_COLOR_ATTACHMENT0;
    public static int depthAttachment = GL30.GL_DEPTH_ATTACHMENT;
    public static int framebufferComplete = GL30.GL_FRAMEBUFFER_COMPLETE;
    public static int framebufferIncompleteAttachment = GL30.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT;
    public static int framebufferIncompleteMissing = GL30.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT;
    public static int framebufferIncompleteDrawBuffer = GL30.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER;
    public static int framebufferIncompleteReadBuffer = GL30.GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER;
    public static int texture0 = GL13.GL_TEXTURE0;
    public static int texture1 = GL13.GL_TEXTURE1;
    public static int arrayBufferTarget = GL15.GL_ARRAY_BUFFER;
    public static int COMPILE_STATUS = GL20.GL_COMPILE_STATUS;
    public static int linkStatus = GL20.GL_LINK_STATUS;

    public static boolean isFramebufferEnabled() {
        return GLContext.getCapabilities().OpenGL30;
    }

    public static boolean shouldUseFallbackPath() {
        return isFramebufferEnabled();
    }

    public static String getProcessorInfo() {
        return System.getProperty("os.arch");
    }

    public static void bindFramebuffer(int target, int framebuffer) {
        GL30.glBindFramebuffer(target, framebuffer);
    }

    public static void bindRenderbuffer(int target, int renderbuffer) {
        GL30.glBindRenderbuffer(target, renderbuffer);
    }

    public static void deleteRenderbuffers(int renderbuffer) {
        GL30.glDeleteRenderbuffers(renderbuffer);
    }

    public static void deleteFramebuffers(int framebuffer) {
        GL30.glDeleteFramebuffers(framebuffer);
    }

    public static int genFramebuffer() {
        return GL30.glGenFramebuffers();
    }

    public static int genRenderbuffer() {
        return GL30.glGenRenderbuffers();
    }

    public static void renderbufferStorage(int target, int internalFormat, int width, int height) {
        GL30.glRenderbufferStorage(target, internalFormat, width, height);
    }

    public static void framebufferRenderbuffer(int target, int attachment, int renderbufferTarget, int renderbuffer) {
        GL30.glFramebufferRenderbuffer(target, attachment, renderbufferTarget, renderbuffer);
    }

    public static void framebufferTexture2D(int target, int attachment, int textureTarget, int texture, int level) {
        GL30.glFramebufferTexture2D(target, attachment, textureTarget, texture, level);
    }

    public static int checkFramebufferStatus(int target) {
        return GL30.glCheckFramebufferStatus(target);
    }

    public static void uniform1iv(int location, IntBuffer values) {
        GL20.glUniform1(location, values);
    }

    public static void uniform2iv(int location, IntBuffer values) {
        GL20.glUniform2(location, values);
    }

    public static void uniform3iv(int location, IntBuffer values) {
        GL20.glUniform3(location, values);
    }

    public static void uniform4iv(int location, IntBuffer values) {
        GL20.glUniform4(location, values);
    }

    public static void uniform1fv(int location, FloatBuffer values) {
        GL20.glUniform1(location, values);
    }

    public static void uniform2fv(int location, FloatBuffer values) {
        GL20.glUniform2(location, values);
    }

    public static void uniform3fv(int location, FloatBuffer values) {
        GL20.glUniform3(location, values);
    }

    public static void uniform4fv(int location, FloatBuffer values) {
        GL20.glUniform4(location, values);
    }

    public static void uniformMatrix2fv(int location, boolean transpose, FloatBuffer matrices) {
        GL20.glUniformMatrix2(location, transpose, matrices);
    }

    public static void uniformMatrix3fv(int location, boolean transpose, FloatBuffer matrices) {
        GL20.glUniformMatrix3(location, transpose, matrices);
    }

    public static void uniformMatrix4fv(int location, boolean transpose, FloatBuffer matrices) {
        GL20.glUniformMatrix4(location, transpose, matrices);
    }

    public static int createShader(int type) {
        return GL20.glCreateShader(type);
    }

    public static void deleteShader(int shader) {
        GL20.glDeleteShader(shader);
    }

    public static void setShaderSource(int shader, ByteBuffer source) {
        GL20.glShaderSource(shader, source);
    }

    public static void compileShader(int shader) {
        GL20.glCompileShader(shader);
    }

    public static int getShaderParam(int shader, int pname) {
        return GL20.glGetShaderi(shader, pname);
    }

    public static String getShaderInfoLog(int shader, int maxLength) {
        return GL20.glGetShaderInfoLog(shader, maxLength);
    }

    public static int createProgram() {
        return GL20.glCreateProgram();
    }

    public static void deleteProgram(int program) {
        GL20.glDeleteProgram(program);
    }

    public static void attachShader(int program, int shader) {
        GL20.glAttachShader(program, shader);
    }

    public static void linkProgram(int program) {
        GL20.glLinkProgram(program);
    }

    public static int getProgramParam(int program, int pname) {
        return GL20.glGetProgrami(program, pname);
    }

    public static String getProgramInfoLog(int program, int maxLength) {
        return GL20.glGetProgramInfoLog(program, maxLength);
    }

    public static void bindBuffer(int target, int buffer) {
        GL15.glBindBuffer(target, buffer);
    }

    public static void setClientActiveTexture(int texture) {
        GL13.glClientActiveTexture(texture);
    }

    public static void multiTexCoord2f(int target, float s, float t) {
        GL13.glMultiTexCoord2f(target, s, t);
    }
}
