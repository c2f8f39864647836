// Stand-in for the host game engine's dye colours under the name most files use (not rebuilt here): metadata is the
// ordinal, dye damage its mirror, and each colour names its entry of the project's map colour table (ColorCode).
package net;

public enum CommandCategory {
    WHITE(8),
    ORANGE(15),
    MAGENTA(16),
    LIGHT_BLUE(17),
    YELLOW(18),
    LIME(19),
    PINK(20),
    GRAY(21),
    SILVER(22),
    CYAN(23),
    PURPLE(24),
    BLUE(25),
    BROWN(26),
    GREEN(27),
    RED(28),
    BLACK(29);

    private final int mapColorId;

    CommandCategory(final int mapColorId) {
        this.mapColorId = mapColorId;
    }

    public int getMetadata() {
        return this.ordinal();
    }

    public int getMeta() {
        return this.getMetadata();
    }

    public int getIndex() {
        return this.getMetadata();
    }

    public int getBlockMeta() {
        return this.getMetadata();
    }

    public int e() {
        return this.getMetadata();
    }

    public int getDyeDamage() {
        return values().length - 1 - this.ordinal();
    }

    public int getItemMeta() {
        return this.getDyeDamage();
    }

    public int d() {
        return this.getDyeDamage();
    }

    public ColorCode getMapColor() {
        return ColorCode.VALUES[this.mapColorId];
    }

    public ColorCode getColor() {
        return this.getMapColor();
    }

    public ColorCode getColorCode() {
        return this.getMapColor();
    }

    public static CommandCategory byMetadata(final int metadata) {
        return values()[Math.floorMod(metadata, values().length)];
    }

    public static CommandCategory byIndex(final int index) {
        return byMetadata(index);
    }

    public static CommandCategory fromId(final int id) {
        return byMetadata(id);
    }

    public static CommandCategory fromMeta(final int meta) {
        return byMetadata(meta);
    }

    public static CommandCategory fromIndex(final int damage) {
        return values()[values().length - 1 - Math.floorMod(damage, values().length)];
    }
}
