// Stand-in for the host game engine's element result (not rebuilt here): an element and the number it is paired with.
package net;

public class ElementResult {
    private final Element element;
    private final int value;

    public ElementResult(Element element0, int int1) {
        this.element = element0;
        this.value = int1;
    }

    public int getValue() {
        return this.value;
    }

    public Element getElement() {
        return this.element;
    }
}
