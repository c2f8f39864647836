package net;

// Stand-in for the host client's reflective reference to the class of one realm object (not rebuilt here).
public class NodeProperty extends BlockStatePredicate {
    private final Object instance;

    public NodeProperty(Object instance) {
        super(instance == null ? null : instance.getClass());
        this.instance = instance;
    }
}
