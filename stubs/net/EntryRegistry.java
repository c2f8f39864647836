// Stand-in for the host game engine's resource manager interface (the project's ResourceLoaderChain implements it).
package net;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public interface EntryRegistry {
    Set getKeys();

    Resource2 openEntry(ResourceKey2 location) throws IOException;

    List listEntries(ResourceKey2 location) throws IOException;

    default Resource2 getResource(final ResourceKey2 location) throws IOException {
        return this.openEntry(location);
    }
}
