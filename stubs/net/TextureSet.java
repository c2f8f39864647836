// Stand-in for the host game engine's texture set (not rebuilt here): the GL ids of a texture and its normal and specular maps.
package net;

public class TextureSet {
    public int baseTextureId;
    public int normalTextureId;
    public int specularTextureId;

    public TextureSet(int baseTextureId, int normalTextureId, int specularTextureId) {
        this.baseTextureId = baseTextureId;
        this.normalTextureId = normalTextureId;
        this.specularTextureId = specularTextureId;
    }
}
