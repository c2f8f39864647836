/*
 * Builds one fixed-size structure piece that is placed only where its box is valid and free,
 * requests more pieces through extendSouth, and fills itself from a hardcoded block layout.
 * createPiece computes and checks the oriented box, addChildren grows the structure from it, and
 * generateInBounds draws the blocks afterwards through the clip box it receives.
 */
package net;

import java.util.List;
import java.util.Random;

public class HousePiece2 extends StructureComponent {
    public HousePiece2() {
    }

    /**
     * n goes to the superclass unchanged; createPiece passes its type argument here, and random is
     * not used.
     */
    public HousePiece2(final int n, final Random random, final BoundingBox boundingBox, final Direction2 facing) {
        super(n);
        this.facing = facing;
        this.bounds = boundingBox;
    }

    @Override
    public void addChildren(final BoundedPiece boundedPiece, final List list, final Random random) {
        // The cast requires boundedPiece to be a MansionStart at runtime, otherwise a
        // ClassCastException is thrown.
        this.extendSouth((MansionStart)boundedPiece, list, random, 6, 2, false);
    }

    /**
     * Returns null when the oriented box fails isValidBounds or overlaps any piece already in
     * list, so callers must check the result before adding it.
     */
    public static HousePiece2 createPiece(final List list, final Random random, final int x, final int y, final int z, final int type, final Direction2 direction2) {
        // Box anchored at x, y, z with local offsets (-2, 0, 0) and extent (7, 11, 7), rotated by
        // direction2; the layout below uses local 0..6 horizontally.
        final BoundingBox of = BoundingBox.of(x, y, z, -2, 0, 0, 7, 11, 7, direction2);
        if (isValidBounds(of) && BoundedPiece.findIntersecting(list, of) == null) {
            return new HousePiece2(type, random, of, direction2);
        }
        return null;
    }

    @Override
    public boolean generateInBounds(final World world, final Random random, final BoundingBox boundingBox) {
        this.fillRegionTwoStates(world, boundingBox, 0, 0, 0, 6, 1, 6, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        // Fills the whole upper volume with the pillar state first; the wall and trim fills that
        // follow overwrite parts of it, so this order must stay.
        this.fillRegionTwoStates(world, boundingBox, 0, 2, 0, 6, 10, 6, Blocks2.pillarBlock.defaultState(), Blocks2.pillarBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 0, 2, 0, 1, 8, 0, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 5, 2, 0, 6, 8, 0, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 0, 2, 1, 0, 8, 6, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 6, 2, 1, 6, 8, 6, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 1, 2, 6, 5, 8, 6, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 0, 3, 2, 0, 5, 4, Blocks2.trimBlock.defaultState(), Blocks2.trimBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 6, 3, 2, 6, 5, 2, Blocks2.trimBlock.defaultState(), Blocks2.trimBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 6, 3, 4, 6, 5, 4, Blocks2.trimBlock.defaultState(), Blocks2.trimBlock.defaultState(), false);
        this.placeBlock(world, Blocks2.wallBlock.defaultState(), 5, 2, 5, boundingBox);
        // These fills at z 5 rise by one block per column, from height 2 only at x 5 to 2..6 at x
        // 1, giving a stepped profile.
        this.fillRegionTwoStates(world, boundingBox, 4, 2, 5, 4, 3, 5, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 3, 2, 5, 3, 4, 5, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 2, 2, 5, 2, 5, 5, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 1, 2, 5, 1, 6, 5, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 1, 7, 1, 5, 7, 4, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 6, 8, 2, 6, 8, 4, Blocks2.pillarBlock.defaultState(), Blocks2.pillarBlock.defaultState(), false);
        // Wall above and trim at y 5 over x 2..4 of the z 0 face; y 2..4 of that span keeps the
        // pillar state from the earlier fill.
        this.fillRegionTwoStates(world, boundingBox, 2, 6, 0, 4, 8, 0, Blocks2.wallBlock.defaultState(), Blocks2.wallBlock.defaultState(), false);
        this.fillRegionTwoStates(world, boundingBox, 2, 5, 0, 4, 5, 0, Blocks2.trimBlock.defaultState(), Blocks2.trimBlock.defaultState(), false);
        for (int i = 0; i <= 6; ++i) {
            for (int j = 0; j <= 6; ++j) {
                // Called for each of the 49 cells of the 7 by 7 footprint, starting one below the
                // floor layer.
                this.fillColumnDown(world, Blocks2.wallBlock.defaultState(), i, -1, j, boundingBox);
            }
        }
        return true;
    }
}
