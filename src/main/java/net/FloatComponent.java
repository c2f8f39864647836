/*
 * A component holding one float, fixed at construction and returned by getValue.
 */
package net;

public class FloatComponent extends AbstractComponent {
    private final float size;

    public FloatComponent(float size) {
        this.size = size;
    }

    public float getValue() {
        return size;
    }
}
