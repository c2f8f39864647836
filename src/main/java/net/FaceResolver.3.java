package net;
import java.util.List;

public class FaceResolver {
    private static final int DEFAULT_FACE = 2;
    private static final int MODE_FOUR = 4;
    private static final int MODE_FIVE = 5;
    private static final int DEPTH_LIMIT = 2;
    public static final BlockState DEFAULT_STATE;
    private static int[] indexTable;

    private static boolean matchesAt(Block3 block, WorldAccess2 world, BlockState state, BlockPos pos, int side, Sprite sprite, int depth) {
        BlockState neighbour = world.getState(pos);
        // Identical state objects always match, before any per-kind rule is tried.
        if (state == neighbour) {
            return true;
        }
        if (block.kind == 2) {
            if (neighbour == null || neighbour == DEFAULT_STATE) {
                return false;
            }
            // Kind 2 matches when the neighbour's sprite for this same side is the very sprite
            // being placed; sprites are compared by identity.
            return findCandidate(world, pos, neighbour, side) == sprite;
        }
        if (block.kind == 3) {
            if (neighbour == null || neighbour == DEFAULT_STATE) {
                return false;
            }
            // Kind 3 matches any neighbour whose block has the same map colour, even if the state
            // differs.
            return neighbour.getBlock().getMapColor() == state.getBlock().getMapColor();
        }
        // Any other kind matches only identical states.
        return false;
    }

    private static Sprite findCandidate(WorldAccess2 world, BlockPos pos, BlockState state, int side) {
        // The state is resolved for this position first, so the model lookup sees the adjusted
        // state and not the stored one.
        BlockState resolved = state.getBlock().getActualState(state, world, pos);
        WorldAccess model = GameClient.getWorldManager().getBlockModels().getModelCache().getModel(resolved);
        if (model == null) return null;

        Direction2 dir = directionFromIndex(side);
        List<RegionData2> regions = model.findEntities(dir);
        // Entries found for the direction take priority. Otherwise the loaded entries are scanned
        // for one whose source is that direction. Null means neither has one.
        if (regions.size() > 0) {
            return regions.get(0).getRegion();
        }

        regions = model.getLoadedEntities();
        for (RegionData2 data : regions) {
            if (data.getSource() == dir) {
                return data.getRegion();
            }
        }
        return null;
    }

    /**
     * Picks one of block.slots from whether the two neighbours on the axis chosen by outcome match
     * this block, so slots needs at least four entries. A face lying on that axis returns null.
     */
    private static Sprite selectOutcome(Block3 block, WorldAccess2 world, BlockState state, BlockPos pos, int outcome, int face, Sprite sprite, int depth) {
        boolean opChecksA, opCheckB;
        opChecksA = false;
        opCheckB = false;

        // An outcome other than 0, 1 or 2, or a face outside 0..5, leaves both checks false, so
        // slot 3 is returned.
        switch (outcome) {
            case 0:
                switch (face) {
                    case 0:
                    case 1:
                        return null;
                    case 2:
                        opChecksA = matchesAt(block, world, state, pos.getNorth(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getSouth(), face, sprite, depth);
                        break;
                    case 3:
                        // A and B are swapped relative to face 2, so the slot for "first only" and
                        // "second only" (2 and 0) trade places on the opposite face.
                        opChecksA = matchesAt(block, world, state, pos.getSouth(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getNorth(), face, sprite, depth);
                        break;
                    case 4:
                        opChecksA = matchesAt(block, world, state, pos.getEast(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getWest(), face, sprite, depth);
                        break;
                    case 5:
                        opChecksA = matchesAt(block, world, state, pos.getWest(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getEast(), face, sprite, depth);
                        break;
                }
                break;
            case 1:
                switch (face) {
                    case 0:
                        opChecksA = matchesAt(block, world, state, pos.getSouth(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getNorth(), face, sprite, depth);
                        break;
                    case 1:
                        opChecksA = matchesAt(block, world, state, pos.getSouth(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getNorth(), face, sprite, depth);
                        break;
                    case 2:
                    case 3:
                        return null;
                    case 4:
                        opChecksA = matchesAt(block, world, state, pos.getUp(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getDown(), face, sprite, depth);
                        break;
                    case 5:
                        opChecksA = matchesAt(block, world, state, pos.getDown(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getUp(), face, sprite, depth);
                        break;
                }
                break;
            case 2:
                switch (face) {
                    case 0:
                        opChecksA = matchesAt(block, world, state, pos.getEast(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getWest(), face, sprite, depth);
                        break;
                    case 1:
                        opChecksA = matchesAt(block, world, state, pos.getEast(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getWest(), face, sprite, depth);
                        break;
                    case 2:
                        opChecksA = matchesAt(block, world, state, pos.getUp(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getDown(), face, sprite, depth);
                        break;
                    case 3:
                        opChecksA = matchesAt(block, world, state, pos.getDown(), face, sprite, depth);
                        opCheckB = matchesAt(block, world, state, pos.getUp(), face, sprite, depth);
                        break;
                    case 4:
                    case 5:
                        return null;
                }
                break;
        }

        // Tile index: both neighbours match -> 1, first only -> 2, second only -> 0, neither -> 3.
        int idx;
        if (opChecksA) {
            if (opCheckB) {
                idx = 1;
            } else {
                idx = 2;
            }
        } else if (opCheckB) {
            idx = 0;
        } else {
            idx = 3;
        }
        return block.slots[idx];
    }
}
