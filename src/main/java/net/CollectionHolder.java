/*
 * Holds a collection for AnimationMeta use and hands back the same reference it received.
 */
package net;

import java.util.Collection;

public class CollectionHolder implements AnimationMeta {
    private final Collection items;

    public CollectionHolder(Collection collection) {
        this.items = collection;
    }

    public Collection getItems() {
        return this.items;
    }
}
