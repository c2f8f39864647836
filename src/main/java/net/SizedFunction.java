/*
 * Base holding a size set at construction, which subclasses read directly.
 */
package net;

public class SizedFunction {
    protected int size;

    public SizedFunction(final int size) {
        this.size = size;
    }
}
