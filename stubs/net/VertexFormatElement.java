// Stand-in for the host game engine's vertex format element (not rebuilt here).
package net;

public class VertexFormatElement {
    private Object elementCount;
    private int index;
    private Object type;
    private Object usage;

    public Object getUsage() {
        return this.usage;
    }

    public Object getType() {
        return this.type;
    }

    public int getIndex() {
        return this.index;
    }

    public Object getElementCount() {
        return this.elementCount;
    }
}
