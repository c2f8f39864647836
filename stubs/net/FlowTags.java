// Stand-in for the host game engine's holder of the string guard that the key hashing reads (set: callers take their
// real path).
package net;

public class FlowTags {
    private static final String[] TAGS = new String[0];

    public static String[] getTags() {
        return TAGS;
    }
}
