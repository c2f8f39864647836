/*
 * Builds a village well piece that starts a road network from its four sides and, when generated,
 * rests on the average ground height. The box is first set at y 64, then moved once in
 * generateInBounds, before any blocks go in, so that its top ends 3 above that height. Nothing is
 * placed when no ground height can be found.
 */
package net;

import java.util.List;
import java.util.Random;

public class VillageWell extends StructurePiece2 {

    public VillageWell() {
    }

    public VillageWell(StartWell context, int depth, Random r, int x, int z) {
        super(context, depth);
        // Every case below builds the same box, so the random facing does not change the size.
        this.facing = DirectionPlane.HORIZONTAL.randomDirection(r);
        switch (this.facing) {
            case NORTH:
            case SOUTH:
            default:
                // A 6×15×6 box: for x=100, z=200 it spans x 100–105, y 64–78, z 200–205.
                this.bounds = new BoundingBox(x, 64, z, x + 6 - 1, 64 + 15 - 1, z + 6 - 1);
                break;
        }
    }

    @Override
    public void addChildren(BoundedPiece component, List pieces, Random r) {
        // One road per side, each one block outside the box and four below its floor, all at this
        // piece's depth.
        VillagePieces.placeRoad((StartWell)component, pieces, r, this.bounds.minX - 1, this.bounds.minY - 4, this.bounds.minZ + 1, Direction2.WEST, this.getDepth());
        VillagePieces.placeRoad((StartWell)component, pieces, r, this.bounds.maxX + 1, this.bounds.minY - 4, this.bounds.minZ + 1, Direction2.EAST, this.getDepth());
        VillagePieces.placeRoad((StartWell)component, pieces, r, this.bounds.minX + 1, this.bounds.minY - 4, this.bounds.minZ - 1, Direction2.NORTH, this.getDepth());
        VillagePieces.placeRoad((StartWell)component, pieces, r, this.bounds.minX + 1, this.bounds.minY - 4, this.bounds.maxZ + 1, Direction2.SOUTH, this.getDepth());
    }

    @Override
    public boolean generateInBounds(World world, Random random, BoundingBox bounds) {
        // A negative groundLevel means it has not been computed yet, so the move below runs at
        // most once per piece.
        if (this.groundLevel < 0) {
            this.groundLevel = this.computeAverageHeight(world, bounds);
            if (this.groundLevel < 0) {
                return true;
            }
            // The shift makes maxY equal groundLevel + 3: with maxY 78 and ground 70 the box moves
            // down 5, to y 59–73.
            this.bounds.move(0, this.groundLevel - this.bounds.maxY + 3, 0);
        }

        // The shaft spans local 1–4 in x and z and 0–12 in y, walls outside and floor inside.
        this.fillRegionTwoStates(world, bounds, 1, 0, 1, 4, 12, 4, Blocks2.WALL_BLOCK.getDefaultState(), Blocks2.FLOOR_BLOCK.getDefaultState(), false);
        this.placeBlock(world, Blocks2.SUPPORT_BLOCK.getDefaultState(), 2, 12, 2, bounds);
        this.placeBlock(world, Blocks2.SUPPORT_BLOCK.getDefaultState(), 3, 12, 2, bounds);
        this.placeBlock(world, Blocks2.SUPPORT_BLOCK.getDefaultState(), 2, 12, 3, bounds);
        this.placeBlock(world, Blocks2.SUPPORT_BLOCK.getDefaultState(), 3, 12, 3, bounds);
        // Two-block lamps stand at the four inner corners, y 13 and 14, holding up the roof filled
        // at y 15.
        this.placeBlock(world, Blocks2.LAMP_BLOCK.getDefaultState(), 1, 13, 1, bounds);
        this.placeBlock(world, Blocks2.LAMP_BLOCK.getDefaultState(), 1, 14, 1, bounds);
        this.placeBlock(world, Blocks2.LAMP_BLOCK.getDefaultState(), 4, 13, 1, bounds);
        this.placeBlock(world, Blocks2.LAMP_BLOCK.getDefaultState(), 4, 14, 1, bounds);
        this.placeBlock(world, Blocks2.LAMP_BLOCK.getDefaultState(), 1, 13, 4, bounds);
        this.placeBlock(world, Blocks2.LAMP_BLOCK.getDefaultState(), 1, 14, 4, bounds);
        this.placeBlock(world, Blocks2.LAMP_BLOCK.getDefaultState(), 4, 13, 4, bounds);
        this.placeBlock(world, Blocks2.LAMP_BLOCK.getDefaultState(), 4, 14, 4, bounds);
        this.fillRegionTwoStates(world, bounds, 1, 15, 1, 4, 15, 4, Blocks2.WALL_BLOCK.getDefaultState(), Blocks2.WALL_BLOCK.getDefaultState(), false);

        for(int x = 0; x <= 5; ++x) {
            for(int z = 0; z <= 5; ++z) {
                // Only the outer ring of the 6×6 footprint gets a column block at y 11, then
                // fillColumnUp from y 12.
                if (z == 0 || z == 5 || x == 0 || x == 5) {
                    this.placeBlock(world, Blocks2.COLUMN_BLOCK.getDefaultState(), z, 11, x, bounds);
                    this.fillColumnUp(world, z, 12, x, bounds);
                }
            }
        }
        // Returns true both after building and when the ground height could not be found.
        return true;
    }
}
