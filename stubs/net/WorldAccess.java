// Stand-in for the host game engine's baked block model: its quads (all of them, and those of each face), its flags,
// its particle sprite and its display transforms.
package net;

import java.util.List;

public interface WorldAccess {
    List findEntities(Direction2 face);

    List getLoadedEntities();

    boolean isEmpty();

    boolean isLoaded();

    boolean isClosed();

    Sprite getBorder();

    DisplayTransforms getSpawnPoint();

    default boolean isBuiltIn() {
        return this.isClosed();
    }

    // the names some callers give the members above
    default List a(final Direction2 face) {
        return this.findEntities(face);
    }

    default List e() {
        return this.getLoadedEntities();
    }

    default boolean d() {
        return this.isBuiltIn();
    }

    default boolean f() {
        return this.isLoaded();
    }

    default DisplayTransforms a() {
        return this.getSpawnPoint();
    }
}
