// Stand-in for the host game engine's light kinds with the value a position has when no chunk is loaded (not rebuilt here).
package net;

public enum LightType {
    SKY(15),
    BLOCK(0);

    public final int defaultLightValue;

    LightType(int defaultLightValue) {
        this.defaultLightValue = defaultLightValue;
    }
}
