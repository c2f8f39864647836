// Stand-in for the host game engine's resource entry2 (not rebuilt here).
package net;

import java.util.Properties;

public class ResourceEntry2 {
    public boolean type;
    public boolean itemIds;
    public boolean enchantmentIds;
    public boolean textures;
    public boolean damage;
    public int damageMask;
    public boolean damagePercent;
    public boolean stackSize;
    public boolean enchantmentLevels;
    public boolean nbtMatchers;
    public boolean texture;
    public int blend;
    public float speed;
    public float rotation;
    public int t;
    public Object j;
    public Object f;
    public boolean order;
    public int rank;
    public Object category;
    public Object name;

    public ResourceEntry2(Properties properties0, String string1) {
    }

    public boolean isValid(String string0) {
        return false;
    }

    public void updateIcons(TextureAtlas textureAtlas0) {
    }

    public Object resolveModel(ResourceId resourceId0) {
        return null;
    }

    public float computeScale(TextureManager textureManager0) {
        return 0.0F;
    }

    public void updateModel(TextureAtlas textureAtlas0, LoaderState loaderState1) {
    }
}
