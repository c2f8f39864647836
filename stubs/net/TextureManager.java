// Stand-in for the host game engine's shader type (not rebuilt here): the GL shader kind, its file suffix and the shaders loaded for it.
package net;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
    private final String name;
    private final String suffix;
    private final int shaderType;
    private final Map<String, TextureRef> textures = new HashMap<String, TextureRef>();

    public TextureManager(String name, String suffix, int shaderType) {
        this.name = name;
        this.suffix = suffix;
        this.shaderType = shaderType;
    }

    public String getName() {
        return this.name;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public int getShaderType() {
        return this.shaderType;
    }

    public Map<String, TextureRef> getTextures() {
        return this.textures;
    }
}
