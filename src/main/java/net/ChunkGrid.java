/*
 * Keeps a fixed box of chunk entities, sizeX by 16 by sizeZ, in one flat array and reuses them as
 * a ring. setCenter moves each entry to the world position that matches its slot near a center,
 * while getChunk and markDirty map block coordinates onto slots by wrapping chunk coordinates
 * modulo the grid size. The constructor must set the sizes before createChunks allocates the
 * array.
 */
package net;

public class ChunkGrid {
	protected final TickContext chunkSource;
	protected final World world;
	
	protected int sizeX;
	protected int sizeY;
	protected int sizeZ;

	public Flags3[] chunks;
	
	private static final String decodedKey = "".intern();
			
	public ChunkGrid(World world, int radius, TickContext chunkSource, EntityFactory9 factory) {
		this.chunkSource = chunkSource;
		this.world = world;
		setRadius(radius);
		this.createChunks(factory);
	}
	
	protected void createChunks(EntityFactory9 factory) {
		// x varies fastest in the index, then y, then z; with radius 1 the grid is 3 by 16 by 3,
		// so 144 entries.
		int n = sizeX * sizeY * sizeZ;
		chunks = new Flags3[n];
		// serial counts in loop order (x outer, z inner), so it does not equal the array index.
		int serial = 0;
		for (int i = 0; i < sizeX; ++i) {
			for (int j = 0; j < sizeY; ++j) {
				for (int k = 0; k < sizeZ; ++k) {
					int index = (k * sizeY + j) * sizeX + i;
					BlockPos pos = new BlockPos(i * 16, j * 16, k * 16);
					Flags3 chunk = factory.createEntity(world, chunkSource, pos, serial++);
					chunks[index] = chunk;
				}
			}
		}
	}
	
	public void tickChunks() {
		for (Flags3 chunk : chunks)
			chunk.update();
	}
	
	protected void setRadius(int radius) {
		// Radius 2 gives 5 columns each way; the height is always 16 chunks.
		sizeX = radius * 2 + 1;
		sizeY = 16;
		sizeZ = radius * 2 + 1;
	}
	
	public void setCenter(double x, double z) {
		int blockX = MathUtils.floor(x) - 8;
		int blockZ = MathUtils.floor(z) - 8;
		for (int i = 0; i < sizeX; ++i) {
			int alignedX = this.wrapOffset(blockX, sizeX * 16, i);
			for (int k = 0; k < sizeZ; ++k) {
				int alignedZ = this.wrapOffset(blockZ, sizeX * 16, k);
				for (int j = 0; j < sizeY; ++j) {
					int j2 = j * 16;
					int index = (k * sizeY + j) * sizeX + i;
					Flags3 chunk = chunks[index];
					BlockPos pos = chunk.getPosition();
					if (pos.getX() != alignedX
						|| pos.getY() != j2
						|| pos.getZ() != alignedZ) {
						BlockPos target = new BlockPos(alignedX, j2, alignedZ);
						// setPosition is called only for entries whose position changes.
						if (!target.equals(chunk.getPosition()))
							chunk.setPosition(target);
					}
				}
			}
		}
	}

	// Returns the coordinate congruent to index * 16 modulo digit that lies within half a span of base.
	private int wrapOffset(int base, int digit, int index) {
		// Example: span 48, index 1, base 100: cross is 24 - 84 = -60, lowered to -107 so the
		// truncating division floors to -2, giving 16 + 96 = 112.
		int effectiveOffset = index * 16 - base;
		int cross = digit / 2 + effectiveOffset;
		if (cross < 0)
			cross -= digit - 1;
		return index * 16 - cross / digit * digit;
	}

	public void markDirty(int x1, int y1, int z1, int x2, int y2, int z2) {
		int fromX = MathUtils.floorDiv(x1, 16);
		int fromY = MathUtils.floorDiv(y1, 16);
		int fromZ = MathUtils.floorDiv(z1, 16);
		int toX = MathUtils.floorDiv(x2, 16);
		int toY = MathUtils.floorDiv(y2, 16);
		int toZ = MathUtils.floorDiv(z2, 16);
		
		for (int i = fromX; i <= toX; ++i) {
			// Java's % keeps the sign, so -1 becomes 2 for a width of 3 after the correction.
			int i2 = i % sizeX;
			if (i2 < 0)
				i2 += sizeX;
			
			for (int j = fromY; j <= toY; ++j) {
				int j2 = j % sizeY;
				if (j2 < 0)
					j2 += sizeY;
				
				for (int k = fromZ; k <= toZ; ++k) {
					int k2 = k % sizeZ;
					if (k2 < 0)
						k2 += sizeZ;
					
					int index = (k2 * sizeY + j2) * sizeX + i2;
					Flags3 chunk = chunks[index];
					chunk.setNeedsUpdate(true);
				
				}
			}		
		}
	}

	public Flags3 getChunk(BlockPos pos) {
		int chunkX = pos.getX() >> 4;
		int chunkY = pos.getY() >> 4;
		int chunkZ = pos.getZ() >> 4;
		
		// Unlike markDirty, heights outside the grid are not wrapped but yield null.
		if (chunkY < 0 || chunkY >= sizeY)
			return null;
		
		chunkX %= sizeX;
		if (chunkX < 0)
			chunkX += sizeX;
		
		chunkZ %= sizeZ;
		if (chunkZ < 0)
			chunkZ += sizeZ;
		
		int index = (chunkZ * sizeY + chunkY) * sizeX + chunkX;
		return chunks[index];
	}
}
