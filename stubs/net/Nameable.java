// Stand-in for the host game engine's thing with a shown name (not rebuilt here): containers and the things screens
// are opened for.
package net;

public interface Nameable {
    String getName();

    boolean hasCustomName();

    Element getDisplayName();
}
