// Stand-in for the host game engine's custom-item properties entry (not rebuilt here): the fields the item matcher reads, left at their defaults.
package net;

import java.util.Map;
import java.util.Properties;

public class ResourceEntry2 {
    public final String name;
    public final Properties properties;
    public int type;
    public int[] itemIds;
    public Range enchantmentIds;
    public Range enchantmentLevels;
    public Range damage;
    public Range stackSize;
    public int damageMask;
    public boolean damagePercent;
    public NbtMatcher[] nbtMatchers;
    public ResourceKey2 texture;
    public Map<String, ResourceKey2> textures;
    public WorldAccess model;
    public int blend;
    public float speed;
    public float rotation;
    public int t;
    public String j;
    public String f;
    public int order;
    public int rank;
    public String category;

    public ResourceEntry2(Properties properties, String name) {
        this.properties = properties;
        this.name = name;
    }

    public boolean isValid(String path) {
        return this.texture != null || this.textures != null || this.model != null;
    }

    public void updateIcons(TextureAtlas atlas) {
    }

    public void updateModel(TextureAtlas atlas, LoaderState state) {
    }

    public WorldAccess resolveModel(ResourceId location) {
        return this.model;
    }

    public float computeScale(ResourceManager textureManager) {
        return this.speed;
    }

    public interface Range {
        boolean matchesAny(int value);
    }

    public interface NbtMatcher {
        boolean matches(CompoundTag tag);
    }
}
