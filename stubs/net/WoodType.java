package net;

// Stand-in for the host game engine's wood variant (not rebuilt here).
public enum WoodType {
    OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

    private static final String guard = "";

    public int getMetadata() {
        return this.ordinal();
    }

    public static WoodType byMeta(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }

    public static WoodType byMetadata(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }

    public static WoodType fromMeta(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : values()[0];
    }

    public int getOrdinal() {
        return this.ordinal();
    }

    // Guard values read by the callers: they take their real path while these stay as they are.

    public static String getName() {
        return guard;
    }

    public static String getFlag() {
        return guard;
    }

    public static String getKey() {
        return guard;
    }

    public static String getMarker() {
        return guard;
    }

    public static String getStringKey() {
        return guard;
    }

    public static String getTag() {
        return guard;
    }

    public static String getToken() {
        return guard;
    }

    public static String flagValue() {
        return guard;
    }

    public int getMeta() {
        return this.ordinal();
    }

    public int getDepth() {
        return this.ordinal();
    }

    public ColorCode getMapColor() {
        return null;
    }

    public MapColor getWoodColor() {
        return null;
    }
}
