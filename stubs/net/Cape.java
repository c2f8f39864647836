// Stand-in for the host game engine's cape (not rebuilt here).
package net;

public enum Cape {
    CAPE,
    HAT;
    private Object name;
    private Object id;
    private int bit;

    public int getBit() {
        return this.bit;
    }

    public Object getId() {
        return this.id;
    }

    public Object getName() {
        return this.name;
    }
}
