package net;

/**
 * Chooses a block's tile for a position and side without keeping any state.
 */
public class TileResolver {

    private static final int DEFAULT_FACE = 2;

    private static final int MODE_FIVE = 5;

    private static final int DEPTH_LIMIT = 2;

    /**
     * Picks a tile pseudo-randomly from the position and side, optionally weighted.
     *
     * @param block
     * @param position - the position the choice is derived from
     * @param side - the side index, grouped by the block's symmetry
     *
     * @return TileSprite
     */
    private static TileSprite pickSlot(final Block3 block, final BlockPos position, final int side) {
        //Return the only tile if there's just one
        final int count;
        int index;
        if (block.tiles.length == 1) {
            index = 0;
            return block.tiles[index];
        }

        //Round the side down to its symmetry group
        count = side / block.symmetry * block.symmetry;

        //Random value derived from the position and side group
        final int random = PositionRandom.next(position, count) & 0x7FFFFFFF;
        index = 0;

        //Without weights every tile is equally likely
        if (block.weights == null) {
            // The sign bit was cleared above, so the remainder always falls in 0 to length - 1.
            index = random % block.tiles.length;
        }

        //With weights find the first cumulative bound above the random value
        else {
            final int weighted = random % block.weightSum;

            // Bounds hold running totals of the weights, so weights 1 and 3 give bounds 1 and 4
            // with a sum of 4, and a weighted value of 2 picks index 1. If no bound exceeds the
            // value, index stays 0.
            for(int a = 0; a < block.weightBounds.length; a++) {
                if (weighted < block.weightBounds[a]) {
                    index = a;
                    break;
                }
            }
        }

        //Return the tile at the index
        return block.tiles[index];
    }

    /**
     * Retrieve the first tile.
     *
     * @param block
     *
     * @return TileSprite
     */
    private static TileSprite getFirst(final Block3 block) {
        return block.tiles[0];
    }

    /**
     * Picks a tile from a repeating width x height grid laid over the side.
     *
     * @param block
     * @param position - the position to look up
     * @param side - the side index selecting the grid axes
     *
     * @return TileSprite
     */
    private static TileSprite locateSlot(final Block3 block, final BlockPos position, final int side) {
        //Return the only tile if there's just one
        if (block.tiles.length == 1) {
            return block.tiles[0];
        }

        final int x = position.getX();
        final int y = position.getY();
        final int z = position.getZ();

        //Map the position onto the side's grid axes; unknown sides use the origin
        int column = 0;
        int row = 0;
        switch (side) {
            case 0:
            case 1:
                column = x;
                row = z;
                break;
            case 2:
                // Shifting by one after negating makes x = 0 land on -1, which wraps to column
                // width - 1, so this side's grid runs the other way.
                column = -x - 1;
                row = -y;
                break;
            case 3:
                column = x;
                row = -y;
                break;
            case 4:
                column = z;
                row = -y;
                break;
            case 5:
                column = -z - 1;
                row = -y;
                break;
            default:
                break;
        }

        // Java's remainder keeps the sign of the dividend, so -3 % 4 is -3. The check below lifts
        // it to 1.
        column = column % block.width;
        row = row % block.height;

        //Adjust for negative remainders
        if (column < 0) {
            column += block.width;
        }
        if (row < 0) {
            row += block.height;
        }

        //Calculate the row-major index in the tile array
        final int index = row * block.width + column;

        //Return the tile at the index
        return block.tiles[index];
    }
}
