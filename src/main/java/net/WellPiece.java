/*
 * Builds a fixed 5 by 7 by 5 block piece drawn in local coordinates. createPiece places and checks
 * the box, the constructor stores it with the facing, addChildren continues the structure east or
 * west through the parent, and generateInBounds draws the blocks.
 */
package net;

import java.util.List;
import java.util.Random;

public class WellPiece extends StructureComponent {
    public WellPiece() {}

    public WellPiece(int seed, Random random, BoundingBox inbb,
                     Direction2 side) {
        super(seed);
        this.facing = side;
        this.bounds = inbb;
    }

    @Override
    public void addChildren(BoundedPiece structurecomponent, List components, Random random) {
        // The parent is cast to MansionStart, so passing any other BoundedPiece throws
        // ClassCastException.
        this.extendEastOrWest((MansionStart) structurecomponent, components, random, 1, 0, true);
    }

    public static WellPiece createPiece(List components, Random random, int x,
                                        int y, int z,
                                        Direction2 side, int seed) {
        // The box is sized 5, 7, 5 to match the local ranges 0..4, 0..6 and 0..4 used in
        // generateInBounds. Null is returned if isValidBounds fails or any listed component
        // overlaps the box.
        BoundingBox inbb = BoundingBox.create(x, y, z, -1, 0, 0, 5, 7, 5,
                                              side);
        if (!isValidBounds(inbb))
            return null;
        if (BoundedPiece.findIntersecting(components, inbb) != null)
            return null;
        return new WellPiece(seed, random, inbb, side);
    }

    @Override
    public boolean generateInBounds(World world2, Random random,
                                    BoundingBox inbb) {
        // Layers from the bottom: solid cobblestone at y 0..1, then planks at y 2..5 whose x 0 and
        // x 4 sides are redrawn as cobblestone. Fence pairs at z 1 and z 3 on those sides fill y
        // 3..4, and a cobblestone roof sits at y 6. Each later fill targets cells an earlier fill
        // already set.
        this.fillRegionTwoStates
            (world2, inbb, 0, 0, 0, 4, 1, 4,
             Blocks2.COBBLESTONE.getDefaultState(),
             Blocks2.COBBLESTONE.getDefaultState(), false);
        this.fillRegionTwoStates(world2, inbb, 0, 2, 0, 4, 5, 4,
                                 Blocks2.PLANKS.getDefaultState(),
                                 Blocks2.PLANKS.getDefaultState(), false);
        this.fillRegionTwoStates(world2, inbb, 0, 2, 0, 0, 5, 4,
                                 Blocks2.COBBLESTONE.getDefaultState(),
                                 Blocks2.COBBLESTONE.getDefaultState(), false);
        this.fillRegionTwoStates(world2, inbb, 4, 2, 0, 4, 5, 4,
                                 Blocks2.COBBLESTONE.getDefaultState(),
                                 Blocks2.COBBLESTONE.getDefaultState(), false);
        this.fillRegionTwoStates(world2, inbb, 0, 3, 1, 0, 4, 1,
                                 Blocks2.FENCE.getDefaultState(),
                                 Blocks2.FENCE.getDefaultState(), false);
        this.fillRegionTwoStates(world2, inbb, 0, 3, 3, 0, 4, 3,
                                 Blocks2.FENCE.getDefaultState(),
                                 Blocks2.FENCE.getDefaultState(), false);
        this.fillRegionTwoStates(world2, inbb, 4, 3, 1, 4, 4, 1,
                                 Blocks2.FENCE.getDefaultState(),
                                 Blocks2.FENCE.getDefaultState(), false);
        this.fillRegionTwoStates(world2, inbb, 4, 3, 3, 4, 4, 3,
                                 Blocks2.FENCE.getDefaultState(),
                                 Blocks2.FENCE.getDefaultState(), false);
        this.fillRegionTwoStates
            (world2, inbb, 0, 6, 0, 4, 6, 4, Blocks2.COBBLESTONE.getDefaultState(),
             Blocks2.COBBLESTONE.getDefaultState(), false);
        // floor layer one below the piece
        for (int x = 0; x <= 4; x++) {
            // All 25 cells at local y -1 are set, whatever is there already, unlike the stairs
            // piece, which fills only air.
            for (int z = 0; z <= 4; z++)
                this.placeBlock(world2,
                                Blocks2.COBBLESTONE.getDefaultState(), x,
                                -1, z, inbb);
        }
        // Always reports success, whereas the stairs piece can return false.
        return true;
    }
}
