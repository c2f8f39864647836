// Stand-in for the host game engine's painting art types (not rebuilt here).
package net;

public enum PaintingType {
    KEBAB;
    // The longest title of the types: the most characters a title read from a packet may have.
    public static final int field_180001_A = longestTitle();
    public String title;
    public int sizeX;
    public int sizeY;
    public int offsetX;
    public int offsetY;

    private static int longestTitle() {
        int longest = 0;
        for (final PaintingType type : values()) {
            if (type.title != null) {
                longest = Math.max(longest, type.title.length());
            }
        }
        return longest;
    }
}
