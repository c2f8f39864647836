package net;

public class FaceResolver {
    private static final int DEFAULT_FACE = 2;
    private static final int MODE_FIVE = 5;
    private static final int ORIENTATION_Z = 1;
    private static final int ORIENTATION_X = 2;
    public static final BlockState DEFAULT_STATE;
    private static int[] directionMap;
    private static Block3[][] primaryGroups;
    private static Block3[][] chunks;

    /**
     * Tries the blocks for the cell's depth by hash first, then the blocks for the flags mask. It
     * returns the cell unchanged when the state is not an AbstractRecord or nothing matches.
     */
    public static Sprite resolveTarget(WorldAccess2 ctx, BlockState state,
                                        BlockPos pos, Direction2 dir,
                                        Sprite cell, boolean checkFlags,
                                        Flags2 flags) {
        state.getBlock();
        BlockState state2 = state;
        if (state2 instanceof AbstractRecord) {
            AbstractRecord entry = (AbstractRecord) state2;
            if (chunks != null) {
                int cellDepth = cell.getDepth();
                // An out-of-range depth skips this lookup instead of throwing.
                if (cellDepth >= 0 && cellDepth < chunks.length) {
                    Block3[] blocks = chunks[cellDepth];
                    if (blocks != null) {
                        int dirIndex = directionIndex(dir);
                        for (Block3 block : blocks) {
                            if (block == null || !block.matchesHash(
                                    entry.getHashValue()))
                                continue;
                            Sprite result = resolveCandidate(block,
                                    ctx, entry, pos, dirIndex, cell,
                                    flags);
                            if (result != null)
                                return result;
                        }
                    }
                }
            }
            // This pass runs only when checkFlags is set, and it matches on the cell rather than
            // the hash.
            if (primaryGroups != null && checkFlags) {
                int depth = flags.getMask();
                if (depth >= 0 && depth < primaryGroups.length) {
                    Block3[] blocks = primaryGroups[depth];
                    if (blocks != null) {
                        int dirIndex = directionIndex(dir);
                        for (Block3 block : blocks) {
                            if (block == null || !block
                                    .accepts(cell))
                                continue;
                            Sprite result = resolveCandidate(block,
                                    ctx, entry, pos, dirIndex, cell,
                                    flags);
                            if (result != null)
                                return result;
                        }
                    }
                }
            }
        }
        return cell;
    }

    /**
     * Null or an unmapped direction gives -1, which turns off face filtering in resolveCandidate.
     */
    public static int directionIndex(Direction2 dir) {
        if (dir == null) return -1;
        switch (directionSwitchMap()[dir.ordinal()]) {
            case 1: return 0;
            case 2: return 1;
            case 3: return 2;
            case 4: return 3;
            case 5: return 4;
            case 6: return 5;
            default: return -1;
        }
    }

    private static Direction2 directionFromIndex(int index) {
        switch (index) {
            case 0: return Direction2.DOWN;
            case 1: return Direction2.UP;
            case 2: return Direction2.NORTH;
            case 3: return Direction2.SOUTH;
            case 4: return Direction2.WEST;
            case 5: return Direction2.EAST;
            // Any index outside 0-5 falls back to UP.
            default: return Direction2.UP;
        }
    }

