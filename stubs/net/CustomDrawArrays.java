// Stand-in for the host game engine's custom draw arrays (not rebuilt here).
package net;

public class CustomDrawArrays {
    public static void drawArrays(int int0, int int1, int int2, VertexBuffer vertexBuffer3) {
    }
}
