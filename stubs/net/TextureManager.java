// Stand-in for the host game engine's shader type (not rebuilt here): the GL shader kind, its file suffix and the shaders loaded for it.
package net;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL20;

public class TextureManager {
    public static final TextureManager VERTEX = new TextureManager("vertex", ".vsh", GL20.GL_VERTEX_SHADER);
    public static final TextureManager FRAGMENT = new TextureManager("fragment", ".fsh", GL20.GL_FRAGMENT_SHADER);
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
