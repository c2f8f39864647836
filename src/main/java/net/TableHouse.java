/*
 * Builds a small furnished house piece with a stepped wool roof for a structure. create offers a 9
 * by 9 by 6 box turned by the facing, and returns null if the box fails the height check or meets
 * an existing piece. generateInBounds then, on its first successful height reading, lifts the box
 * to the ground. It lays shell, walls, pillars, roof and furniture in a fixed order, with later
 * placements overwriting earlier ones, and passes the given bounds to every placement. It then
 * works on the columns above and below the footprint and spawns villagers, whose variant
 * chooseVillagerVariant fixes at 1.
 */
package net;

import java.util.List;
import java.util.Random;

/**
 * House piece nine wide, nine high and six deep, turned by the facing given at creation.
 */
public class TableHouse extends StructurePiece2 {

	/**
	 * Sets no facing or bounds, so those fields keep whatever the superclass no-arg constructor
	 * leaves in them.
	 */
	public TableHouse()
	{
		
	}
	
	/**
	 * Keeps the facing and the box that create chose; context and depth go to the superclass.
	 */
	public TableHouse(StartWell context, int depth, Random random, BoundingBox boundingBoxIn, Direction2 facing) {
		super(context, depth);
		this.facing = facing;
		this.bounds = boundingBoxIn;
	}
	
	public static TableHouse create(StartWell parts, List<StructurePiece2> listIn,
			Random rand, int x, int y, int z, Direction2 facing, int depth) {
		// The box has no offset from (x, y, z) and spans local x 0..8, y 0..8 and z 0..5.
		BoundingBox boundingbox = BoundingBox.orientedBox(x, y, z, 0, 0, 0, 9, 9, 6, facing);
		// A null result means no piece: either the height check failed or some piece in listIn
		// already intersects the box, so callers must handle null.
		return checkHeight(boundingbox) && BoundedPiece.findIntersecting(listIn, boundingbox) == null
				? new TableHouse(parts, depth, rand, boundingbox, facing) : null;
	}
	
