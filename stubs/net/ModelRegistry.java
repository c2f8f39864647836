// Stand-in for the host game engine's model registry (not rebuilt here).
package net;

public class ModelRegistry {
    public ModelRegistry(ModelProvider modelProvider0) {
    }

    public void register(Item item0, int int1, ResourceId resourceId2) {
    }

    public WorldAccess a(ItemStack itemStack0) {
        return null;
    }

    public Object a() {
        return null;
    }

    public void b() {
    }

    public void registerOverride(Item item0, TextComponentResolver textComponentResolver1) {
    }

    public void registerOverride(Item item0, ResourceRequestFactory resourceRequestFactory1) {
    }

    public void registerOverride(Item item0, DescriptorProvider descriptorProvider1) {
    }

    public void registerOverride(Item item0, ModelOverride modelOverride1) {
    }
}
