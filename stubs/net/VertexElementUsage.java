// Stand-in for the host game engine's vertex element usage (not rebuilt here).
package net;

public class VertexElementUsage {
    public Object ordinal() {
        return null;
    }
}
