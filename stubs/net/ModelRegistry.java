// Stand-in for the host game engine's model registry (not rebuilt here).
package net;

public class ModelRegistry {
    private final ModelProvider modelProvider;

    public ModelRegistry(ModelProvider modelProvider0) {
        this.modelProvider = modelProvider0;
    }

    public void register(Item item0, int int1, ResourceId resourceId2) {
    }

    public WorldAccess a(ItemStack itemStack0) {
        return null;
    }

    public Sprite getParticleSprite(Item item0, int int1) {
        return null;
    }

    public Sprite getSprite(Item item0) {
        return this.getParticleSprite(item0, 0);
    }

    public ModelProvider a() {
        return this.modelProvider;
    }

    public void b() {
    }

    public void registerOverride(Item item0, RequestFactory requestFactory1) {
    }

    public void registerOverride(Item item0, ModelOverride modelOverride1) {
    }
}
