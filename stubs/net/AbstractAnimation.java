// Stand-in for the host game engine's abstract animation (not rebuilt here).
package net;

public class AbstractAnimation {
    public AbstractAnimation(ResourceKey2 resourceKey0) {
    }
}
