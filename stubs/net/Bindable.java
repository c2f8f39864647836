// Stand-in for the host game engine's bindable (not rebuilt here).
package net;

public class Bindable {
    private Object handle;

    public Bindable(EntryRegistry entryRegistry0, String string1) {
    }

    public void delete() {
    }

    public void setSampler(String string0, RenderTarget renderTarget1) {
    }

    public UniformValue getUniform(String string0) {
        return null;
    }

    public void use() {
    }

    public void end() {
    }

    public void setSampler(String string0, Object object1) {
    }

    public void markDirty() {
    }

    public Object getHandle() {
        return this.handle;
    }
}
