/*
 * Keeps a sorted set of SequencedTicket entries plus an index of the same entries grouped by the
 * 16-by-16 chunk column of each ticket's node. Add and remove update both and throw if the two
 * disagree. After setBounds, iteration walks only the chunk buckets overlapping those block
 * bounds; clearBounds restores full sorted iteration.
 */
package net;

import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class RegionSet extends TreeSet {

	/**
	 * Each element goes through the overridden add, so non-SequencedTicket objects are dropped and
	 * the chunk index is filled while building.
	 */
	@SuppressWarnings("unchecked")
	public RegionSet(Set existingSet) {
		Iterator it = existingSet.iterator();
		while (it.hasNext())
			add(it.next());
	}

	/**
	 * Maps a packed chunk coordinate from ChunkPos.toLong to the HashSet of tickets in that chunk;
	 * buckets are created on first add and kept even once empty.
	 */
	private LongHashMap chunks = new LongHashMap();
	/**
	 * Integer.MIN_VALUE equals UNSET, so a new set starts with no bounds.
	 */
	private int minX = Integer.MIN_VALUE;
	private int minZ = Integer.MIN_VALUE;
	private int maxX = Integer.MIN_VALUE;
	private int maxZ = Integer.MIN_VALUE;

	private static final int UNSET = 0x80000000;

	@Override
	public boolean contains(Object obj) {
		if (!(obj instanceof SequencedTicket)) {
			return false;
		}
		SequencedTicket st = (SequencedTicket) obj;
		// A missing bucket means nothing was ever added for that chunk, so the lookup returns
		// false without creating one.
		Set bucket = bucketFor(st, false);
		if (bucket == null) {
			return false;
		} else {
			return bucket.contains(st);
		}
	}

	@Override
	public boolean add(Object obj) {
		if (!(obj instanceof SequencedTicket)) {
			return false;
		}
		SequencedTicket st = (SequencedTicket) obj;
		if (st == null) {
			return false;
		}
		// The bucket changes before the sorted set, so if the results differ the exception is
		// thrown after the bucket was already modified.
		boolean newCon = bucketFor(st, true).add(st);
		boolean sup = super.add(obj);
		if (newCon == sup) {
			return sup;
		} else {
			throw new IllegalStateException(new StringBuilder(messages[3]).append(newCon).append(messages[2]).append(sup).toString());
		}
	}

	@Override
	public boolean remove(Object obj) {
		if (!(obj instanceof SequencedTicket)) {
			return false;
		}
		SequencedTicket st = (SequencedTicket) obj;
		Set bucket = bucketFor(st, false);
		if (bucket == null) {
			return false;
		}
		boolean newRem = bucket.remove(st);
		boolean sup = super.remove(st);
		if (newRem == sup) {
			return sup;
		} else {
			throw new IllegalStateException(new StringBuilder(messages[1]).append(newRem).append(messages[0]).append(sup).toString());
		}
	}

	private Set bucketFor(SequencedTicket st, boolean createIfMiss) {
		if (st == null) {
			return null;
		}
		BlockPos node = st.node;
		// Shifting right by 4 floors the block coordinate to its chunk, so x 31 maps to chunk 1
		// and x -1 to chunk -1.
		return bucketAt(node.getX() >> 4, node.getZ() >> 4, createIfMiss);
	}

	private Set bucketAt(int chunkX, int chunkZ, boolean createIfMiss) {
		long coord = ChunkPos.toLong(chunkX, chunkZ);
		HashSet bucket = (HashSet) chunks.get(coord);
		if (bucket == null && createIfMiss) {
			bucket = new HashSet();
			chunks.put(coord, bucket);
		}
		return bucket;
	}

	@Override
	public Iterator iterator() {
		// Only minX is checked; clearBounds resets all four together.
		if (minX == UNSET) {
			return super.iterator();
		}
		if (size() <= 0) {
			return Iterators.emptyIterator();
		}
		// For bounds x 10..40 and z -5..20 this covers chunks x 0..2 and z -1..1, so tickets
		// outside the exact block bounds but inside those chunks are returned too, grouped by
		// chunk rather than sorted.
		int chunkMinX = minX >> 4;
		int chunkMinZ = minZ >> 4;
		int chunkMaxX = maxX >> 4;
		int chunkMaxZ = maxZ >> 4;
		List iterators = new ArrayList();

		for (int x = chunkMinX; x <= chunkMaxX; ++x) {
			for (int z = chunkMinZ; z <= chunkMaxZ; ++z) {
				Set bucket = bucketAt(x, z, false);
				if (bucket != null)
					iterators.add(bucket.iterator());
			}
		}

		int sze = iterators.size();
		if (sze <= 0) {
			return Iterators.emptyIterator();
		}
		// A single bucket's iterator is returned directly, skipping the concatenating wrapper.
		if (sze == 1) {
			return (Iterator) iterators.get(0);
		}
		return Iterators.concat(iterators.iterator());
	}

	/**
	 * Corners may be given in any order; each axis stores its min and max.
	 */
	public void setBounds(int x1, int z1, int x2, int z2) {
		minX = Math.min(x1, x2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxZ = Math.max(z1, z2);
	}

	public void clearBounds() {
		minX = minZ = maxX = maxZ = UNSET;
	}

	private static final String[] messages;

	// Decodes the message fragments used by add and remove, in two passes with different keys.
	static {
		String[] stringMap = new String[4];
		int nextStringIndex = 0;
		String parts = "";
		int partCount = parts.length();
		int decodeStateLength = 0xf;
		int currentOffset = -1;
		int decodeKey = 111;
		boolean secondPass = false;
		while (true) {
			currentOffset++;
			char[] decodeArray = parts.substring(currentOffset, currentOffset + decodeStateLength).toCharArray();
			// Each character is XORed with the key combined with a mask that cycles every seven
			// positions; the character after each chunk gives the next chunk's length.
			for (int decodeIndex = 0; decodeIndex < decodeArray.length; decodeIndex++) {
				int decodeMask;
				switch (decodeIndex % 7) {
				case 0:
					decodeMask = 53;
					break;
				case 1:
					decodeMask = 3;
					break;
				case 2:
					decodeMask = 95;
					break;
				case 3:
					decodeMask = 7;
					break;
				case 4:
					decodeMask = 37;
					break;
				case 5:
					decodeMask = 35;
					break;
				default:
					decodeMask = 11;
					break;
				}
				decodeArray[decodeIndex] = (char) (decodeArray[decodeIndex] ^ (decodeKey ^ decodeMask));
			}
			stringMap[nextStringIndex++] = new String(decodeArray).intern();
			currentOffset += decodeStateLength;
			if (currentOffset < partCount) {
				decodeStateLength = parts.charAt(currentOffset);
				continue;
			}
			if (secondPass) {
				break;
			}
			parts = "";
			partCount = parts.length();
			decodeStateLength = 0xf;
			currentOffset = -1;
			decodeKey = 12;
			secondPass = true;
		}
		messages = stringMap;
	}
}
