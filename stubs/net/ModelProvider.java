// Stand-in for the host game engine's model provider (not rebuilt here).
package net;

public class ModelProvider {
    public WorldAccess a(ResourceId resourceId0) {
        return null;
    }
}
