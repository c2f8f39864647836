/*
 * Base for switchable modules, each with a name, a category, a key code and an Animation set to
 * cubic-out easing at speed 125. toggle() flips the enabled flag and either registers the module
 * on the shared EventBus and calls onEnable, or unregisters it and calls onDisable; enable() and
 * disable() check the current state before toggling. hasListeners asks the bootstrap settings for
 * the module's list.
 */
package net;

import java.util.ArrayList;

public abstract class Module3 {

    /**
     * All four fields alias the single instance fetched when the module is created.
     */
    protected Minecraft2 minecraft = Minecraft2.getInstance();
    protected Minecraft2 mc = this.minecraft;
    protected Minecraft2 game = this.minecraft;
    protected Minecraft2 context = this.minecraft;

    private final String name;
    private final Category category;

    /**
     * Holds -1 when built with the two-argument constructor.
     */
    private int key;

    public final Animation animation = new Animation();
    private String suffix;

    private boolean enabled = false;

    private static Entity2[] cache;

    public Module3(String name, int key, Category category) {
        Entity2[] flags = getCache();
        this.name = name;
        this.key = key;
        this.category = category;

        animation.setEasing(Easing.CUBIC_OUT);
        animation.setSpeed(125);
        if (flags != null)
            Entity2.setStrings(new String[5]);

    }

    public Module3(String name, Category category) {
        this(name, -1, category);
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public Category getCategory() {
        return category;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable() {
        Entity2[] flags = getCache();
        if (flags != null || !isEnabled()) toggle();
    }

    public void disable() {
        Entity2[] flags = getCache();
        if (flags != null || isEnabled()) toggle();
    }

    public void toggle() {
        Entity2[] flags = getCache();
        enabled = flags != null ? enabled : !enabled;

        // Registration changes before onEnable or onDisable runs, so subclass hooks see the bus
        // state already updated.
        if (flags == null && enabled) subscribeEvents();
        else unsubscribeEvents();

        if (Entity2.getStrings() != null)
            setCache(new Entity2[3]);

    }

    private void subscribeEvents() {
        EventBus.INSTANCE.register(this);
        onEnable();
    }

    private void unsubscribeEvents() {
        EventBus.INSTANCE.unregister(this);
        onDisable();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean hasListeners() {
        Entity2[] flags = getCache();
        ArrayList list = GameBootstrap.getInstance().getSettings().getListFor(this);

        if (flags == null) {
            // A missing settings list counts as having no listeners.
            if (list == null) return false;
            list = GameBootstrap.getInstance().getSettings().getListFor(this);
        }

        boolean empty = list.isEmpty();
        if (flags != null)
            return empty;
        // An empty list also yields false; a non-empty list yields true.
        if (empty) return false;

        return true;
    }

    public static void setCache(Entity2[] flags) {
        cache = flags;
    }

    public static Entity2[] getCache() {
        return cache;
    }

    static {
        if (Module3.getCache() != null) Module3.setCache(new Entity2[5]);

    }
}
