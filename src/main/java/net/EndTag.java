/*
 * Marks an end tag with type id 0 that carries no payload. write emits nothing, and read takes
 * nothing from the stream but charges 64 bits to the budget. toString returns a fixed label built
 * in the static block, and copy returns a fresh instance.
 */
package net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class EndTag extends Tag
{
	private static final String label;

	@Override
	void read(DataInput data, int depth, BitBudget heap) throws IOException
	{
		heap.consume(64L);
	}

	@Override
	void write(DataOutput data) throws IOException
	{
	}

	@Override
	public byte getTypeId()
	{
		return 0;
	}

	@Override
	public String toString()
	{
		return label;
	}

	@Override
	public Tag copy()
	{
		return new EndTag();
	}
	
	// Decodes the label string
	static
	{
		char[] chars = "".toCharArray();
		int length = chars.length;
		char[] buffer = chars;
		int seed = 125;

		for (int index = 0; length > index; ++index)
		{
			char current = buffer[index];
			int key = seed;
			byte mask;

			switch (index % 7)
			{
			case 0:
				mask = 22;
				break;
			case 1:
				mask = 37;
				break;
			case 2:
				mask = 72;
				break;
			case 3:
				mask = 44;
				break;
			case 4:
				mask = 85;
				break;
			case 5:
				mask = 78;
				break;
			default:
				mask = 124;
			}

			// Each char is XORed with the seed and with a mask picked by its index modulo 7.
			buffer[index] = (char) (current ^ key ^ mask);
		}

		label = new String(buffer).intern();
	}
}
