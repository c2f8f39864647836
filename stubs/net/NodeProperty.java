package net;

// Stand-in for the host game engine's realm property of a reflected object (not rebuilt here).
public class NodeProperty {
    private final Object instance;

    public NodeProperty(Object instance) {
        this.instance = instance;
    }
}
