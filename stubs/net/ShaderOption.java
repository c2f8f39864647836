// Stand-in for the host game engine's shader settings that the shader options screen shows (not rebuilt here).
package net;

public enum ShaderOption {
    ANTIALIASING,
    NORMAL_MAP,
    SPECULAR_MAP,
    RENDER_RES_MUL,
    SHADOW_RES_MUL,
    HAND_DEPTH_MUL,
    CLOUD_SHADOW,
    OLD_HAND_LIGHT,
    OLD_LIGHTING,
    SHADOW_CLIP_FRUSTRUM,
    TWEAK_BLOCK_DAMAGE,
    TEX_MIN_FIL_B,
    TEX_MAG_FIL_N,
    TEX_MAG_FIL_S;

    public String getLangKey() {
        return "options.shaders." + this.name().toLowerCase();
    }
}
