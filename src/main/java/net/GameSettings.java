/*
 * Holds a mutable copy of three display options. Ambient occlusion and clouds are read from the
 * shared client settings once, at construction. Auto-jump always starts true. The setters change
 * only this object's fields.
 */
package net;

public class GameSettings extends AbstractComponent {
    private boolean ambientOcclusion;
    private boolean clouds;
    private boolean autoJump;

    public GameSettings() {
        final Minecraft2 instance = Minecraft2.getInstance();
        // Copied by value, so later changes to the global option do not reach this object.
        this.ambientOcclusion = instance.gameSettings.ambientOcclusionOption.isEnabled();
        this.clouds = instance.gameSettings.cloudsOption.isEnabled();
        this.autoJump = true;
    }

    public boolean isAmbientOcclusion() {
        return this.ambientOcclusion;
    }

    public boolean isClouds() {
        return this.clouds;
    }

    public boolean isAutoJump() {
        return this.autoJump;
    }

    public void setAmbientOcclusion(final boolean ambientOcclusion) {
        this.ambientOcclusion = ambientOcclusion;
    }

    public void setClouds(final boolean clouds) {
        this.clouds = clouds;
    }

    public void setAutoJump(final boolean autoJump) {
        this.autoJump = autoJump;
    }
}
