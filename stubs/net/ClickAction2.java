// Stand-in for the host game engine's chat hover action (not rebuilt here).
package net;

public enum ClickAction2 {
    SHOW_ITEM("show_item", true);

    private final String name;
    private final boolean enabled;

    ClickAction2(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return this.name;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public static ClickAction2 byName(String name) {
        for (ClickAction2 action : values()) {
            if (action.name.equals(name)) {
                return action;
            }
        }
        return null;
    }
}
