package net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends NumberTag {
    private short value;

    ShortTag() {
    }

    public ShortTag(final short value) {
        this.value = value;
    }

    @Override
    void write(final DataOutput output) throws IOException {
        output.writeShort(this.value);
    }

    @Override
    void read(final DataInput input, final int depth, final BitBudget budget) throws IOException {
        budget.consume(80L);
        this.value = input.readShort();
    }

    @Override
    public byte getTypeId() {
        return 2;
    }

    @Override
    public String toString() {
        return this.value + "s";
    }

    @Override
    public Tag copy() {
        return new ShortTag(this.value);
    }

    @Override
    public boolean equals(final Object other) {
        return super.equals(other) && this.value == ((ShortTag) other).value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.value;
    }

    public short getShort() {
        return this.value;
    }

    @Override
    public long longValue() {
        return this.value;
    }

    @Override
    public int intValue() {
        return this.value;
    }

    @Override
    public short shortValue() {
        return this.value;
    }

    @Override
    public byte byteValue() {
        return (byte) (this.value & 255);
    }

    @Override
    public double doubleValue() {
        return this.value;
    }

    @Override
    public float floatValue() {
        return this.value;
    }
}
