package net;

/**
 * A lookup that returns a given fallback value where the underlying lookup yields null.
 */
public class DefaultingFunction extends ObjectStore {

    private final Object fallback;

    public DefaultingFunction(Object fallback) {
        this.fallback = fallback;
    }

    @Override
    public Object get(Object key) {
        Object value = super.get(key);
        return value == null ? fallback : value;
    }

}
