/*
 * Immutable holder of three strings and an ElementHolder, exposed through getters, where getAction
 * returns the ElementHolder.
 */
package net;

public class LabelEntry {

    private final String one;
    private final String two;
    private final String three;
    private final ElementHolder element2;

    public LabelEntry(String one, String two, String three, ElementHolder element2) {
        this.one = one;
        this.two = two;
        this.three = three;
        this.element2 = element2;
    }

    public String getFirst() {
        return one;
    }

    public String getSecond() {
        return two;
    }

    public String getThird() {
        return three;
    }

    public ElementHolder getAction() {
        return element2;
    }

}
