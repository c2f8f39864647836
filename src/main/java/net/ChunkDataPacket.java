/*
 * Packs a chunk's sections into one byte payload with a section bit mask, and sends or reads that
 * payload along with chunk X, Z and a full-chunk flag. The Chunk2 constructor calls buildSections,
 * which picks sections, sizes the array with dataSize and then writes block ids, block light,
 * optional sky light and biomes in that order. readFrom and writeTo use the same field order, so a
 * change to one must be made in the other.
 */
package net;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class ChunkDataPacket implements PacketCodec {
	private int chunkX;
	private int chunkZ;
	private ChunkData sections;
	private boolean fullChunk;

	public ChunkDataPacket() {
	}

	/**
	 * i is the bit mask of wanted sections passed on to buildSections, and tag becomes fullChunk.
	 */
	public ChunkDataPacket(Chunk2 chunk2, boolean tag, int i) {
		boolean set = Flags.isSet();
		boolean sky;
		try {
			this.chunkX = chunk2.x;
			this.chunkZ = chunk2.z;
			this.fullChunk = tag;
			sky = chunk2.getWorld().dimension.isSkyLight();
			if (!set) {
				sky = !sky;
			}
		} catch (WrappedReportException ex) {
			throw rethrow(ex);
		}
		this.sections = buildSections(chunk2, tag, sky, i);
	}

	@Override
	public void readFrom(PacketBuffer buf) throws IOException {
		this.chunkX = buf.readInt();
		this.chunkZ = buf.readInt();
		this.fullChunk = buf.readBoolean();
		this.sections = new ChunkData();
		this.sections.length = buf.readShort();
		this.sections.data = buf.readByteArray();
	}

	@Override
	public void writeTo(PacketBuffer buf) throws IOException {
		buf.writeInt(this.chunkX);
		buf.writeInt(this.chunkZ);
		buf.writeBoolean(this.fullChunk);
		buf.writeShort((short) (this.sections.length & 65535));
		buf.writeByteArray(this.sections.data);
	}

	public void handle(Listener4 handler) {
		((PacketVisitor) handler).handleChunkData(this);
	}

	public byte[] getData() {
		return this.sections.data;
	}

	protected static int dataSize(int size, boolean hasSky, boolean tag) {
		boolean set = Flags.isSet();
		// With Flags.isSet() false, each section takes 8192 bytes of block ids (2 per block for
		// 4096 blocks), 2048 of block light and, with sky, 2048 of sky light, plus 256 biome bytes
		// for a full chunk; one sky-lit section in a full chunk gives 8192 + 2048 + 2048 + 256 =
		// 12544.
		int i = size * 2 * 16 * 16 * 16;
		int j = size * 16 * 16 * 16 / 2;
		int k = hasSky ? 1 : 0;
		if (!set) {
			k = k != 0 ? size * 16 * 16 * 16 / 2 : 0;
		}
		int l = tag ? 1 : 0;
		if (!set) {
			l = l != 0 ? 256 : 0;
		}
		return i + j + k + l;
	}

	public static ChunkData buildSections(Chunk2 tag, boolean fullChunk, boolean hasSky, int flag) {
		ChunkStorage2[] storages = tag.getSections();
		ChunkData chunkData = new ChunkData();
		boolean active = Flags.isDisabled();
		List list = Lists.newArrayList();
		int j = 0;
		boolean checkBounds = active;
		while (!checkBounds || j < storages.length) {
			ChunkStorage2 storage = storages[j];
			try {
				// Bit j of the result mask is set for each section added to list, so the mask and
				// the list follow the same section order that the later passes write in.
				if (storage != null && active && !(fullChunk && storage.hasBlocks()) && (flag & 1 << j) != 0) {
					chunkData.length |= 1 << j;
					list.add(storage);
				}
			} catch (WrappedReportException ex) {
				throw rethrow(ex);
			}
			++j;
			checkBounds = true;
		}

		// The size comes from the number of set mask bits, which equals the number of sections in
		// list.
		chunkData.data = new byte[dataSize(Integer.bitCount(chunkData.length), hasSky, fullChunk)];
		int k = 0;

		// Block data first, two bytes per entry, low byte first
		Iterator iterator = list.iterator();
		boolean checkNext = active;
		while (!checkNext || iterator.hasNext()) {
			char[] blocks = ((ChunkStorage2) iterator.next()).getBlockIds();
			int length = blocks.length;
			int b = 0;
			boolean checkIndex = active;
			while (!checkIndex || b < length) {
				char c = blocks[b];
				// Each id is written low byte first, so 0x1234 becomes 0x34 then 0x12.
				chunkData.data[k++] = (byte) (c & 255);
				chunkData.data[k++] = (byte) (c >> 8 & 255);
				++b;
				checkIndex = true;
			}
			checkNext = true;
		}

		// Then block light, sky light and biomes
		iterator = list.iterator();
		while (iterator.hasNext()) {
			// Light arrays are appended section by section in list order, and copyBytes returns
			// the next free offset, which is kept in k.
			k = copyBytes(((ChunkStorage2) iterator.next()).getBlockLight().getData(), chunkData.data, k);
		}
		if (hasSky) {
			iterator = list.iterator();
			while (iterator.hasNext()) {
				k = copyBytes(((ChunkStorage2) iterator.next()).getSkyLight().getData(), chunkData.data, k);
			}
		}
		if (fullChunk) {
			copyBytes(tag.getBiomeArray(), chunkData.data, k);
		}
		return chunkData;
	}

	private static int copyBytes(byte[] srcData, byte[] dstData, int arrayOffset) {
		System.arraycopy(srcData, 0, dstData, arrayOffset, srcData.length);
		return arrayOffset + srcData.length;
	}

	public int getChunkX() {
		return this.chunkX;
	}

	public int getChunkZ() {
		return this.chunkZ;
	}

	public int getPrimaryBitMask() {
		return this.sections.length;
	}

	public boolean isFullChunk() {
		return this.fullChunk;
	}

	public void accept(PacketVisitor visitor) {
		this.handle((Listener4) visitor);
	}

	private static WrappedReportException rethrow(WrappedReportException ex) {
		return ex;
	}
}
