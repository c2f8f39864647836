// Stand-in for the host game engine's element result (not rebuilt here).
package net;

public class ElementResult {
    private Object element;
    private Object value;

    public ElementResult(Element element0, int int1) {
    }

    public Object getValue() {
        return this.value;
    }

    public Object getElement() {
        return this.element;
    }
}
