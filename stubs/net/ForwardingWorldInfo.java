// Stand-in for the host game engine's world info of a dimension that shares another world's info: a copy of it.
package net;

public class ForwardingWorldInfo extends LevelData {
    public ForwardingWorldInfo(final LevelData source) {
        super(source);
    }
}
