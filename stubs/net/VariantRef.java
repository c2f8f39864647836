// Stand-in for the host game engine's block model variant (not rebuilt here): which model, how rotated, whether UVs stay locked, and its weight.
package net;

public class VariantRef {
    private final ResourceKey2 location;
    private final ModelRotation rotation;
    private final boolean uvLock;
    private final int weight;

    public VariantRef(ResourceKey2 location, ModelRotation rotation, boolean uvLock, int weight) {
        this.location = location;
        this.rotation = rotation;
        this.uvLock = uvLock;
        this.weight = weight;
    }

    public ResourceKey2 getWorld() {
        return this.location;
    }

    public ModelRotation getPos() {
        return this.rotation;
    }

    public boolean isFlag() {
        return this.uvLock;
    }

    public int getIndex() {
        return this.weight;
    }
}
