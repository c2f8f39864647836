package net;

import java.util.List;
import java.util.Random;

public class TunnelPiece extends StructureComponent {
	private boolean flagged;
	private static final String[] lookupKeys;

	static {
		// Decodes the NBT keys from the packed string
		String[] keys = new String[2];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char partLength = '\u0005';
		int pos = -1;
		while (true) {
			pos++;
			char[] chars = packed.substring(pos, pos + partLength).toCharArray();
			for (int k = 0; k < chars.length; k++) {
				int mask;
				switch (k % 7) {
				case 0:
					mask = 126;
					break;
				case 1:
					mask = 23;
					break;
				case 2:
					mask = 79;
					break;
				case 3:
					mask = 90;
					break;
				case 4:
					mask = 116;
					break;
				case 5:
					mask = 18;
					break;
				default:
					mask = 23;
					break;
				}
				chars[k] = (char) (chars[k] ^ (103 ^ mask));
			}
			keys[count++] = new String(chars).intern();
			if ((pos += partLength) < packedLength) {
				partLength = packed.charAt(pos);
				continue;
			}
			break;
		}

		lookupKeys = keys;
	}

	public TunnelPiece() {
	}

	public TunnelPiece(final int inDepth, final Random rand, final BoundingBox bb, final Direction2 inDir) {
		super(inDepth);
		facing = inDir;
		bounds = bb;
		flagged = rand.nextInt(3) == 0;
	}

	@Override
	protected void readAdditional(final CompoundTag tagCompound) {
		super.readAdditional(tagCompound);
		flagged = tagCompound.getBoolean(lookupKeys[1]);
	}

	@Override
	protected void writeAdditional(final CompoundTag tagCompound) {
		super.writeAdditional(tagCompound);
		tagCompound.putBoolean(lookupKeys[0], flagged);
	}

	@Override
	public void addChildren(final BoundedPiece componentIn, final List listIn, final Random rand) {
		extendNorth((MansionStart) componentIn, listIn, rand, 0, 1, true);
	}

	public static TunnelPiece createPiece(final List list, final Random rand, final int x, final int y,
			final int z, final Direction2 facing, final int depth) {
		final BoundingBox box = BoundingBox.createOriented(x, y, z, -1, 0, 0, 5, 7, 5, facing);
		if (!isValidBounds(box)) {
			return null;
		}
		if (BoundedPiece.findIntersecting(list, box) != null) {
			return null;
		}
		return new TunnelPiece(depth, rand, box, facing);
	}

	@Override
	public boolean generateInBounds(final World worldIn, final Random rand, final BoundingBox structureBoundingBoxIn) {
		fillRegionTwoStates(worldIn, structureBoundingBoxIn, 0, 0, 0, 4, 1, 4, Blocks.BRICK.getDefaultState(),
				Blocks.BRICK.getDefaultState(), false);
		fillRegionTwoStates(worldIn, structureBoundingBoxIn, 0, 2, 0, 4, 5, 4, Blocks.AIR.getDefaultState(),
				Blocks.AIR.getDefaultState(), false);
		fillRegionTwoStates(worldIn, structureBoundingBoxIn, 4, 2, 0, 4, 5, 4, Blocks.BRICK.getDefaultState(),
				Blocks.BRICK.getDefaultState(), false);
		fillRegionTwoStates(worldIn, structureBoundingBoxIn, 4, 3, 1, 4, 4, 1, Blocks.FENCE.getDefaultState(),
				Blocks.FENCE.getDefaultState(), false);
		fillRegionTwoStates(worldIn, structureBoundingBoxIn, 4, 3, 3, 4, 4, 3, Blocks.FENCE.getDefaultState(),
				Blocks.FENCE.getDefaultState(), false);
		fillRegionTwoStates(worldIn, structureBoundingBoxIn, 0, 2, 0, 0, 5, 0, Blocks.BRICK.getDefaultState(),
				Blocks.BRICK.getDefaultState(), false);
		fillRegionTwoStates(worldIn, structureBoundingBoxIn, 0, 2, 4, 3, 5, 4, Blocks.BRICK.getDefaultState(),
				Blocks.BRICK.getDefaultState(), false);
		fillRegionTwoStates(worldIn, structureBoundingBoxIn, 1, 3, 4, 1, 4, 4, Blocks.FENCE.getDefaultState(),
				Blocks.BRICK.getDefaultState(), false);
		fillRegionTwoStates(worldIn, structureBoundingBoxIn, 3, 3, 4, 3, 4, 4, Blocks.FENCE.getDefaultState(),
				Blocks.BRICK.getDefaultState(), false);
		if (flagged && structureBoundingBoxIn.isInside(new BlockPos(getWorldX(3, 3), getWorldY(2), getWorldZ(3, 3)))) {
			flagged = false;
			placeChestWithLoot(worldIn, structureBoundingBoxIn, rand, 3, 2, 3, structureEntries, 2 + rand.nextInt(4));
		}
		fillRegionTwoStates(worldIn, structureBoundingBoxIn, 0, 6, 0, 4, 6, 4, Blocks.BRICK.getDefaultState(),
				Blocks.BRICK.getDefaultState(), false);
		for (int x = 0; x <= 4; ++x) {
			for (int z = 0; z <= 4; ++z) {
				fillDownwards(worldIn, Blocks.BRICK.getDefaultState(), x, -1, z, structureBoundingBoxIn);
			}
		}
		return true;
	}

}
