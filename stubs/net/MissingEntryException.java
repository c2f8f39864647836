// Stand-in for the host game engine's missing entry exception (not rebuilt here).
package net;

public class MissingEntryException {
    public MissingEntryException(NameIndex nameIndex0) {
    }
}
