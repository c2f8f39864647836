// Stand-in for the host game engine's shader state (not rebuilt here).
package net;

public class ShaderState {
    public static boolean glintDisabled;
}
