package net;

import java.util.List;
import java.util.Random;

public class CorridorPiece2 extends StructurePiece {
	private boolean ready;

	private static int[] directionOrdinalMap;

	private static final String[] strings;

	// Decodes the obfuscated string table
	static {
		String[] decoded = new String[2];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u0006';
		int index = -1;

		while (true) {
			++index;
			char[] chars = data.substring(index, index + chunkLength).toCharArray();

			for (int pos = 0; pos < chars.length; ++pos) {
				int mask;
				switch (pos % 7) {
				case 0:
					mask = 120;
					break;
				case 1:
					mask = 118;
					break;
				case 2:
					mask = 3;
					break;
				case 3:
					mask = 101;
					break;
				case 4:
					mask = 60;
					break;
				case 5:
					mask = 77;
					break;
				default:
					mask = 126;
					break;
				}

				chars[pos] = (char) (chars[pos] ^ (71 ^ mask));
			}

			decoded[count++] = new String(chars).intern();
			if ((index += chunkLength) < dataLength) {
				chunkLength = data.charAt(index);
				continue;
			}

			break;
		}

		strings = decoded;
	}

	public CorridorPiece2() {
	}

	public CorridorPiece2(int depth, Random random, int x, int z) {
		super(depth);
		this.ready = true;
		this.facing = DirectionPlane.HORIZONTAL.random(random);
		this.doorType = PieceType.OPENING;
		switch (directionOrdinals()[this.facing.ordinal()]) {
		case 3:
		case 4:
			this.bounds = new BoundingBox(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
			break;
		default:
			this.bounds = new BoundingBox(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
		}

	}

	public CorridorPiece2(int depth, Random random, BoundingBox bounds, Direction2 facing) {
		super(depth);
		this.ready = false;
		this.facing = facing;
		this.doorType = pickType(random);
		this.bounds = bounds;
	}

	@Override
	protected void writeAdditional(CompoundTag tag) {
		super.writeAdditional(tag);
		tag.putBoolean(strings[0], this.ready);
	}

	@Override
	protected void readAdditional(CompoundTag tag) {
		super.readAdditional(tag);
		this.ready = tag.getBoolean(strings[1]);
	}

	@Override
	public void addChildren(BoundedPiece start, List pieces, Random random) {
		if (this.ready) {
			ModulePieceFactory.setPendingClass(VillageHouse.class);
		}

		this.addComponent((ComponentGroup2) start, pieces, random, 1, 1);
	}

	public static CorridorPiece2 create(List pieces, Random random, int x, int y, int z, Direction2 facing, int depth) {
		BoundingBox bounds = BoundingBox.oriented(x, y, z, -1, -7, 0, 5, 11, 5, facing);
		return isValidRegion(bounds) && BoundedPiece.findIntersecting(pieces, bounds) == null ? new CorridorPiece2(depth, random, bounds, facing) : null;
	}

	@Override
	public boolean generateInBounds(World world, Random random, BoundingBox box) {
		if (this.checkSurroundings(world, box)) {
			return false;
		} else {
			this.randomFillRegion(world, box, 0, 0, 0, 4, 10, 4, true, random, ModulePieceFactory.getLock());
			this.placeSegment(world, random, box, this.doorType, 1, 7, 0);
			this.placeSegment(world, random, box, PieceType.OPENING, 1, 1, 4);
			this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 2, 6, 1, box);
			this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 1, 5, 1, box);
			this.placeBlock(world, Blocks2.stoneSlab.getStateFromMeta(BlockStateValue.STONE.getMetadata()), 1, 6, 1, box);
			this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 1, 5, 2, box);
			this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 1, 4, 3, box);
			this.placeBlock(world, Blocks2.stoneSlab.getStateFromMeta(BlockStateValue.STONE.getMetadata()), 1, 5, 3, box);
			this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 2, 4, 3, box);
			this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 3, 3, 3, box);
			this.placeBlock(world, Blocks2.stoneSlab.getStateFromMeta(BlockStateValue.STONE.getMetadata()), 3, 4, 3, box);
			this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 3, 3, 2, box);
			this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 3, 2, 1, box);
			this.placeBlock(world, Blocks2.stoneSlab.getStateFromMeta(BlockStateValue.STONE.getMetadata()), 3, 3, 1, box);
			this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 2, 2, 1, box);
			this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 1, 1, 1, box);
			this.placeBlock(world, Blocks2.stoneSlab.getStateFromMeta(BlockStateValue.STONE.getMetadata()), 1, 2, 1, box);
			this.placeBlock(world, Blocks2.stoneBrick.getDefaultState(), 1, 1, 2, box);
			this.placeBlock(world, Blocks2.stoneSlab.getStateFromMeta(BlockStateValue.STONE.getMetadata()), 1, 1, 3, box);
			return true;
		}
	}

	// Lazily builds the lookup from direction ordinals to switch cases
	static int[] directionOrdinals() {
		int[] ordinals = directionOrdinalMap;
		if (ordinals == null) {
			ordinals = new int[Direction2.values().length];

			try {
				ordinals[Direction2.DOWN.ordinal()] = 1;
			} catch (NoSuchFieldError ignored) {
				;
			}

			try {
				ordinals[Direction2.EAST.ordinal()] = 6;
			} catch (NoSuchFieldError ignored) {
				;
			}

			try {
				ordinals[Direction2.NORTH.ordinal()] = 3;
			} catch (NoSuchFieldError ignored) {
				;
			}

			try {
				ordinals[Direction2.SOUTH.ordinal()] = 4;
			} catch (NoSuchFieldError ignored) {
				;
			}

			try {
				ordinals[Direction2.UP.ordinal()] = 2;
			} catch (NoSuchFieldError ignored) {
				;
			}

			try {
				ordinals[Direction2.WEST.ordinal()] = 5;
			} catch (NoSuchFieldError ignored) {
				;
			}

			directionOrdinalMap = ordinals;
		}

		return ordinals;
	}

}
