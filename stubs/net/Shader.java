// Stand-in for the host game engine's shader (not rebuilt here).
package net;

public class Shader {
    public Shader(Material3 material0, boolean boolean1) {
    }
}
