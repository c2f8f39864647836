// Stand-in for the host game engine's entity selector predicates (not rebuilt here).
package net;

import com.google.common.base.Predicate;

public class EntityFilters {
    public static Predicate<Entity2> FOR_ITEMS;
    public static Predicate<Entity2> FOR_CONTAINERS;
    public static Predicate<Entity2> SELECTABLE;
    public static Predicate<Entity2> DEFAULT;
    public static Predicate<Entity2> BASE = new SpectatorFilter();
}
