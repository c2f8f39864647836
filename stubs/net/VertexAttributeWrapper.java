// Stand-in for the host game engine's vertex element wrapper (not rebuilt here).
package net;

public class VertexAttributeWrapper {
    private final Placement2 element;

    public VertexAttributeWrapper(Placement2 element) {
        this.element = element;
    }

    public Placement2 unwrap() {
        return this.element;
    }
}
