/*
 * Immutable entry pairing a key with a label and detail; equality, hashing and ordering all use
 * the key alone, so entries with equal keys but different text count as equal and sort together,
 * while toString shows only detail and label through a format pattern built once in the static
 * initializer.
 */
package net;

public class KeyedLabel
implements Comparable {
    private final String key;
    private final String label;
    private final String detail;
    private final boolean enabled;
    private static final String formatPattern;

    static {
        // The pattern is produced by XORing each character with a key that depends on its position
        // modulo 7, then interned.
        char[] decoder;
        char[] decoder2 = "".toCharArray();
        int length = decoder2.length;
        int i = 0;
        decoder = decoder2;
        char key = 'p';
        while (length > i) {
            char[] cArray = decoder;
            char c = key;
            int n = i;
            cArray[n] = (char)(cArray[n] ^ (c ^ (char)(i % 7 != 0 ? (i % 7 != 1 ? (i % 7 != 2 ? (i % 7 != 3 ? (i % 7 != 4 ? (i % 7 != 5 ? 18 : 5) : 17) : 36) : 82) : 82) : 82)));
            ++i;
        }
        formatPattern = new String(decoder).intern();
    }

    public KeyedLabel(String key, String label, String detail, boolean enabled) {
        this.key = key;
        this.label = label;
        this.detail = detail;
        this.enabled = enabled;
    }

    public String getKey() {
        return this.key;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String toString() {
        return String.format(formatPattern, this.detail, this.label);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any non-KeyedLabel, including null, gives false, since instanceof fails on null.
        return !(other instanceof KeyedLabel) ? false : this.key.equals(((KeyedLabel)other).key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    public int compareKeys(KeyedLabel other) {
        return this.key.compareTo(other.key);
    }

    @Override
    public int compareTo(Object object) {
        // Casts without checking, so comparing with another type throws ClassCastException.
        return this.compareKeys((KeyedLabel)object);
    }
}
