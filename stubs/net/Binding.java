package net;

// Stand-in for the host game engine's key and value binding (not rebuilt here).
public class Binding {
    private final Object key;
    private final Object value;

    public Binding(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return this.key;
    }

    public Object getValue() {
        return this.value;
    }

    public boolean matches(int index, int flags) {
        return false;
    }

    public int[] getIndices() {
        return new int[0];
    }
}
