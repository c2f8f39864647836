// Stand-in for the host game engine's vertex attribute (not rebuilt here).
package net;

public enum VertexAttribute {
    COLOR,
    NORMAL,
    PADDING,
    POSITION,
    UV;
    private int name;

    public int getName() {
        return this.name;
    }
}
