// Stand-in name for the project's ResourceKey2 (the host game engine's resource location) under the name some stand-ins use.
package net;

public class ResourceKey extends ResourceKey2 {
    public ResourceKey(final String name) {
        super(name);
    }
}
