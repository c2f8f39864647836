// Stand-in for the host game engine's integer vector (x, y, z), which also holds the shared string-table guard that
// many classes read (set: callers take their real path).
package net;

import com.google.gson.JsonObject;

public class StringTable {
    private static final String[] TABLE = new String[0];

    private final int x;
    private final int y;
    private final int z;

    public StringTable(final int x, final int y, final int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public StringTable crossProduct(final StringTable other) {
        return new StringTable(this.y * other.z - this.z * other.y, this.z * other.x - this.x * other.z, this.x * other.y - this.y * other.x);
    }

    public static String getString(final JsonObject object, final String name) {
        return JsonHelper2.getString(object, name);
    }

    public static String[] getStrings() {
        return TABLE;
    }

    public static String[] get() {
        return TABLE;
    }

    public static String[] getTable() {
        return TABLE;
    }

    public static String[] getGuardKeys() {
        return TABLE;
    }

    public static String[] current() {
        return TABLE;
    }

    public static String[] getFlags() {
        return TABLE;
    }

    public static String[] strings() {
        return TABLE;
    }

    public static String[] entries() {
        return TABLE;
    }

    public static String[] getStringPool() {
        return TABLE;
    }

    public static String[] b() {
        return TABLE;
    }

    public static String[] getKeys() {
        return TABLE;
    }
}