    private static Sprite resolveCandidate(Block3 srcBlock,
                                             WorldAccess2 ctx,
                                             AbstractRecord entry,
                                             BlockPos pos, int faceIndex,
                                             Sprite info,
                                             Flags2 flags) {
        int weight = entry.getWeight();
        int orient = 0;
        int limit = weight;
        BlockType data = entry.getBlock();
        if (data instanceof BaseBlock2) {
            // Bits 2-3 of the weight select the orientation: weight 4 gives 2, weight 8 gives 1,
            // and 0 or 12 give 0.
            orient = extractOrientation(faceIndex, weight);
            if (srcBlock.getRotationCount() <= 3) {
                // Blocks with at most three rotations compare only the low two bits, so weight 6
                // is matched as 2.
                limit = weight & 3;
            }
        }
        if (data instanceof QuartzBlock) {
            // Only the exact weights 3 and 4 give an orientation; every other weight gives 0.
            orient = decodeFlag(faceIndex, weight);
            if (srcBlock.getRotationCount() <= 2
                    && limit > 2) {
                limit = 2;
            }
        }
        if (!srcBlock.matchesHash(entry.getHashValue(),
                limit))
            return null;
        // 0x3F means every one of the six faces is allowed
        if (faceIndex >= 0 && srcBlock.allowedMask != 0x3F) {
            int face = faceIndex;
            if (orient != 0) {
                // The allowed mask is tested against the rotated face, not the face as requested.
                face = rotateFace(faceIndex, orient);
            }
            // Face index n is tested against bit n, so face 2 needs bit value 4.
            if ((1 << face & srcBlock.allowedMask) == 0) return null;
        }
        int depth = pos.getY();
        // Both Y bounds are inclusive.
        if (depth < srcBlock.minLevel
                || depth > srcBlock.maxLevel)
            return null;
        Block3 block = srcBlock;
        // The biome is read only when a filter is set.
        if (block.biomeFilter != null) {
            Biome biome = ctx.getTile(pos);
            if (!block.acceptsBiome(biome))
                return null;
        }
        int mode = block.kind;
        Sprite result = null;
        // An unlisted kind leaves the result null, so the caller moves on to the next block.
        switch (mode) {
            case 1: {
                result = selectResult(block, ctx, entry, pos, orient,
                        faceIndex, info, weight, flags);
                break;
            }
            case 2: {
                result = selectOutcome(block, ctx, entry, pos, orient,
                        faceIndex, info, weight);
                break;
            }
            case 3: {
                result = pickReturnSlot(block, ctx, entry, pos, orient,
                        faceIndex, info, weight);
                break;
            }
            case 4: {
                result = pickSlot(block, pos, faceIndex);
                break;
            }
            case MODE_FIVE: {
                result = locateSlot(block, pos, faceIndex);
                break;
            }
            case 6: {
                result = pickReturnSlotAlt(block, ctx, entry, pos, orient,
                        faceIndex, info, weight);
                break;
            }
            case 7: {
                result = getFirst(block);
                break;
            }
            case 8: {
                result = selectResult(block, ctx, entry, pos, orient,
                        faceIndex, info, weight);
                break;
            }
            case 9: {
                result = resolveSlot(block, ctx, entry, pos, orient,
                        faceIndex, info, weight);
                break;
            }
        }
        return result;
    }

    // Maps a face index through the given orientation (0 leaves it unchanged).
    private static int rotateFace(int face, int rotation) {
        switch (rotation) {
            case 0:
                return face;
            // Rotation 1 cycles faces 0-3, so 0 becomes 2 and 2 becomes 1. Faces 4 and 5 stay
            // unchanged.
            case 1:
                switch (face) {
                    case 0: return 2;
                    case 1: return 3;
                    case 2: return 1;
                    case 3: return 0;
                }
                break;
            // Rotation 2 cycles faces 0, 1, 4 and 5. Faces 2 and 3 stay unchanged.
            case 2:
                switch (face) {
                    case 0: return 4;
                    case 1: return 5;
                    case 4: return 1;
                    case 5: return 0;
                }
                break;
        }
        return face;
    }

    private static int extractOrientation(int face, int metadata) {
        int value = (metadata & 0xC) >> 2;
        switch (value) {
            case 1: return 2;
            case 2: return 1;
        }
        return 0;
    }

    /**
     * Only an exact match counts, so weight 7 gives 0.
     */
    private static int decodeFlag(int face, int metadata) {
        switch (metadata) {
            case 3: return 2;
            case 4: return 1;
        }
        return 0;
    }

}
