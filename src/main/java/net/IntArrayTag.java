/*
 * Holds an int array as a tag with type id 11, written as an int length followed by each element
 * as a four-byte int. Reads charge a BitBudget before allocating, copy and equals work on the
 * contents, and toString lists the elements in brackets.
 */
package net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayTag extends Tag
{
	private int[] data;

	IntArrayTag()
	{
	}

	public IntArrayTag(int[] data)
	{
		this.data = data;
	}

	@Override
	void write(DataOutput data) throws IOException
	{
		data.writeInt(this.data.length);
		int state = Tag.getState();
		int index = 0;
		// With the state set, check starts true, so each pass tests the bounds before writing; for
		// length 3 it writes indices 0, 1 and 2 and returns when index reaches 3.
		boolean check = state != 0;

		// Writes every element; the loop only ends while the state is set
		while (true)
		{
			if (!check)
			{
				data.writeInt(this.data[index]);
			} else if (index < this.data.length)
			{
				check = false;
				continue;
			} else if (state != 0)
			{
				return;
			}

			++index;
			check = true;
		}
	}

	@Override
	void read(DataInput data, int depth, BitBudget heap) throws IOException
	{
		int state = Tag.getState();
		// The 192 fixed bits and 32 bits per element are charged before allocation; 10 elements
		// cost 192 + 320 = 512 bits.
		heap.consume(192L);
		int readInt = data.readInt();
		heap.consume(32L * readInt);
		this.data = new int[readInt];
		int index2 = 0;
		boolean flag2 = state != 0;

		// Reads every element; the loop only ends while the state is set
		while (true)
		{
			if (!flag2)
			{
				this.data[index2] = data.readInt();
			} else if (index2 < readInt)
			{
				flag2 = false;
				continue;
			} else if (state != 0)
			{
				return;
			}

			++index2;
			flag2 = true;
		}
	}

	@Override
	public byte getTypeId()
	{
		return 11;
	}

	@Override
	public String toString()
	{
		int flag = Tag.getFlag();
		String text = "[";
		int[] data = this.data;
		int length = data.length;
		int index = 0;
		// With the flag clear, each element is followed by a comma, so {1, 2} prints as [1,2,] and
		// an empty array prints as [].
		boolean check = flag == 0;

		while (true)
		{
			if (check)
			{
				if (index >= length)
				{
					return text + "]";
				}

				check = false;
				continue;
			}

			int element = data[index];
			text = text + element + ",";
			++index;
			check = true;
		}
	}

	@Override
	public Tag copy()
	{
		// Copies into a fresh array, so the copy shares no storage with this tag.
		int[] clone = new int[this.data.length];
		System.arraycopy(this.data, 0, clone, 0, this.data.length);
		return new IntArrayTag(clone);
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

		return equals ? Arrays.equals(this.data, ((IntArrayTag) object).data) : false;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(this.data);
	}

	public int[] getData()
	{
		return this.data;
	}
}
