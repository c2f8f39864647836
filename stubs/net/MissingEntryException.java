// Stand-in for the host game engine's error for a name with no registered entry (not rebuilt here).
package net;

public class MissingEntryException extends RuntimeException {
    private final NameIndex index;

    public MissingEntryException(NameIndex index) {
        this.index = index;
    }
}
