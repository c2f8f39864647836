// Stand-in for the host game engine's node holder (not rebuilt here).
package net;

public class NodeHolder {
    public boolean previous;
    public Object node;

    public NodeHolder(ModelTemplate modelTemplate0, Object object1) {
    }
}
