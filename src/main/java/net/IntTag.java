/*
 * Holds an int as a tag. write and read carry it as a 4-byte int, and copy gives a new tag with
 * the same value. The wider views return the value unchanged, and shortValue and byteValue keep
 * only its low bits.
 */
package net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntTag
extends NumberTag
{
    private int value;

    IntTag() {
    }

    public IntTag(int value) {
        this.value = value;
    }

    @Override
    void write(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(this.value);
    }

    @Override
    void read(DataInput dataInput, int depth, BitBudget bitBudget) throws IOException {
        // Charges 96 to the budget before the 4-byte read.
        bitBudget.consume(96L);
        this.value = dataInput.readInt();
    }

    @Override
    public byte getTypeId() {
        return 3;
    }

    @Override
    public String toString() {
        return "" + this.value;
    }

    @Override
    public Tag copy() {
        return new IntTag(this.value);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        }
        IntTag intTag = (IntTag)object;
        return this.value == intTag.value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.value;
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
        // Keeps the low 16 bits: 70000 & 0xFFFF is 4464, and -1 stays -1.
        return (short)(this.value & 0xFFFF);
    }

    @Override
    public byte byteValue() {
        // Keeps the low 8 bits: 300 & 0xFF gives 44.
        return (byte)(this.value & 0xFF);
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
