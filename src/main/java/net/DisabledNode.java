/*
 * A Material3 whose isEnabled() always reports false.
 */
package net;

class DisabledNode extends Material3 {
    DisabledNode(final ColorCode color) {
        super(color);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
