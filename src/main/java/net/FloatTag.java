/*
 * Holds one float as the tag with type id 5. Tag.create(5) builds an empty instance. read charges
 * the BitBudget and then loads the float from a DataInput, and write emits it with writeFloat. The
 * NumberTag accessors convert the float to other numeric types.
 */
package net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumberTag {
	private float value;

	/**
	 * Leaves value at 0.0f until read fills it; Tag.create(5) uses this constructor.
	 */
	FloatTag() {
	}

	public FloatTag(float val) {
		this.value = val;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeFloat(this.value);
	}

	@Override
	void read(DataInput input, int depth, BitBudget acc) throws IOException {
		acc.consume(96L);
		this.value = input.readFloat();
	}

	@Override
	public byte getTypeId() {
		return 5;
	}

	@Override
	public String toString() {
		return "" + this.value;
	}

	@Override
	public Tag copy() {
		return new FloatTag(this.value);
	}

	@Override
	public boolean equals(Object obj) {
		int check = Tag.checkLock();
		try {
			boolean equal = super.equals(obj);
			if (check != 0)
				return equal;
			if (!equal)
				return false;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		FloatTag ft = (FloatTag) obj;
		try {
			boolean differs = this.value != ft.value;
			if (check != 0)
				return differs;
			if (differs)
				return false;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		return true;
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Float.floatToIntBits(this.value);
	}

	@Override
	public long longValue() {
		// Casts with truncation toward zero, so -1.5f gives -1; the int, short and byte accessors
		// go through MathUtils.floor instead.
		return (long) this.value;
	}

	@Override
	public int intValue() {
		return MathUtils.floor(this.value);
	}

	@Override
	public short shortValue() {
		// Keeps the low 16 bits of the floored value, so 65537 (0x10001) masks to 1.
		return (short) (MathUtils.floor(this.value) & 0xFFFF);
	}

	@Override
	public byte byteValue() {
		return (byte) (MathUtils.floor(this.value) & 0xFF);
	}

	@Override
	public double doubleValue() {
		return this.value;
	}

	@Override
	public float floatValue() {
		return this.value;
	}

	private static WrappedReportException rethrow(WrappedReportException e) {
		return e;
	}
}
