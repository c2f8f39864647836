// Stand-in for the host game engine's model override (not rebuilt here).
package net;

public class ModelOverride {
    public ModelOverride(ScreenRenderer2 screenRenderer0) {
    }
}
