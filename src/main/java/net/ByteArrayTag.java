/*
 * Holds a byte array as a tag with type id 7. It is written as an int length followed by the raw
 * bytes, and read back in the same order. Reads charge a BitBudget before allocating, and equals,
 * hashCode and copy all work on the array contents.
 */
package net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag extends Tag
{
	private static final String label;
	private byte[] data;
	
	ByteArrayTag()
	{
	}
	
	public ByteArrayTag(byte[] data)
	{
		this.data = data;
	}
	
	@Override
	void write(DataOutput data) throws IOException
	{
		data.writeInt(this.data.length);
		data.write(this.data);
	}

	@Override
	void read(DataInput data, int depth, BitBudget heap) throws IOException
	{
		// A fixed 192 bits plus 8 per byte are charged before the array is allocated; a 100-byte
		// array costs 192 + 800 = 992 bits.
		heap.consume(192L);
		int readInt = data.readInt();
		heap.consume(8L * readInt);
		this.data = new byte[readInt];
		data.readFully(this.data);
	}

	@Override
	public byte getTypeId()
	{
		return 7;
	}

	@Override
	public String toString()
	{
		return "" + this.data.length + label;
	}

	@Override
	public Tag copy()
	{
		// Copies the array, so the new tag shares no storage with this one.
		byte[] clone = new byte[this.data.length];
		System.arraycopy(this.data, 0, clone, 0, this.data.length);
		return new ByteArrayTag(clone);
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

		// The cast is reached only after super.equals has returned true.
		return equals ? Arrays.equals(this.data, ((ByteArrayTag) object).data) : false;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(this.data);
	}

	/**
	 * Returns the backing array itself, so writes through it change this tag.
	 */
	public byte[] getData()
	{
		return this.data;
	}
	
	// Decodes the label string
	static
	{
		char[] chars = "".toCharArray();
		int length = chars.length;
		char[] buffer = chars;
		int seed = 57;

		for (int index = 0; length > index; ++index)
		{
			char current = buffer[index];
			int key = seed;
			byte mask;

			switch (index % 7)
			{
			case 0:
				mask = 104;
				break;
			case 1:
				mask = 42;
				break;
			case 2:
				mask = 66;
				break;
			case 3:
				mask = 22;
				break;
			case 4:
				mask = 87;
				break;
			case 5:
				mask = 48;
				break;
			default:
				mask = 11;
			}

			buffer[index] = (char) (current ^ key ^ mask);
		}

		label = new String(buffer).intern();
	}
}
