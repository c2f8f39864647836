// Stand-in for the host game engine's vertex element usages (not rebuilt here).
package net;

public enum VertexAttribute {
    POSITION,
    NORMAL,
    COLOR,
    UV,
    PADDING;

    public String getName() {
        return this.name();
    }
}
