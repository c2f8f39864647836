package net;

import java.util.Random;

abstract class BoundedStructurePiece extends BoundedPiece {
	protected int width;
	protected int height;
	protected int depth2;
	protected int groundLevel = -1;
	private static final String[] nbtKeys;
	// Decodes the keys used when saving and loading this piece.
	static {
		String[] keys = new String[8];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char partLength = '\u0006';
		int pos = -1;
		int seed = 35;
		boolean secondPart = false;
		while (true) {
			++pos;
			char chars[] = packed.substring(pos, pos + partLength).toCharArray();
			for (int n = 0; n < chars.length; ++n) {
				char mask;
				switch (n % 7) {
				case 0:
					mask = 118;
					break;
				case 1:
					mask = 63;
					break;
				case 2:
					mask = 70;
					break;
				case 3:
					mask = 60;
					break;
				case 4:
					mask = 56;
					break;
				case 5:
					mask = 71;
					break;
				default:
					mask = 60;
					break;
				}
				chars[n] = (char) (chars[n] ^ (seed ^ mask));
			}
			keys[count++] = new String(chars).intern();
			if ((pos += partLength) < packedLength) {
				partLength = packed.charAt(pos);
				continue;
			}
			if (secondPart)
				break;
			packed = "";
			packedLength = "".length();
			partLength = '\u0004';
			pos = -1;
			seed = 121;
			secondPart = true;
		}
		nbtKeys = keys;
	}

	public BoundedStructurePiece() {
	}

	protected BoundedStructurePiece(Random random, int x, int y, int z, int width, int height, int depth) {
		super(0);
		this.width = width;
		this.height = height;
		this.depth2 = depth;
		this.facing = DirectionPlane.HORIZONTAL.random(random);
		switch (facing) {
		case NORTH:
		case SOUTH:
			this.bounds = new BoundingBox(x, y, z, x + width - 1 - 0, y + height - 1, z + depth - 1 - 0);
			return;
		default:
			this.bounds = new BoundingBox(x, y, z, x + depth - 1 - 0, y + height - 1, z + width - 1 - 0);
		}
	}

	@Override
	protected void writeAdditional(CompoundTag nbttagcompound) {
		String[] s = nbtKeys;
		nbttagcompound.putInt(s[1], this.width);
		nbttagcompound.putInt(s[3], this.height);
		nbttagcompound.putInt(s[7], this.depth2);
		nbttagcompound.putInt(s[4], this.groundLevel);
	}

	@Override
	protected void readAdditional(CompoundTag nbttagcompound) {
		String[] s = nbtKeys;
		this.width = nbttagcompound.getInt(s[2]);
		this.height = nbttagcompound.getInt(s[0]);
		this.depth2 = nbttagcompound.getInt(s[5]);
		this.groundLevel = nbttagcompound.getInt(s[6]);
	}

	// Averages the surface height over the covered area once and moves the piece onto it.
	protected boolean tryPlace(World world, BoundingBox boundingbox, int yOffset) {
		if (this.groundLevel < 0) {
			int heightSum = 0;
			int count = 0;
			MutablePos blockposition_mutableblockposition = new MutablePos();
			for (int z = this.bounds.minZ; z <= this.bounds.maxZ; ++z) {
				for (int x = this.bounds.minX; x <= this.bounds.maxX; ++x) {
					blockposition_mutableblockposition.setPosition(x, 64, z);
					if (boundingbox.contains(blockposition_mutableblockposition)) {
						heightSum += Math.max(world.getTopSolidOrLiquidBlock(blockposition_mutableblockposition).getY(),
								world.provider.getHeight());
						++count;
					}
				}
			}
			if (count == 0)
				return false;
			this.groundLevel = heightSum / count;
			this.bounds.offset(0, this.groundLevel - this.bounds.minY + yOffset, 0);
		}
		return true;
	}
}
