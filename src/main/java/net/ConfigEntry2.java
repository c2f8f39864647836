package net;

import java.util.function.Supplier;

/**
 * Base of a module setting: named, owned by a module, and registered with the client's setting registry when made.
 */
public class ConfigEntry2 {
    private final String name;
    private final Module3 module;
    private boolean active;
    private boolean hidden;
    private Supplier<String> dependency;
    private String shownFor;
    private String[] alsoShownFor;

    public ConfigEntry2(String name, Module3 module) {
        this.name = name;
        this.module = module;
        GameBootstrap.getInstance().getSettings().addEntry(this, module);
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.name;
    }

    public Module3 getModule() {
        return this.module;
    }

    /**
     * @return true when the setting belongs to a group and is shown inside it rather than on its own
     */
    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * Shows the setting only while another setting's current value is one of the given values.
     *
     * @return this setting
     */
    public ConfigEntry2 dependsOn(Supplier<String> current, String value, String[] values) {
        this.dependency = current;
        this.shownFor = value;
        this.alsoShownFor = values;
        return this;
    }

    /**
     * Updates the hidden state from the setting's dependency before the setting is drawn; a setting without one stays as set.
     */
    public void refresh() {
        if (this.dependency == null) {
            return;
        }

        String current = this.dependency.get();
        boolean shown = current.equalsIgnoreCase(this.shownFor);
        for (String value : this.alsoShownFor) {
            shown |= current.equalsIgnoreCase(value);
        }
        this.hidden = !shown;
    }
}
