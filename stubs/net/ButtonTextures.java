// Stand-in for the host game engine's holder of the buttons' texture (not rebuilt here).
package net;

public class ButtonTextures {
    public static ResourceKey2 getWidgets() {
        return Button.buttonTexture;
    }
}
