/*
 * Holds a double as a tag. write and read carry it as an 8-byte double, and copy gives a new tag
 * with the same value. The integer views round down first, and then the narrow ones keep only
 * their low bits.
 */
package net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag
extends NumberTag
{
    private double value;

    DoubleTag() {
    }

    public DoubleTag(double value) {
        this.value = value;
    }

    @Override
    void write(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(this.value);
    }

    @Override
    void read(DataInput dataInput, int depth, BitBudget bitBudget) throws IOException {
        // Charges 128 to the budget before reading, so that cost is counted even if the read then
        // fails.
        bitBudget.consume(128L);
        this.value = dataInput.readDouble();
    }

    @Override
    public byte getTypeId() {
        return 6;
    }

    @Override
    public String toString() {
        return this.value + "";
    }

    @Override
    public Tag copy() {
        return new DoubleTag(this.value);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        }
        DoubleTag doubleTag = (DoubleTag)object;
        // Uses ==, so a NaN value never matches itself, and 0.0 matches -0.0.
        return this.value == doubleTag.value;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(this.value);
        // Folds the 64-bit pattern into 32 bits by XORing its high half with its low half.
        return super.hashCode() ^ (int)(bits ^ bits >>> 32);
    }

    @Override
    public long longValue() {
        // Rounds toward negative infinity, so -1.5 gives -2 rather than -1.
        return (long)Math.floor(this.value);
    }

    @Override
    public int intValue() {
        return MathUtils.floor(this.value);
    }

    @Override
    public short shortValue() {
        // Keeps only the low 16 bits of the rounded value.
        return (short)(MathUtils.floor(this.value) & 0xFFFF);
    }

    @Override
    public byte byteValue() {
        return (byte)(MathUtils.floor(this.value) & 0xFF);
    }

    @Override
    public double doubleValue() {
        return this.value;
    }

    @Override
    public float floatValue() {
        return (float)this.value;
    }
}
