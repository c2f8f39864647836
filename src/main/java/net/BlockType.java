/*
 * Configures and places a structure on a grid of square regions of chunks, one candidate chunk per
 * region. The map constructor reads salt and spacing settings, isValidChunk picks each region's
 * candidate chunk from a region-seeded random and checks its biome, and createEntry builds the
 * start object for an accepted chunk. configKeys is filled by the static initializer and used by
 * both the constructor and getDataName.
 */
package net;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BlockType extends AbstractChunkTracker {
	/**
	 * Biomes the candidate chunk's centre must lie in; filled in the static initializer with
	 * plains, desert and savanna.
	 */
	public static final List spawnTypes;
	private int salt;
	private int spacing = 32;
	/**
	 * Subtracted from spacing to bound the random offset, so spacing must stay above it.
	 */
	private int separation = 8;
	private static final String[] configKeys;

	public BlockType() {
	}

	/**
	 * With a null guard key this reads every entry and updates only the entries whose key matches
	 * configKeys[0] (salt) or configKeys[1] (spacing). All other keys are ignored.
	 */
	public BlockType(Map map) {
		this();
		String guard = BoundedPiece.getStringKey();
		Iterator iterator = map.entrySet().iterator();
		boolean readDirectly = guard != null;

		while (true) {
			if (!readDirectly && !iterator.hasNext()) {
				if (guard == null) {
					return;
				}

				continue;
			}

			readDirectly = false;
			Map.Entry entry = (Map.Entry) iterator.next();
			String key = (String) entry.getKey();
			if (guard != null) {
				readDirectly = key.equals(configKeys[0]);
				continue;
			}

			if (key.equals(configKeys[0])) {
				// The salt falls back to its current value and is given 0 as the lower bound
				// argument.
				this.salt = MathHelper.parseIntOrDefaultMin((String) entry.getValue(), this.salt, 0);
			} else if (key.equals(configKeys[1])) {
				// Passing separation + 1 as the bound keeps spacing - separation at least 1, which
				// the nextInt calls in isValidChunk need because nextInt rejects a bound of zero
				// or less.
				this.spacing = MathHelper.parseIntOrDefaultMin((String) entry.getValue(), this.spacing, this.separation + 1);
			}
		}
	}

	@Override
	public String getDataName() {
		return configKeys[2];
	}

	@Override
	protected boolean isValidChunk(int chunkX, int chunkZ) {
		String guard = BoundedPiece.getStringKey();
		int adjustedX = chunkX;
		int adjustedZ = chunkZ;
		int regionX;
		if (guard != null) {
			regionX = adjustedX;
		} else {
			// Shift negative coordinates so the division rounds towards negative infinity
			if (adjustedX < 0) {
				// With spacing 32, chunkX -1 becomes -32 and falls in region -1, not region 0;
				// chunkX 31 stays in region 0.
				adjustedX -= this.spacing - 1;
			}

			if (adjustedZ < 0) {
				adjustedZ -= this.spacing - 1;
			}

			regionX = adjustedX / this.spacing;
		}

		int regionZ = adjustedZ / this.spacing;
		// The seed depends only on the region and the fixed salt, so every chunk of a region gets
		// the same candidate.
		Random random = this.world.getSeededRandom(regionX, regionZ, 10387312);
		regionX *= this.spacing;
		regionZ *= this.spacing;
		// With spacing 32 and separation 8, the offset is 0 to 23. Candidates therefore keep at
		// least 8 chunks between them across region borders.
		regionX += random.nextInt(this.spacing - this.separation);
		regionZ += random.nextInt(this.spacing - this.separation);
		if (guard != null) {
			return (chunkX & 1) != 0;
		}

		if (chunkX == regionX && chunkZ == regionZ) {
			// The biome check samples the block at the centre of the chunk, 16 * chunk + 8, with
			// radius 0.
			boolean flag = this.world.getBiomeProvider().allInList(chunkX * 16 + 8, chunkZ * 16 + 8, 0, spawnTypes);
			if (!flag) {
				return false;
			}

			return true;
		}

		return false;
	}

	@Override
	protected WidgetContainer createEntry(int chunkX, int chunkZ) {
		// The configured salt is passed on to the start object.
		return new StructureStart2(this.world, this.random, chunkX, chunkZ, this.salt);
	}

	static {
		// Decodes the keys read from the configuration map
		String[] strings = new String[3];
		int idx = 0;
		String packed = "";
		int length = packed.length();
		char chunkSize = 4;
		int offset = -1;

		while (true) {
			offset++;
			char[] chunk = packed.substring(offset, offset + chunkSize).toCharArray();

			for (int i = 0; i < chunk.length; ++i) {
				int key;
				switch (i % 7) {
					case 0:
						key = 114;
						break;
					case 1:
						key = 90;
						break;
					case 2:
						key = 24;
						break;
					case 3:
						key = 21;
						break;
					case 4:
						key = 122;
						break;
					case 5:
						key = 72;
						break;
					default:
						key = 120;
						break;
				}

				chunk[i] = (char) (chunk[i] ^ (48 ^ key));
			}

			strings[idx++] = (new String(chunk)).intern();
			offset += chunkSize;
			if (offset >= length) {
				break;
			}

			chunkSize = packed.charAt(offset);
		}

		configKeys = strings;
		spawnTypes = Arrays.asList(Biome.PLAINS, Biome.DESERT, Biome.SAVANNA);
	}
}
