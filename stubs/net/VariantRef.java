// Stand-in for the host game engine's variant ref (not rebuilt here).
package net;

public class VariantRef {
    private Object index;
    private Object flag;
    private Object pos;
    private ResourceKey2 world;

    public ResourceKey2 getWorld() {
        return this.world;
    }

    public Object getPos() {
        return this.pos;
    }

    public ModelRotation isFlag() {
        return this.flag;
    }

    public ModelRotation getIndex() {
        return this.index;
    }

    public VariantRef(ResourceKey2 resourceKey0, Object object1, boolean boolean2, int int3) {
    }
}
