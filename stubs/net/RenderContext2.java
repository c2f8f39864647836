// Stand-in for the host game engine's render context2 (not rebuilt here).
package net;

public class RenderContext2 {
    public TextureAtlas getTexture(ResourceKey2 resourceKey0) {
        return null;
    }
}
