// Stand-in for the host game engine's vertex element type (not rebuilt here).
package net;

public enum VertexElementType {
    COLOR,
    NORMAL,
    POSITION,
    UV;
}
