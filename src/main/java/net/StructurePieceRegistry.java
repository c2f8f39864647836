package net;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class StructurePieceRegistry {
	private static final List pieceTypes;
	private static final String[] lookupNames;

	public static void registerEntities() {

		Class pieceClass = MineshaftCorridorPiece.class;
		String[] names = lookupNames;
		ComponentRegistry.registerAlias(pieceClass, names[3]);
		ComponentRegistry.registerAlias(StairsPiece.class, names[0]);
		ComponentRegistry.registerAlias(BranchingPiece.class, names[2]);
		ComponentRegistry.registerAlias(RoomPiece.class, names[1]);
	}

	private static BoundedPiece createRandomPiece(List pieces, Random random, int x, int y, int z, Direction2 facing,
			int depth) {

		String key = BoundedPiece.getStringKey();
		int roll = random.nextInt(100);
		int threshold = 80;

		// stairs pieces are only chosen without the key
		if (key == null) {
			if (roll >= 80) {
				BoundingBox box = StairsPiece.createPiece(pieces, random, x, y, z, facing);
				if (box != null) {
					return new StairsPiece(depth, random, box, facing);
				}
				return null;
			}
			threshold = 70;
		}

		if (roll >= threshold) {
			BoundingBox box = RoomPiece.createBoundingBox(pieces, random, x, y, z, facing);
			if (box != null) {
				return new RoomPiece(depth, random, box, facing);
			}
		} else {
			BoundingBox box = MineshaftCorridorPiece.createBoundingBox(pieces, random, x, y, z, facing);
			if (box != null) {
				return new MineshaftCorridorPiece(depth, random, box, facing);
			}
		}

		return null;
	}

	private static BoundedPiece generatePiece(BoundedPiece start, List pieces, Random random, int x, int y, int z,
			Direction2 facing, int depth) {

		String key = BoundedPiece.getStringKey();

		if (depth > 8) {
			return null;
		}

		// with the key the piece is neither range-checked nor added nor extended
		if (key != null) {
			return createRandomPiece(pieces, random, x, y, z, facing, depth + 1);
		}

		if (Math.abs(x - start.getBounds().minX) > 80) {
			return null;
		}
		if (Math.abs(z - start.getBounds().minZ) > 80) {
			return null;
		}

		BoundedPiece piece = createRandomPiece(pieces, random, x, y, z, facing, depth + 1);
		if (piece != null) {
			pieces.add(piece);
			piece.addChildren(start, pieces, random);
		}
		return piece;
	}

	static BoundedPiece continuePiece(BoundedPiece start, List pieces, Random random, int x, int y, int z,
			Direction2 facing, int depth) {

		return generatePiece(start, pieces, random, x, y, z, facing, depth);
	}

	static List getPieceTypes() {

		return pieceTypes;
	}

	static {
		String[] names = new String[4];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char segmentLength = '\n';
		int position = -1;
		int xorKey = 99;
		boolean lastPart = false;

		// the names are stored as length-prefixed segments in two parts, each with its own key
		while (true) {
			position++;
			char[] chars = data.substring(position, position + segmentLength).toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int mask;
				switch (index % 7) {
				case 0:
					mask = 24;
					break;
				case 1:
					mask = 33;
					break;
				case 2:
					mask = 21;
					break;
				case 3:
					mask = 36;
					break;
				case 4:
					mask = 85;
					break;
				case 5:
					mask = 96;
					break;
				default:
					mask = 55;
					break;
				}
				chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
			}
			names[count++] = new String(chars).intern();

			if ((position += segmentLength) < dataLength) {
				segmentLength = data.charAt(position);
				continue;
			}
			if (lastPart) {
				break;
			}
			data = "";
			dataLength = "".length();
			segmentLength = '\u0006';
			position = -1;
			xorKey = 81;
			lastPart = true;
		}

		lookupNames = names;
		pieceTypes = Lists.newArrayList(new LootEntry[] {
				new LootEntry(Items.ironIngot, 0, 1, 5, 10), new LootEntry(Items.goldIngot, 0, 1, 3, 5),
				new LootEntry(Items.redstone, 0, 4, 9, 5), new LootEntry(Items.dye, CommandCategory.BLUE.getDyeDamage(), 4, 9, 5),
				new LootEntry(Items.diamond, 0, 1, 2, 3), new LootEntry(Items.coal, 0, 3, 8, 10),
				new LootEntry(Items.bread, 0, 1, 3, 15), new LootEntry(Items.ironPickaxe, 0, 1, 1, 1),
				new LootEntry(Item.getItemFromBlock(Blocks2.rail), 0, 4, 8, 1), new LootEntry(Items.melonSeeds, 0, 2, 4, 10),
				new LootEntry(Items.pumpkinSeeds, 0, 2, 4, 10), new LootEntry(Items.saddle, 0, 1, 1, 3),
				new LootEntry(Items.ironHorseArmor, 0, 1, 1, 1) });
	}
}
