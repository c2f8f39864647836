/*
 * A Material3 variant that runs init and then configure once the supplier is passed up, and
 * reports itself as always true, enabled and visible.
 */
package net;

public class DefaultPolicy extends Material3 {
    public DefaultPolicy(ColorCode supplier) {
        super(supplier);
        this.init();
        this.configure();
    }

    @Override
    public boolean isAlwaysTrue() {
        return true;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }
}
