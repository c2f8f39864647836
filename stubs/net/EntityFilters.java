// Stand-in for the host game engine's entity selector predicates (not rebuilt here).
package net;

public class EntityFilters {
    public static EntityFilters FOR_ITEMS;
    public static EntityFilters FOR_CONTAINERS;
    public static EntityFilters SELECTABLE;
    public static EntityFilters DEFAULT;
    public static EntityFilters BASE;
}
