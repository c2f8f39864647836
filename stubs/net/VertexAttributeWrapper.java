// Stand-in for the host game engine's vertex attribute wrapper (not rebuilt here).
package net;

public class VertexAttributeWrapper {
    public VertexAttributeWrapper(Placement2 placement0) {
    }

    public Object unwrap() {
        return null;
    }
}
