package net;

public abstract class NumberTag extends Tag {
    protected NumberTag() {
    }

    public abstract long longValue();

    public abstract int intValue();

    public abstract short shortValue();

    public abstract byte byteValue();

    public abstract double doubleValue();

    public abstract float floatValue();
}
