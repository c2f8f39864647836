// Stand-in for the host game engine's entity selector predicates (not rebuilt here).
package net;

import com.google.common.base.Predicate;

public class EntityFilters {
    public static Predicate<Entity2> SELECTABLE = entity -> entity.isAlive();
    public static Predicate<Entity2> FOR_ITEMS = SELECTABLE;
    public static Predicate<Entity2> FOR_CONTAINERS = entity -> entity instanceof ItemContainer2 && entity.isAlive();
    public static Predicate<Entity2> DEFAULT = SELECTABLE;
    public static Predicate<Entity2> BASE = new SpectatorFilter();
}
