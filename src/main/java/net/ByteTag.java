/*
 * Holds a one-byte signed number tag with type id 1. It is written and read as a single byte, and
 * its number accessors widen that byte.
 */
package net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumberTag
{
    private byte data;
    
    /**
     * Leaves the value at 0 until `read` fills it.
     */
    ByteTag() {
    }
    
    public ByteTag(final byte data) {
        this.data = data;
    }
    
    @Override
    void write(final DataOutput output) throws IOException {
        output.writeByte(this.data);
    }
    
    @Override
    void read(final DataInput input, final int n, final BitBudget bitBudget) throws IOException {
        // Each read charges 72 units to the budget before the byte is consumed.
        bitBudget.consume(72L);
        this.data = input.readByte();
    }
    
    @Override
    public byte getTypeId() {
        return 1;
    }
    
    @Override
    public String toString() {
        return this.data + "";
    }
    
    @Override
    public Tag copy() {
        return new ByteTag(this.data);
    }
    
    @Override
    public boolean equals(final Object o) {
        // In mode 0, equality rests only on the superclass check. Otherwise the byte values must
        // match as well.
        final boolean b = Tag.checkMode() == 0;
        final boolean equals = super.equals(o);
        if (b) {
            return equals;
        }
        if (!equals) {
            return false;
        }
        final ByteTag byteTag = (ByteTag)o;
        return this.data == byteTag.data;
    }
    
    @Override
    public int hashCode() {
        // XORs the byte into the superclass hash; a negative byte is sign-extended first.
        return super.hashCode() ^ this.data;
    }
    
    @Override
    public long longValue() {
        // Widening keeps the sign: a stored byte of -1 gives -1 here, not 255.
        return this.data;
    }
    
    @Override
    public int intValue() {
        return this.data;
    }
    
    @Override
    public short shortValue() {
        return (short)this.data;
    }
    
    @Override
    public byte byteValue() {
        return this.data;
    }
    
    @Override
    public double doubleValue() {
        return this.data;
    }
    
    @Override
    public float floatValue() {
        return this.data;
    }
}
