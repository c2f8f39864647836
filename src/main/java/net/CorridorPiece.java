/*
 * Builds a brick corridor that slopes down along its length. createPiece makes an oriented box 5
 * wide, 14 tall and 10 long, and returns null if the box is out of bounds or overlaps a listed
 * piece. generateInBounds then builds the corridor one slice per z row: floor, cleared interior,
 * ceiling, walls, windows and supports.
 */
package net;

import java.util.List;
import java.util.Random;

public class CorridorPiece extends StructureComponent {
	public CorridorPiece() {
		
	}

	public CorridorPiece(final int inDepth, final Random rand, final BoundingBox bb, final Direction2 inDir) {
		super(inDepth);
		facing = inDir;
		bounds = bb;
	}

	@Override
	public void addChildren(final BoundedPiece componentIn, final List listIn, final Random rand) {
		// The cast throws ClassCastException unless componentIn is a MansionStart.
		extendEastOrWest((MansionStart) componentIn, listIn, rand, 1, 0, true);
	}

	public static CorridorPiece createPiece(final List list, final Random rand, final int x, final int y,
			final int z, final Direction2 facing, final int depth) {
		// The box starts one block to the side of x and seven blocks below y.
		final BoundingBox box = BoundingBox.createOriented(x, y, z, -1, -7, 0, 5, 14, 10, facing);
		if (!isValidBounds(box)) {
			return null;
		}
		if (BoundedPiece.findIntersecting(list, box) != null) {
			return null;
		}
		return new CorridorPiece(depth, rand, box, facing);
	}

	@Override
	public boolean generateInBounds(final World worldIn, final Random rand, final BoundingBox structureBoundingBoxIn) {
		final int stairsMeta = getFacingRotation(Blocks.STAIRS, 2);

		for (int i = 0; i <= 9; ++i) {
			// Floor top drops by one per row until it reaches 1. The ceiling is capped at 13. For
			// example, i=0 gives floor 7 and ceiling 13, i=5 gives floor 2 and ceiling 9, and i=9
			// gives floor 1 and ceiling 6.
			int width = Math.max(1, 7 - i);
			int ceiling = Math.min(Math.max(width + 5, 14 - i), 13);
			int z = i;
			fillRegionTwoStates(worldIn, structureBoundingBoxIn, 0, 0, i, 4, width, i,
					Blocks.BRICK.getDefaultState(), Blocks.BRICK.getDefaultState(), false);
			fillRegionTwoStates(worldIn, structureBoundingBoxIn, 1, width + 1, i, 3, ceiling - 1, i,
					Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
			// Stair treads are placed only on rows 0 to 6, which covers every row where the floor
			// is still stepping down.
			if (i <= 6) {
				placeBlock(worldIn, Blocks.STAIRS.getStateFromMeta(stairsMeta), 1, width + 1, i, structureBoundingBoxIn);
				placeBlock(worldIn, Blocks.STAIRS.getStateFromMeta(stairsMeta), 2, width + 1, i, structureBoundingBoxIn);
				placeBlock(worldIn, Blocks.STAIRS.getStateFromMeta(stairsMeta), 3, width + 1, i, structureBoundingBoxIn);
			}
			fillRegionTwoStates(worldIn, structureBoundingBoxIn, 0, ceiling, i, 4, ceiling, i,
					Blocks.BRICK.getDefaultState(), Blocks.BRICK.getDefaultState(), false);
			fillRegionTwoStates(worldIn, structureBoundingBoxIn, 0, width + 1, i, 0, ceiling - 1, i,
					Blocks.BRICK.getDefaultState(), Blocks.BRICK.getDefaultState(), false);
			fillRegionTwoStates(worldIn, structureBoundingBoxIn, 4, width + 1, i, 4, ceiling - 1, i,
					Blocks.BRICK.getDefaultState(), Blocks.BRICK.getDefaultState(), false);
			// Fence windows on every even row
			if ((i & 1) == 0) {
				fillRegionTwoStates(worldIn, structureBoundingBoxIn, 0, width + 2, i, 0, width + 3, i,
						Blocks.FENCE.getDefaultState(), Blocks.FENCE.getDefaultState(), false);
				fillRegionTwoStates(worldIn, structureBoundingBoxIn, 4, width + 2, i, 4, width + 3, i,
						Blocks.FENCE.getDefaultState(), Blocks.FENCE.getDefaultState(), false);
			}
			for (int x = 0; x <= 4; ++x) {
				// Brick is extended downward from y=-1 under each column, so the raised floor does
				// not float over lower ground.
				fillDownwards(worldIn, Blocks.BRICK.getDefaultState(), x, -1, z, structureBoundingBoxIn);
			}
		}
		return true;
	}

}
