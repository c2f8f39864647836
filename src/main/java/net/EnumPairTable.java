/*
 * Records a symmetric yes/no link between pairs of Direction2 constants in a BitSet of stateCount
 * squared bits. setLink writes both orientations, so isLinked reads just one. linkAll links the
 * members of a set to each other, and fillAll sets every bit at once. toString renders the table
 * as a grid with letter headers.
 */
package net;

import java.util.BitSet;
import java.util.Iterator;
import java.util.Set;

public class EnumPairTable {
	
	/**
	 * Bit a + b*stateCount holds the link from ordinal a to ordinal b.
	 */
	private final BitSet pairs;
	private static final int stateCount = Direction2.values().length;
	
	public EnumPairTable() {
		this.pairs = new BitSet(stateCount * stateCount);
	}
	
	public void linkAll(Set set) {
		int flag = Flags3.loopFlag();
		Iterator iter1 = set.iterator();
		boolean count = flag == 0;
		while (true) {
			if (count) {
				if (!iter1.hasNext()) {
					return;
				}
				count = false;
				continue;
			}
			Direction2 side = (Direction2) iter1.next();
			// A fresh iterator for each outer element pairs that element with every member, itself
			// included.
			Iterator iter2 = set.iterator();
			boolean b = flag == 0;
			while (true) {
				if (b) {
					if (!iter2.hasNext()) {
						count = true;
						break;
					}
					b = false;
					continue;
				}
				this.setLink(side, (Direction2) iter2.next(), true);
				b = true;
			}
		}
	}
	
	public void setLink(Direction2 side1, Direction2 side2, boolean connected) {
		// Example: for ordinals 1 and 2, bits 1 + 2*stateCount and 2 + stateCount are both
		// written.
		this.pairs.set(side1.ordinal() + side2.ordinal() * stateCount, connected);
		this.pairs.set(side2.ordinal() + side1.ordinal() * stateCount, connected);
	}
	
	public void fillAll(boolean b) {
		// BitSet.size() counts allocated bits, which can exceed stateCount squared; isLinked never
		// reads the extra bits.
		this.pairs.set(0, this.pairs.size(), b);
	}
	
	public boolean isLinked(Direction2 side1, Direction2 side2) {
		return this.pairs.get(side1.ordinal() + side2.ordinal() * stateCount);
	}
	
	@Override
	public String toString() {
		int flag = Flags3.formatFlag();
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(' ');
			Direction2[] values = Direction2.values();
			int length = values.length;
			int i = 0;
			boolean b = flag != 0;
			while (true) {
				if (b) {
					if (i < length) {
						b = false;
						continue;
					}
					sb.append('\n');
					values = Direction2.values();
					// Each grid row holds the row's initial, then one cell per column: the
					// diagonal marker where row and column match, else a space with Y or n.
					if (flag != 0) {
						for (int j = 0; j < values.length; ++j) {
							final Direction2 side1 = values[j];
							sb.append(side1.toString().toUpperCase().charAt(0));
							final Direction2[] values2 = Direction2.values();
							for (int k = 0; k < values2.length; ++k) {
								final Direction2 side2 = values2[k];
								if (side1 == side2) {
									sb.append(EnumPairTable.diagonal);
								}
								else {
									boolean linked = this.isLinked(side1, side2);
									sb.append(' ').append(linked ? 'Y' : 'n');
								}
							}
							sb.append('\n');
						}
						return sb.toString();
					}
				}
				final Direction2 side = values[i];
				sb.append(' ').append(side.toString().toUpperCase().charAt(0));
				++i;
				b = true;
			}
		}
		catch (ReportedException cause3) {
			throw rethrown(cause3);
		}
	}
	
	private static final String diagonal;
	
	/**
	 * Returns its argument unchanged, so the catch rethrows the same exception.
	 */
	private static ReportedException rethrown(final ReportedException ex) {
		return ex;
	}
	
	static {
		// XOR-decodes the cell marker used on the diagonal
		final char[] array = "".toCharArray();
		// Each character is XORed with 69 combined with a mask picked by its position mod 7, so
		// the masks repeat every seven characters.
		for (int j = 0; j < array.length; ++j) {
			int mask;
			switch (j % 7) {
				case 0:
					mask = 59;
					break;
				case 1:
					mask = 7;
					break;
				case 2:
					mask = 77;
					break;
				case 3:
					mask = 111;
					break;
				case 4:
					mask = 65;
					break;
				case 5:
					mask = 98;
					break;
				default:
					mask = 110;
					break;
			}
			array[j] = (char) (array[j] ^ (69 ^ mask));
		}
		diagonal = new String(array).intern();
	}
}
