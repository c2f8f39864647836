package net;

// Stand-in for the host client's binding of a replacement value to the index and flag matchers it applies to (not rebuilt here).
public class Binding {
    private final int value;
    private final ValueMatcher[] matchers;

    public Binding(int value, ValueMatcher[] matchers) {
        this.value = value;
        this.matchers = matchers;
    }

    public int getValue() {
        return this.value;
    }

    public boolean matches(int index, int flags) {
        for (final ValueMatcher matcher : this.matchers) {
            if (matcher.matchesAny(index, flags)) {
                return true;
            }
        }
        return false;
    }

    public int[] getIndices() {
        final int[] indices = new int[this.matchers.length];
        for (int i = 0; i < indices.length; ++i) {
            indices[i] = this.matchers[i].getMode();
        }
        return indices;
    }
}
