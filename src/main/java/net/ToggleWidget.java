/*
 * Base for animations whose activity is a single enabled flag, false at start and set by
 * subclasses, which isActive reports.
 */
package net;

public abstract class ToggleWidget extends AbstractAnimation implements Activatable {

    protected boolean enabled = false;

    protected ToggleWidget(ResourceKey2 key) {
        super(key);
    }

    @Override
    public boolean isActive() {
        return enabled;
    }

}
