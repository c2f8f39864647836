// Stand-in for the host game engine's positioned sound (not rebuilt here).
package net;

public class PositionedSound {

    public static Object create(ResourceKey2 arg0, float arg1) {
        return null;
    }
}
