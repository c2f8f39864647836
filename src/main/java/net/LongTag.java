/*
 * Wraps one long as a numeric tag with type id 4, stored as eight bytes. Reads charge 128 bits to
 * the budget, and the narrowing accessors keep only the low bits of the value.
 */
package net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumberTag
{
	private long value;

	LongTag()
	{
	}

	public LongTag(long value)
	{
		this.value = value;
	}

	@Override
	void write(DataOutput data) throws IOException
	{
		data.writeLong(this.value);
	}

	@Override
	void read(DataInput data, int depth, BitBudget heap) throws IOException
	{
		heap.consume(128L);
		this.value = data.readLong();
	}

	@Override
	public byte getTypeId()
	{
		return 4;
	}

	@Override
	public String toString()
	{
		return this.value + "";
	}

	@Override
	public Tag copy()
	{
		return new LongTag(this.value);
	}

	@Override
	public boolean equals(Object object)
	{
		int flag = Tag.getFlag();
		boolean equals = super.equals(object);

		// With the flag set only the base comparison counts
		if (flag != 0)
		{
			return equals;
		}

		if (equals)
		{
			LongTag other = (LongTag) object;

			return this.value == other.value;
		} else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Folds the high 32 bits into the low 32 before XORing with the base hash.
		return super.hashCode() ^ (int) (this.value ^ this.value >>> 32);
	}

	@Override
	public long longValue()
	{
		return this.value;
	}

	@Override
	public int intValue()
	{
		// The all-ones mask keeps every bit; the int cast then drops the top 32.
		return (int) (this.value & -1L);
	}

	@Override
	public short shortValue()
	{
		// Keeps the low 16 bits, so 65541 (0x10005) becomes 5.
		return (short) ((int) (this.value & 65535L));
	}

	@Override
	public byte byteValue()
	{
		// Keeps the low 8 bits, so 300 becomes 44.
		return (byte) ((int) (this.value & 255L));
	}

	@Override
	public double doubleValue()
	{
		return (double) this.value;
	}

	@Override
	public float floatValue()
	{
		return (float) this.value;
	}
}