	@Override
	public boolean generateInBounds(World worldIn, Random random, BoundingBox boundingBoxIn) {
		// A negative groundLevel means the height is not yet known, so the vertical shift below happens
		// only once per piece.
		if (this.groundLevel < 0) {
			// If the average is still negative, groundLevel stays negative and the next call tries
			// again instead of building at an unknown height.
			this.groundLevel = computeAverageHeight(worldIn, boundingBoxIn);
			if (this.groundLevel < 0) {
				return true;
			}
			// Shifts by groundLevel - maxY + 8; for example, groundLevel 70 and maxY 72 give a shift of 6.
			this.bounds.move(0, this.groundLevel - this.bounds.maxY + 9 - 1, 0);
		}

		// Fills x 1..7, y 1..5, z 1..4 with floor blocks before the shell; later calls overwrite
		// parts of this volume.
		fillRegionTwoStates(worldIn, boundingBoxIn, 1, 1, 1, 7, 5, 4, Blocks2.floorBlock.defaultState(),
				Blocks2.floorBlock.defaultState(), false);
		// The base slab at y 0 and the full slab at y 5; the narrower layers at y 6 (z 1..4) and y
		// 7 (z 2..3) form the solid core under the roof.
		fillRegionTwoStates(worldIn, boundingBoxIn, 0, 0, 0, 8, 0, 5, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 0, 5, 0, 8, 5, 5, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 0, 6, 1, 8, 6, 4, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 0, 7, 2, 8, 7, 3, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		// findIndex results for 3 and 2 pick a separate wool state for each roof side.
		int i = findIndex(Blocks2.woolBlocks, 3);
		int j = findIndex(Blocks2.woolBlocks, 2);

		/* Sloped roof, stepping in from both long sides */
		for (int k = -1; k <= 2; ++k) {
			for (int l = 0; l <= 8; ++l) {
				placeBlock(worldIn, Blocks2.woolBlocks.stateAt(i), l, 6 + k, k, boundingBoxIn);
				placeBlock(worldIn, Blocks2.woolBlocks.stateAt(j), l, 6 + k, 5 - k, boundingBoxIn);
			}
		}

		fillRegionTwoStates(worldIn, boundingBoxIn, 0, 1, 0, 0, 1, 5, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 1, 1, 5, 8, 1, 5, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 8, 1, 0, 8, 1, 4, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		// This front row starts at x 2, leaving x 1, z 0 for the entrance blocks placed further
		// down.
		fillRegionTwoStates(worldIn, boundingBoxIn, 2, 1, 0, 7, 1, 0, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		// Corner posts at y 2..4; the trim panels after them fill the spans between the corners.
		fillRegionTwoStates(worldIn, boundingBoxIn, 0, 2, 0, 0, 4, 0, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 0, 2, 5, 0, 4, 5, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 8, 2, 5, 8, 4, 5, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 8, 2, 0, 8, 4, 0, Blocks2.wallBlock.defaultState(),
				Blocks2.wallBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 0, 2, 1, 0, 4, 4, Blocks2.trimBlock.defaultState(),
				Blocks2.trimBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 1, 2, 5, 7, 4, 5, Blocks2.trimBlock.defaultState(),
				Blocks2.trimBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 8, 2, 1, 8, 4, 4, Blocks2.trimBlock.defaultState(),
				Blocks2.trimBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 1, 2, 0, 7, 4, 0, Blocks2.trimBlock.defaultState(),
				Blocks2.trimBlock.defaultState(), false);
		// These pillar blocks come after the trim panels so they replace trim: x 4..6 in the front
		// wall, z 2..3 in both side walls, and x 2, 3, 5, 6 in the back wall.
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 4, 2, 0, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 5, 2, 0, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 6, 2, 0, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 4, 3, 0, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 5, 3, 0, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 6, 3, 0, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 0, 2, 2, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 0, 2, 3, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 0, 3, 2, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 0, 3, 3, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 8, 2, 2, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 8, 2, 3, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 8, 3, 2, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 8, 3, 3, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 2, 2, 5, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 3, 2, 5, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 5, 2, 5, boundingBoxIn);
		placeBlock(worldIn, Blocks2.pillarBlock.defaultState(), 6, 2, 5, boundingBoxIn);
		fillRegionTwoStates(worldIn, boundingBoxIn, 1, 4, 1, 7, 4, 1, Blocks2.trimBlock.defaultState(),
				Blocks2.trimBlock.defaultState(), false);
		fillRegionTwoStates(worldIn, boundingBoxIn, 1, 4, 4, 7, 4, 4, Blocks2.trimBlock.defaultState(),
				Blocks2.trimBlock.defaultState(), false);
		// The accent row at y 3, z 4 sits under the trim row at y 4 on the same line.
		fillRegionTwoStates(worldIn, boundingBoxIn, 1, 3, 4, 7, 3, 4, Blocks2.accentBlock.defaultState(),
				Blocks2.accentBlock.defaultState(), false);
		placeBlock(worldIn, Blocks2.trimBlock.defaultState(), 7, 1, 4, boundingBoxIn);
		placeBlock(worldIn, Blocks2.woolBlocks.stateAt(findIndex(Blocks2.woolBlocks, 0)), 7, 1, 3,
				boundingBoxIn);
		int i1 = findIndex(Blocks2.woolBlocks, 3);

		// Counts down from x 6 to 3 at y 1, z 4, placing the same wool state as the roof side
		// chosen for index 3.
		for (int j1 = 6; j1 >= 3; --j1) {
			placeBlock(worldIn, Blocks2.woolBlocks.stateAt(i1), j1, 1, 4, boundingBoxIn);
		}

		// Each chair goes one block above its table at the same x and z, at x 6 and x 4.
		placeBlock(worldIn, Blocks2.tableBlock.defaultState(), 6, 1, 3, boundingBoxIn);
		placeBlock(worldIn, Blocks2.chairBlock.defaultState(), 6, 2, 3, boundingBoxIn);
		placeBlock(worldIn, Blocks2.tableBlock.defaultState(), 4, 1, 3, boundingBoxIn);
		placeBlock(worldIn, Blocks2.chairBlock.defaultState(), 4, 2, 3, boundingBoxIn);
		placeBlock(worldIn, Blocks2.lampBlock.defaultState(), 7, 1, 1, boundingBoxIn);
		placeBlock(worldIn, Blocks2.floorBlock.defaultState(), 1, 1, 0, boundingBoxIn);
		placeBlock(worldIn, Blocks2.floorBlock.defaultState(), 1, 2, 0, boundingBoxIn);
		// Runs after the floor block at (1, 1, 0), so it is the later write at that spot.
		placeFacingBlock(worldIn, boundingBoxIn, random, 1, 1, 0, Direction2.fromIndex(findIndex(Blocks2.stairBlock, 1)));
		// Step in front of the entrance only when the spot is empty but has ground below it
		if (getBlockAt(worldIn, 1, 0, -1, boundingBoxIn).getState().getMaterial() == Material3.AIR
				&& getBlockAt(worldIn, 1, -1, -1, boundingBoxIn).getState().getMaterial() != Material3.AIR) {
			placeBlock(worldIn, Blocks2.carpetBlocks.stateAt(findIndex(Blocks2.carpetBlocks, 3)), 1, 0, -1,
					boundingBoxIn);
		}

		// Covers all 54 footprint columns; upward work starts at y 9, one above the ridge at y 8,
		// and the wall fill goes down from y -1, below the base slab.
		for (int k1 = 0; k1 < 6; ++k1) {
			for (int k = 0; k < 9; ++k) {
				fillColumnUp(worldIn, k, 9, k1, boundingBoxIn);
				fillColumnDown(worldIn, Blocks2.wallBlock.defaultState(), k, -1, k1, boundingBoxIn);
			}
		}

		// Called only after every block is in place, with local position 2, 1, 2 and a final
		// argument of 1.
		spawnVillagers(worldIn, boundingBoxIn, 2, 1, 2, 1);
		return true;
	}

	/**
	 * Returns 1 whatever index and variant are passed, so every villager spawned by this piece
	 * gets variant 1.
	 */
	@Override
	protected int chooseVillagerVariant(int index, int variant) {
		return 1;
	}
}
