package net;

/**
 * Base of the modules written against the module API with settings (NumberSetting, BooleanSetting) and a key.
 */
public abstract class Module extends Module3 {

    public Module(String name, int key, Category category) {
        super(name, key, category);
    }

    public Module(String name, Category category) {
        super(name, category);
    }

    public Module(String name) {
        super(name, null);
    }
}
