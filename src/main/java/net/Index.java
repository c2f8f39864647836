package net;

public interface Index {

    public abstract void visit(EntryRegistry entryregistry);
}
