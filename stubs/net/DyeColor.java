// Stand-in for the host game engine's dye colours (not rebuilt here): only the colours the code names; metadata is the ordinal and dye damage its mirror.
package net;

public enum DyeColor {
    WHITE,
    BROWN,
    BLUE,
    BLACK;

    public int getMetadata() {
        return this.ordinal();
    }

    public int getDyeDamage() {
        return values().length - 1 - this.ordinal();
    }

    public int getDamage() {
        return this.getDyeDamage();
    }

    public int getIndex() {
        return this.ordinal();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    public MapColor getColor() {
        return MapColor.byDye(this);
    }

    public static DyeColor byMetadata(int metadata) {
        return values()[Math.floorMod(metadata, values().length)];
    }

    public static DyeColor byIndex(int index) {
        return byMetadata(index);
    }

    public static DyeColor byId(int id) {
        return byMetadata(id);
    }

    public static DyeColor byDamage(int damage) {
        return values()[values().length - 1 - Math.floorMod(damage, values().length)];
    }
}
