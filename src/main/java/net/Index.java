/*
 * Declares a single method, reload, which receives an EntryRegistry.
 */
package net;

public interface Index {

    public abstract void reload(EntryRegistry entryregistry);
}
