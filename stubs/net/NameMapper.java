package net;

// Stand-in for the host game engine's name remapping helpers (not rebuilt here).
public class NameMapper {
    public static String mapFieldName(Class owner, String name) {
        return name;
    }

    public static ResourceKey2 remapName(ResourceKey2 name) {
        return name;
    }

    public static ResourceKey2 replacePrefix(ResourceKey2 name) {
        return name;
    }

    public static ResourceKey2 withIndex(ResourceKey2 base, int index) {
        return new ResourceKey2(base.getNamespace(), base.getPath() + index);
    }
}
