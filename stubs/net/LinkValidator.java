// Stand-in for the host game engine's check of a written book's tag (not rebuilt here).
package net;

public class LinkValidator {
    public static boolean isValid(final CompoundTag tag) {
        return tag != null;
    }
}
