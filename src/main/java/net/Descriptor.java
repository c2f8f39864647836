/*
 * Holder for an index, a label and a visibility flag; all three are final, set in the constructor
 * and only read through getters.
 */
package net;

public class Descriptor {
    private final int index;
    private final String label;
    private final boolean visible;

    public Descriptor(int n, String string, boolean bl) {
        this.index = n;
        this.label = string;
        this.visible = bl;
    }

    public int getIndex() {
        return this.index;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
