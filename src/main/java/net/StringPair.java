/*
 * Immutable key-value string pair, plus a class-wide string array shared through a static getter
 * and setter.
 */
package net;

/**
 * Simple pair of strings.
 */
public class StringPair {

    private final String key;
    private final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    static {
        // Placed above the field declaration, which works because that field has no initializer;
        // adding one would overwrite this 4-element array.
        if (getCache() == null) {
            setCache(new String[4]);
        }
    }
    private static String[] cache;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    /**
     * Replaces the one shared array for every caller, and accepts null.
     */
    public static void setCache(String[] cache) {
        StringPair.cache = cache;
    }

    public static String[] getCache() {
        return cache;
    }
}
