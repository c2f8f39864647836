// Stand-in for the host game engine's shader program (not rebuilt here): a linked vertex and fragment shader, its uniforms and samplers.
package net;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL20;

public class Bindable {
    private final String name;
    private final int programId;
    private final TextureRef vertexShader;
    private final TextureRef fragmentShader;
    private final Map<String, UniformValue> uniforms = new HashMap<String, UniformValue>();
    private final Map<String, Object> samplers = new HashMap<String, Object>();
    private boolean dirty;

    public Bindable(EntryRegistry registry, String name) throws IOException {
        this.name = name;
        this.programId = ModelRegistry3.getInstance().getCount();
        this.vertexShader = TextureRef.open(registry, TextureManager.VERTEX, name);
        this.fragmentShader = TextureRef.open(registry, TextureManager.FRAGMENT, name);
        ModelRegistry3.getInstance().logWarning(this);
    }

    public int getProgramId() {
        return this.programId;
    }

    public int getHandle() {
        return this.programId;
    }

    public TextureRef getVertexShader() {
        return this.vertexShader;
    }

    public TextureRef getFragmentShader() {
        return this.fragmentShader;
    }

    public UniformValue getUniform(String uniformName) {
        return this.uniforms.get(uniformName);
    }

    public void setSampler(String samplerName, Object sampler) {
        this.samplers.put(samplerName, sampler);
        this.markDirty();
    }

    public void markDirty() {
        this.dirty = true;
    }

    public void use() {
        this.dirty = false;
        GL20.glUseProgram(this.programId);
    }

    public void end() {
        GL20.glUseProgram(0);
    }

    public void delete() {
        ModelRegistry3.getInstance().unregister(this);
    }
}
