/*
 * An abstract element with a name, path resolution, validity checks, and parent, root and child
 * accessors. A static Entity2 array is shared by every instance and is consulted by sameAs.
 */
package net;

import java.util.Collection;

public abstract class AbstractElement {

   

    private static Entity2[] registry;

    static {
        if (getRegistry() != null) setRegistry(new Entity2[5]);
    }


    public boolean sameAs(AbstractElement other) {

        final Entity2[] registry1 = getRegistry();

        if (registry1 == null && other == null) {
            return false;
        }
        // With a registry set, this picks other, so the result is true. With no registry, it
        // becomes an identity check: a.sameAs(a) is true and a.sameAs(b) is false.
        final AbstractElement resolved = registry1 != null ? other : this;
        return resolved == other;
    }

    public abstract String getName();

    public abstract String resolve(String path);

    public abstract boolean isEmpty();

    public abstract boolean isValid();

    public abstract TeamCollisionRule getParent();

    public abstract Collection getChildren();

    public abstract
    TeamCollisionRule getRoot();


    public static void setRegistry(Entity2[] registry) {
        AbstractElement.registry = registry;
    }

    public static Entity2[] getRegistry() {
        return registry;
    }
}
