// Stand-in for the host game engine's texture uploader (not rebuilt here).
package net;

public class TextureUploader {
    public static void uploadTextureMipmap(int[][] int0, int int1, int int2, int int3, int int4, boolean boolean5, boolean boolean6) {
    }
}
