// Stand-in for the host game engine's chat click action.
package net;

public enum ClickAction {
    RUN_COMMAND("run_command", true),
    SUGGEST_COMMAND("suggest_command", true),
    OPEN_FILE("open_file", false);

    private final String name;
    private final boolean enabled;

    ClickAction(final String name, final boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return this.name;
    }

    // whether the action may come from a chat message
    public boolean isEnabled() {
        return this.enabled;
    }

    public static ClickAction byName(final String name) {
        for (final ClickAction action : values()) {
            if (action.name.equals(name)) {
                return action;
            }
        }
        return null;
    }
}
