// Stand-in for the host game engine's pack source (not rebuilt here).
package net;

public class PackSource {
    public boolean exists(ResourceKey2 resourceKey0) {
        return false;
    }
}
