/*
 * Base state for components: a selected flag, an enabled flag, an optional owner and a priority
 * that starts at ControlFlags.NORMAL. Cancellation has no field of its own: setCancelled and
 * isCancelled write and read the inverse of the enabled flag.
 */
package net;

public abstract class AbstractComponent {
    protected static Minecraft2 game = Minecraft2.getInstance();
    private boolean selected = false;
    private boolean enabled = true;
    private Owner owner;
    private ControlFlags priority = ControlFlags.NORMAL;

    /**
     * The no-argument constructor leaves the owner null.
     */
    public AbstractComponent() {}

    public AbstractComponent(Owner owner) {
        this.owner = owner;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public ControlFlags getPriority() {
        return priority;
    }

    public void setPriority(ControlFlags priority) {
        this.priority = priority;
    }
    public boolean isSelected() {
        return selected;
    }

    public void disable() {
        this.enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCancelled(boolean cancelled) {
        this.enabled = !cancelled;
    }

    public boolean isCancelled() {
        return !this.enabled;
    }

    public Owner getOwner() {
        return owner;
    }

}
