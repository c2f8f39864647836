/*
 * Lays out a village by placing roads and weighted random buildings, and rejects any piece that
 * nests too deep, strays more than 112 blocks from the start's bounds, or covers ground that fails
 * the area check. createSpawnList builds the per-village list of WeightedPieceType entries that
 * StartWell keeps as pieceTypes. tryPlaceBuilding draws from that shared list, counts each
 * placement and removes types that are used up, so the list shrinks across calls. Accepted pieces
 * are added both to the shared pieces list and to the start's buildings or roads list.
 * registerTypes registers each piece class under an alias taken from the decoded string table.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class VillagePieces {
	
	public static void registerTypes(){
		ComponentRegistry.registerAlias(TableHouse.class, (strings[6]));
		ComponentRegistry.registerAlias(Farm.class, (strings[0]));
		ComponentRegistry.registerAlias(Jungle.class, (strings[10]));
		ComponentRegistry.registerAlias(FallbackPiece.class, (strings[9]));
		ComponentRegistry.registerAlias(YardHouse.class, (strings[3]));
		ComponentRegistry.registerAlias(Spruce.class, (strings[11]));
		ComponentRegistry.registerAlias(Willow.class, (strings[1]));
		ComponentRegistry.registerAlias(StoneTower.class, (strings[2]));
		ComponentRegistry.registerAlias(Mushroom.class, (strings[5]));
		ComponentRegistry.registerAlias(StartWell.class, (strings[12]));
		ComponentRegistry.registerAlias(Road.class, (strings[7]));
		ComponentRegistry.registerAlias(LShapedHouse.class, (strings[4]));
		ComponentRegistry.registerAlias(VillageWell.class, (strings[8]));
	}
	
	/**
	 * Each entry gets a fixed weight and a placement limit drawn between two bounds that grow with
	 * extra; for example, Spruce with extra 1 draws its limit between 3 (2+1) and 6 (4+1*2).
	 */
	public static List createSpawnList(Random random, int extra) {
		List list = Lists.newArrayList();
		list.add(new WeightedPieceType(Spruce.class, 4, MathUtils.randomInt(random, 2 + extra, 4 + extra * 2)));
		list.add(new WeightedPieceType(StoneTower.class, 20, MathUtils.randomInt(random, 0 + extra, 1 + extra)));
		list.add(new WeightedPieceType(TableHouse.class, 20, MathUtils.randomInt(random, 0 + extra, 2 + extra)));
		list.add(new WeightedPieceType(Willow.class, 3, MathUtils.randomInt(random, 2 + extra, 5 + extra * 3)));
		list.add(new WeightedPieceType(YardHouse.class, 15, MathUtils.randomInt(random, 0 + extra, 2 + extra)));
		list.add(new WeightedPieceType(Farm.class, 3, MathUtils.randomInt(random, 1 + extra, 4 + extra)));
		list.add(new WeightedPieceType(Jungle.class, 3, MathUtils.randomInt(random, 2 + extra, 4 + extra * 2)));
		list.add(new WeightedPieceType(Mushroom.class, 15, MathUtils.randomInt(random, 0, 1 + extra)));
		list.add(new WeightedPieceType(LShapedHouse.class, 8, MathUtils.randomInt(random, 0 + extra, 3 + extra * 2)));
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			WeightedPieceType pieceType = (WeightedPieceType) iterator.next();
			// types with a limit of zero are never placed
			if (pieceType.limit == 0)
				iterator.remove();
		}
		return list;
	}
	
	/** Total weight of all piece types, or -1 when none of them can be placed any more. */
	private static int sumWeights(List pieceTypes) {
		boolean placeable = false;
		int total = 0;
		Iterator iterator = pieceTypes.iterator();
		while (iterator.hasNext()) {
			WeightedPieceType pieceType = (WeightedPieceType) iterator.next();
			if (pieceType.limit > 0 && pieceType.placedCount < pieceType.limit)
				placeable = true;
			// Weights of used-up types are still summed, so those types keep their share of each
			// draw.
			total += pieceType.weight;
		}
		return placeable ? total : -1;
	}

	private static StructurePiece2 createBuilding(StartWell context, WeightedPieceType pieceType, List pieces, Random random,
			int x, int y, int z, Direction2 direction, int depth) {
		if (pieceType.type == Spruce.class)
			return Spruce.create(context, pieces, random, x, y, z, direction, depth);
		if (pieceType.type == StoneTower.class)
			return StoneTower.create(context, pieces, random, x, y, z, direction, depth);
		if (pieceType.type == TableHouse.class)
			return TableHouse.create(context, pieces, random, x, y, z, direction, depth);
		if (pieceType.type == Willow.class)
			return Willow.create(context, pieces, random, x, y, z, direction, depth);
		if (pieceType.type == YardHouse.class)
			return YardHouse.create(context, pieces, random, x, y, z, direction, depth);
		if (pieceType.type == Farm.class)
			return Farm.create(context, pieces, random, x, y, z, direction, depth);
		if (pieceType.type == Jungle.class)
			return Jungle.create(context, pieces, random, x, y, z, direction, depth);
		if (pieceType.type == Mushroom.class)
			return Mushroom.create(context, pieces, random, x, y, z, direction, depth);
		if (pieceType.type == LShapedHouse.class)
			return LShapedHouse.create(context, pieces, random, x, y, z, direction, depth);
		else
			return null;
	}

	private static StructurePiece2 tryPlaceBuilding(StartWell context, List pieces, Random random, int x, int y,
			int z, Direction2 direction, int depth) {
		// A result of -1 (nothing placeable) or 0 ends the attempt with no piece.
		int total = sumWeights(context.pieceTypes);
		if (total <= 0)
			return null;
		// up to five weighted picks before falling back to a FallbackPiece
		outer:
		for (int index = 0; index < 5; index++) {
			// Subtracting each weight in turn makes r go negative inside the type whose range
			// holds the draw; with weights 4, 20, 20 and r=10, the sequence 10-4=6 then 6-20=-14
			// selects the second type.
			int r = random.nextInt(total);
			Iterator iterator = context.pieceTypes.iterator();
			while (iterator.hasNext()) {
				WeightedPieceType pieceType = (WeightedPieceType) iterator.next();
				r -= pieceType.weight;
				if (r >= 0)
					continue;
				// A depth mismatch or a repeat of the last type spends one of the five attempts,
				// while a null from createBuilding leaves r negative, so the walk goes on to try
				// each following type in the same attempt.
				if (!pieceType.matches(depth))
					continue outer;
				// avoid repeating the last type while others are left
				if (pieceType == context.lastPieceType && context.pieceTypes.size() > 1)
					continue outer;
				StructurePiece2 piece = createBuilding(context, pieceType, pieces, random, x, y, z, direction, depth);
				if (piece == null)
					continue;
				pieceType.placedCount++;
				context.lastPieceType = pieceType;
				// A type that is no longer enabled is dropped, so later sums and draws ignore it.
				if (!pieceType.isEnabled())
					context.pieceTypes.remove(pieceType);
				return piece;
			}
		}
		// Reached after five draws produce no building; a null box means not even the fallback
		// piece fits.
		BoundingBox box = FallbackPiece.createBox(context, pieces, random, x, y, z, direction);
		if (box == null)
			return null;
		return new FallbackPiece(context, depth, random, box, direction);
	}

	private static BoundedPiece placeBuildingPiece(StartWell context, List pieces, Random random, int x, int y,
			int z, Direction2 direction, int depth) {
		// These caps stop the growth of the layout from recursing without limit.
		if (depth > 50)
			return null;
		if (Math.abs(x - context.getBounds().minX) > 112 || Math.abs(z - context.getBounds().minZ) > 112)
			return null;
		// The building is placed one level deeper than the caller's depth.
		BoundedPiece piece = tryPlaceBuilding(context, pieces, random, x, y, z, direction, depth + 1);
		if (piece == null)
			return null;
		// The check covers a square around the piece's center with radius half its larger side
		// plus 4; bounds spanning 0..10 in x and 0..6 in z give size 10 and radius 9 around (5,3).
		int centerX = (piece.bounds.minX + piece.bounds.maxX) / 2;
		int centerZ = (piece.bounds.minZ + piece.bounds.maxZ) / 2;
		int sizeX = piece.bounds.maxX - piece.bounds.minX;
		int sizeZ = piece.bounds.maxZ - piece.bounds.minZ;
		int size = sizeX > sizeZ ? sizeX : sizeZ;
		boolean allowed = context.getAreaChecker().allInList(centerX, centerZ, size / 2 + 4, BlockType.spawnTypes);
		if (!allowed)
			return null;
		// The placement count and lastPieceType set inside tryPlaceBuilding remain changed even
		// when the area check above rejects the piece.
		pieces.add(piece);
		context.buildings.add(piece);
		return piece;
	}

	private static BoundedPiece placeRoadPiece(StartWell context, List pieces, Random random, int x, int y, int z,
			Direction2 direction, int depth) {
		// Roads have a much tighter depth cap than buildings, which can reach 50, and boxes whose
		// minY is 10 or lower are rejected.
		if (depth > 3 + context.extraDepth)
			return null;
		if (Math.abs(x - context.getBounds().minX) > 112 || Math.abs(z - context.getBounds().minZ) > 112)
			return null;
		BoundingBox box = Road.createBox(context, pieces, random, x, y, z, direction);
		if (box == null || box.minY <= 10)
			return null;
		BoundedPiece piece = new Road(context, depth, random, box, direction);
		int centerX = (piece.bounds.minX + piece.bounds.maxX) / 2;
		int centerZ = (piece.bounds.minZ + piece.bounds.maxZ) / 2;
		int sizeX = piece.bounds.maxX - piece.bounds.minX;
		int sizeZ = piece.bounds.maxZ - piece.bounds.minZ;
		int size = sizeX > sizeZ ? sizeX : sizeZ;
		boolean allowed = context.getAreaChecker().allInList(centerX, centerZ, (size / 2) + 4, BlockType.spawnTypes);
		if (!allowed)
			return null;
		pieces.add(piece);
		context.roads.add(piece);
		return piece;
	}

	static BoundedPiece placeRoad(StartWell context, List pieces, Random random, int x, int y, int z,
			Direction2 direction, int depth) {
		return placeRoadPiece(context, pieces, random, x, y, z, direction, depth);
	}

	/**
	 * createPiece and placeBuilding both lead to the same building path.
	 */
	static BoundedPiece createPiece(StartWell context, List pieces, Random random, int x, int y, int z,
			Direction2 direction, int depth) {
		return placeBuildingPiece(context, pieces, random, x, y, z, direction, depth);
	}

	static BoundedPiece placeBuilding(StartWell context, List pieces, Random random, int x, int y, int z,
			Direction2 direction, int depth) {
		return placeBuildingPiece(context, pieces, random, x, y, z, direction, depth);
	}
	
	/**
	 * Filled once by the static block below; registerTypes reads it by index.
	 */
	private static final String[] strings;

	static {
		// The decoder reads chunks from two sources in turn: each character is XORed with
		// key^mask, where mask cycles through seven values by index%7. The character just after a
		// chunk gives the length of the next chunk. The first chunk of each source has length 4,
		// and the key changes from 19 to 85 for the second source.
		String[] decoded = new String[13];
		int count = 0;
		// two encoded sources, each a run of length-prefixed chunks
		String source = "";
		int sourceLength = "".length();
		int chunkLength = 4;
		int position = -1;
		int key = 19;
		boolean lastSource = false;
		while (true) {
			// Starting at -1 puts the first chunk at 0; later, this increment steps past the
			// length character read below.
			position++;
			char[] chars = source.substring(position, position + chunkLength).toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int mask;
				switch (index % 7) {
				case 0:
					mask = 13;
					break;
				case 1:
					mask = 94;
					break;
				case 2:
					mask = 50;
					break;
				case 3:
					mask = 92;
					break;
				case 4:
					mask = 96;
					break;
				case 5:
					mask = 109;
					break;
				default:
					mask = 89;
					break;
				}
				chars[index] = (char) (chars[index] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			// Past the end of the first source the loop resets state for the second source, and it
			// stops after the second source ends.
			if ((position += chunkLength) < sourceLength) {
				chunkLength = source.charAt(position);
				continue;
			}
			if (lastSource)
				break;
			lastSource = true;
			source = "";
			sourceLength = "".length();
			chunkLength = 4;
			position = -1;
			key = 85;
		}
		strings = decoded;
	}
}
