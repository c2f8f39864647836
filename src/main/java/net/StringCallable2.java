/*
 * Adapts an entity to a Callable that returns the entity's username, read when call runs, not at
 * construction.
 */
package net;

import java.util.concurrent.Callable;

class StringCallable2 implements Callable {
    final Entity2 entity;

    StringCallable2(final Entity2 entity) {
        this.entity = entity;
    }

    public String getUsername() throws Exception {
        return this.entity.getUsername();
    }

    @Override
    public Object call() throws Exception {
        return this.getUsername();
    }
}
