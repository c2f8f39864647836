// Stand-in for the host game engine's render option for drawing vertex arrays its own way (not rebuilt here).
package net;

public class RenderConfig {
    private static boolean customDrawArrays;

    public static boolean useCustomDrawArrays() {
        return customDrawArrays;
    }
}
