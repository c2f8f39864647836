// Stand-in for the host game engine's dye color (not rebuilt here).
package net;

public enum DyeColor {
    BLACK,
    BLUE,
    BROWN,
    WHITE;
    private Object damage;
    private Object color;
    private int name;
    private Object metadata;
    private boolean dyeDamage;

    public boolean getDyeDamage() {
        return this.dyeDamage;
    }

    public Object getMetadata() {
        return this.metadata;
    }

    public int getName() {
        return this.name;
    }

    public static DyeColor byDamage(int int0) {
        return null;
    }

    public Object getColor() {
        return this.color;
    }

    public Object getDamage() {
        return this.damage;
    }

    public static Object byIndex(int int0) {
        return null;
    }

    public static DyeColor byMetadata(int int0) {
        return null;
    }

    public static Object byId(int int0) {
        return null;
    }
    private int index;

    public int getIndex() {
        return this.index;
    }
}
