package net;

/**
 * Visual tweaks: keeps the field of view from changing with speed, and hides the enchanting table's particles.
 */
public class VisualsModule extends Module3 {
    public final BooleanConfigEntry brightness = new BooleanConfigEntry("Static FOV", this, true);
    public final BooleanConfigEntry renderSetting = new BooleanConfigEntry("No enchant particles", this, true);

    public VisualsModule() {
        super("Visuals", Category.VISUALS);
    }
}
