/*
 * Mutable pair of an int index and a JsonElementHolder value, starting at 0 and null, with plain
 * getters and setters.
 */
package net;

public class SelectionState {

    private int index;
    private JsonElementHolder value;

    public SelectionState() { }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public JsonElementHolder getValue() {
        return this.value;
    }

    public void setValue(JsonElementHolder value) {
        this.value = value;
    }

}
