// Stand-in for the host game engine's texture reference resolution state of a block model (not rebuilt here).
package net;

public class NodeHolder {
    public final ModelTemplate node;
    public ModelTemplate previous;

    public NodeHolder(ModelTemplate node, ModelTemplate previous) {
        this.node = node;
        this.previous = previous;
    }
}
