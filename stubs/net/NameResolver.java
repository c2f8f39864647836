// Stand-in for the host game engine's red sandstone variant.
package net;

public enum NameResolver {
    DEFAULT(0, "red_sandstone"),
    CHISELED(1, "chiseled_red_sandstone"),
    SMOOTH(2, "smooth_red_sandstone");

    private final int metadata;
    private final String name;

    NameResolver(final int metadata, final String name) {
        this.metadata = metadata;
        this.name = name;
    }

    public int getMetadata() {
        return this.metadata;
    }

    public String getName() {
        return this.name;
    }

    public static NameResolver byMetadata(final int metadata) {
        return values()[Math.abs(metadata % values().length)];
    }

    public static NameResolver byId(final int id) {
        return byMetadata(id);
    }

    public int c() {
        return this.metadata;
    }
}
