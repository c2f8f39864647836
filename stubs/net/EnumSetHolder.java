package net;

// Stand-in for the host game engine's cached world view (not rebuilt here).
public class EnumSetHolder {
    private final Flags3 world;

    public EnumSetHolder(Flags3 world, Object parent, int flags) {
        this.world = world;
    }
}
