/*
 * Holds an ordered list of child tags that all share one type id, which the first element added
 * fixes. When written, it emits that type byte, an int count and then each element's own payload.
 * Reading reverses this and charges a BitBudget for the list and for each slot. It rejects nesting
 * deeper than 512 and non-empty lists of type 0. The typed getters return a fresh default instead
 * of throwing when the index is out of range or the element has the wrong id. Most methods branch
 * on Tag.getFlagA or Tag.getMode, and the comments below describe the branch where the flag is
 * nonzero or the mode is zero.
 */
package net;

import com.google.common.collect.Lists;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ListTag extends Tag {
	private static final Logger LOGGER;
	/**
	 * Raw list, so each read is cast back to Tag.
	 */
	private List tags = Lists.newArrayList();
	/**
	 * Type id shared by every element; 0 means no type is fixed yet, as in a fresh list.
	 */
	private byte type = 0;
	private static final String[] strings;

	@Override
	void write(DataOutput output) throws IOException {
		// With the flag nonzero the header type is taken from the first element, or 0 for an empty
		// list. The loop then writes every element's payload in index order and returns once index
		// reaches size.
		int flag = Tag.getFlagA();

		if (flag != 0 && !this.tags.isEmpty()) {
			this.type = ((Tag) this.tags.get(0)).getId();
		} else {
			this.type = 0;
		}

		output.writeByte(this.type);
		output.writeInt(this.tags.size());
		int index = 0;
		boolean checking;
		if (flag != 0) {
			checking = true;
		} else {
			checking = false;
		}

		while (true) {
			if (checking) {
				if (index < this.tags.size()) {
					checking = false;
					continue;
				}

				if (flag != 0) {
					return;
				}
			} else {
				((Tag) this.tags.get(index)).write(output);
			}

			++index;
			checking = true;
		}
	}

	@Override
	void read(DataInput input, int depth, BitBudget budget) throws IOException {
		int mode = Tag.getMode();
		// A flat 296 is charged per list before the header is read. For a 3-element list, 296 + 32
		// * 3 = 392 is charged before any element adds its own cost.
		budget.consume(296L);
		int count;
		int index;

		if (mode != 0) {
			count = depth;
		} else {
			// Caps recursion, since every element is read at depth + 1.
			if (depth > 512) {
				throw new RuntimeException(strings[0]);
			}

			this.type = input.readByte();
			count = input.readInt();
		}

		if (mode != 0) {
			index = this.type;
		} else {
			// A list with no element type cannot know how to parse its entries, so only an empty
			// one is accepted.
			if (this.type == 0 && count > 0) {
				throw new RuntimeException(strings[5]);
			}

			budget.consume(32L * count);
			// Replaces any previous contents, so read fills a fresh list.
			this.tags = Lists.newArrayListWithCapacity(count);
			index = 0;
		}

		boolean checking;
		if (mode == 0) {
			checking = true;
		} else {
			FlagHolder.store(new String[3]);
			checking = false;
		}

		while (true) {
			if (checking) {
				if (index >= count) {
					return;
				}

				checking = false;
			}

			// Each slot is created from the header type, so all elements read share one id.
			Tag element = Tag.create(this.type);
			element.read(input, depth + 1, budget);
			this.tags.add(element);
			++index;
			checking = true;
		}
	}

	@Override
	public byte getTypeId() {
		return 9;
	}

	@Override
	public String toString() {
		int flag = Tag.getFlagA();
		StringBuilder builder = new StringBuilder("");
		int index = 0;
		boolean checking;
		if (flag != 0) {
			checking = true;
		} else {
			checking = false;
		}

		while (true) {
			// Builds entries as index:element joined by commas and closes with ']'; two elements
			// give ...0:a,1:b].
			if (checking) {
				if (index < this.tags.size()) {
					checking = false;
					continue;
				}

				builder.append(']');
				if (flag != 0) {
					return builder.toString();
				}
			} else {
				if (index != 0) {
					builder.append(',');
				}

				builder.append(index).append(':').append(this.tags.get(index));
			}

			++index;
			checking = true;
		}
	}

	public void add(Tag tag) {
		int flag = Tag.getFlagA();
		byte id = tag.getId();

		// With the flag zero the tag is silently dropped.
		if (flag == 0) {
			return;
		}

		// Type id 0 cannot be stored in a list, so it is refused with a warning.
		if (id == 0) {
			LOGGER.warn(strings[3]);
			return;
		}

		// The first added element fixes the element type of the list
		if (this.type == 0) {
			this.type = tag.getId();
		} else if (this.type != tag.getId()) {
			LOGGER.warn(strings[1]);
			return;
		}

		this.tags.add(tag);
	}

	public void set(int index, Tag tag) {
		int mode = Tag.getMode();
		int id = tag.getId();

		// With mode zero, set refuses type id 0, any index outside 0..size-1 and a type other than
		// the list's, logging a warning each time. It replaces the slot only when all checks pass.
		if (mode == 0) {
			if (id == 0) {
				LOGGER.warn(strings[2]);
				return;
			}

			if (index < 0 || index >= this.tags.size()) {
				LOGGER.warn(strings[6]);
				return;
			}

			if (this.type == 0) {
				this.type = tag.getId();
			} else if (this.type != tag.getId()) {
				LOGGER.warn(strings[4]);
				return;
			}

			this.tags.set(index, tag);
			return;
		}

		if (id != tag.getId()) {
			LOGGER.warn(strings[4]);
			return;
		}

		this.tags.set(index, tag);
		LOGGER.warn(strings[6]);
	}

	public Tag remove(int index) {
		return (Tag) this.tags.remove(index);
	}

	@Override
	public boolean isEmpty() {
		return this.tags.isEmpty();
	}

	/**
	 * Every fallback is a new CompoundTag that is not put into the list, so edits to it are not
	 * kept.
	 */
	public CompoundTag getCompound(int index) {
		int mode = Tag.getMode();
		int checked = index;

		if (mode == 0) {
			if (checked < 0) {
				return new CompoundTag();
			}

			checked = index;
		}

		if (checked < this.tags.size()) {
			Tag element = (Tag) this.tags.get(index);
			Tag result = element;
			if (mode == 0) {
				if (result.getId() != 10) {
					return new CompoundTag();
				}

				result = element;
			}

			return (CompoundTag) result;
		} else {
			return new CompoundTag();
		}
	}

	public int[] getIntArray(int index) {
		int mode = Tag.getMode();

		if (mode != 0) {
			return new int[index];
		}

		if (index < 0 || index >= this.tags.size()) {
			return new int[0];
		}

		Tag element = (Tag) this.tags.get(index);
		// Id 11 marks an int-array element; any other id yields an empty array.
		if (element.getId() == 11) {
			return ((IntArrayTag) element).getData();
		}

		return new int[0];
	}

	public double getDouble(int index) {
		int mode = Tag.getMode();
		double fallback = 0.0D;
		int checked;
		if (mode == 0) {
			if (index < 0) {
				return fallback;
			}

			checked = index;
		} else {
			checked = index;
		}

		if (checked < this.tags.size()) {
			Tag element = (Tag) this.tags.get(index);
			// Id 6 marks a double element; a mismatch returns 0.0 rather than failing the cast.
			if (mode == 0 && element.getId() != 6) {
				return fallback;
			}

			return ((DoubleTag) element).doubleValue();
		} else {
			return fallback;
		}
	}

	public float getFloat(int index) {
		int flag = Tag.getFlagA();
		float fallback = 0.0F;
		int checked;
		if (flag != 0) {
			if (index < 0) {
				return fallback;
			}

			checked = index;
		} else {
			checked = index;
		}

		if (checked < this.tags.size()) {
			Tag element = (Tag) this.tags.get(index);
			// Id 5 marks a float element.
			if (flag != 0 && element.getId() != 5) {
				return fallback;
			}

			return ((FloatTag) element).floatValue();
		} else {
			return fallback;
		}
	}

	public String getString(int index) {
		int mode = Tag.getMode();
		int checked = index;

		if (mode == 0) {
			if (checked < 0) {
				return "";
			}

			checked = index;
		}

		if (checked < this.tags.size()) {
			Tag element = (Tag) this.tags.get(index);
			// String elements (id 8) give their raw value; other elements fall back to toString.
			if (mode == 0 && element.getId() == 8) {
				return element.getAsString();
			} else {
				return element.toString();
			}
		} else {
			return "";
		}
	}

	public Tag get(int index) {
		int mode = Tag.getMode();
		int checked = index;

		if (mode == 0) {
			if (checked < 0) {
				// An out-of-range index yields a new EndTag, never null.
				return new EndTag();
			}

			checked = index;
		}

		if (checked < this.tags.size()) {
			Tag element = (Tag) this.tags.get(index);
			return element;
		} else {
			return new EndTag();
		}
	}

	public int size() {
		return this.tags.size();
	}

	@Override
	public Tag copy() {
		ListTag result = new ListTag();
		int mode = Tag.getMode();
		// The copy keeps the element type and adds element.copy() of each child in order, so the
		// two lists share no elements.
		result.type = this.type;
		Iterator iterator = this.tags.iterator();
		boolean checking;
		if (mode == 0) {
			checking = true;
		} else {
			checking = false;
		}

		while (true) {
			Tag element;
			if (checking) {
				if (iterator.hasNext()) {
					checking = false;
					continue;
				}

				element = result;
				if (mode == 0) {
					return element;
				}
			} else {
				element = (Tag) iterator.next();
			}

			Tag elementCopy = element.copy();
			result.tags.add(elementCopy);
			checking = true;
		}
	}

	@Override
	public boolean equals(Object other) {
		int mode = Tag.getMode();
		boolean result = super.equals(other);

		// With mode zero, lists are equal only if the base check passes, the element types match
		// and the element lists are equal in order.
		if (mode == 0) {
			compare: {
				if (result) {
					ListTag list = (ListTag) other;
					if (mode == 0) {
						if (this.type != list.type) {
							result = false;
							if (mode == 0) {
								break compare;
							}
						}

						return this.tags.equals(list.tags);
					}
				}

				return false;
			}
		}

		return result;
	}

	@Override
	public int hashCode() {
		// The element type is left out of the hash; lists that compare equal still hash alike
		// because their element lists are equal.
		return super.hashCode() ^ this.tags.hashCode();
	}

	public int getElementType() {
		// The byte is widened to int with sign extension.
		return this.type;
	}

	// Decodes the message texts from two packed strings of length-prefixed parts
	static {
		String[] decoded = new String[7];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char partLength = ';';
		int offset = -1;
		int key = 60;
		boolean secondPass = false;

		while (true) {
			++offset;
			char[] chars = packed.substring(offset, offset + partLength).toCharArray();

			for (int position = 0; position < chars.length; ++position) {
				int mask;
				switch (position % 7) {
				case 0:
					mask = 68;
					break;
				case 1:
					mask = 111;
					break;
				case 2:
					mask = 97;
					break;
				case 3:
					mask = 72;
					break;
				case 4:
					mask = 101;
					break;
				case 5:
					mask = 92;
					break;
				default:
					mask = 99;
					break;
				}

				chars[position] = (char) (chars[position] ^ (key ^ mask));
			}

			decoded[count++] = new String(chars).intern();
			if ((offset += partLength) < packedLength) {
				partLength = packed.charAt(offset);
				continue;
			}

			if (secondPass) {
				break;
			}

			packed = "";
			packedLength = "".length();
			partLength = '\u0017';
			offset = -1;
			key = 12;
			secondPass = true;
		}

		// read, add and set index this seven-entry array directly, so it is filled here before
		// LOGGER is created.
		strings = decoded;
		LOGGER = LogManager.getLogger();
	}
}
