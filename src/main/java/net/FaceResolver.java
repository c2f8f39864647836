/*
 * Picks the texture sprite a block face should show and rewrites that face's quad UV coordinates
 * to point at the new sprite. loadAll and loadFromSource read property files from the resource
 * packs and build Block3 style entries. Each entry is indexed two ways: in chunks by the atlas
 * depth of each sprite it matches, and in primaryGroups by the id of each block it matches.
 * transform handles one face at a time. It runs resolveFilter, which calls resolveTarget, which
 * calls resolveCandidate; that method dispatches on the entry's kind to a neighbour-connection,
 * random, grid or fixed-tile selector. cachedFor then memoizes the rebuilt Config2 per target
 * sprite and source config. All state is static, and until loadAll has built the indexes and the
 * cache array, transform hands back its input.
 */
package net;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class FaceResolver {
  /** Rebuilt configs per cell index, keyed by the identity of the source {@link Config2}. */
  private static Map[] cacheByType;
  /**
   * Style entries grouped by the id of a block they match (filled by registerIndexed);
   * resolveTarget reads the slot chosen by flags.getMask() and only on its first pass.
   */
  private static Block3[][] primaryGroups;
  /**
   * Style entries grouped by the atlas depth of a sprite they match (filled by registerEntries);
   * resolveTarget reads the slot at the face sprite's own depth.
   */
  private static Block3[][] chunks;
  /** Whether {@link #resolveFilter} keeps re-resolving the cell until it settles. */
  private static boolean cachingEnabled;
  private static final int MODE_NONE = 0;
  private static final int MODE_ONE = 1;
  private static final int DEFAULT_FACE = 2;
  private static final int MODE_THREE = 3;
  private static final int MODE_FOUR = 4;
  private static final int MODE_FIVE = 5;
  private static final int KIND_ZERO = 0;
  private static final int FLAG_E = 1;
  private static final int DEPTH_LIMIT = 2;
  private static final String[] names;
  /**
   * Lookup from 0..63 to a compacted index, read only by getNeighbor; filled in the static block.
   */
  private static final int[] indexMap;
  /**
   * Default state of BlockRegistry.defaultBlock; matchesAt treats a neighbour in this state, like
   * a null neighbour, as never connecting for kinds 2 and 3.
   */
  public static final BlockState DEFAULT_STATE;
  /**
   * Sprite created in loadAll from decodedStrings[8]; transform uses it directly for overlay faces
   * whose neighbour across the face has the very same state.
   */
  private static Sprite cachedFilter;
  private static int[] directionMap;
  private static final int ORIENTATION_Z = 1;
  private static final int ORIENTATION_X = 2;
  private static int[] indexTable;
  private static final int FACE_NORTH = 2;
  private static final int FACE_SOUTH = 3;
  private static final int FACE_EAST = 5;
  private static final int FACE_UP = 1;
  private static final int AXIS_X = 2;
  private static Block3[][] blockGroups;
  private static final int RANGE_START = 2;
  private static final int RANGE_END = 5;
  private static final int STEP_SMALL = 1;
  private static final int STEP_LARGE = 2;

  private static final String[] decodedStrings;

  static {
    // Builds the 44-entry text table that every other method reads by index, for resource names,
    // lookup prefixes and log prefixes. Each chunk is XORed with a mask chosen by its position
    // modulo 7 and the block's head key, then interned. The first chunk's length is the initial
    // key, and each later length is the character that follows the chunk.
    String[] s = new String[44];
    int i = 0;
    String D = "";
    int cnt = D.length();
    int key = 6;
    int ofs = -1;
    int headKey = 18;
    boolean lastPart = false;
    while (true) {
      ofs++;
      String t = D.substring(ofs, ofs + key);
      char[] c = t.toCharArray();
      for (int x = 0, len = c.length; x < len; x++) {
        int m;
        switch(x % 7) {
          case 0:
            m = 2;
            break;
          case 1:
            m = 67;
            break;
          case 2:
            m = 18;
            break;
          case 3:
            m = 92;
            break;
          case 4:
            m = 115;
            break;
          case 5:
            m = 42;
            break;
          default:
            m = 76;
            break;
        }
        c[x] = (char) (c[x] ^ (headKey ^ m));
      }
      s[i++] = new String(c).intern();
      if ((ofs += key) < cnt) {
        key = D.charAt(ofs);
        continue;
      }
      if (lastPart)
        break;
      // the second block of encoded strings uses another key
      D = "";
      cnt = D.length();
      key = 4;
      ofs = -1;
      headKey = 68;
      lastPart = true;
    }
    decodedStrings = s;
    // All lookup structures start out null, so transform returns its input unchanged until loadAll
    // has run, because resolveTarget then returns the cell and cachedFor returns the config.
    cacheByType = null;
    primaryGroups = null;
    chunks = null;
    cachingEnabled = false;
    names = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    // The slots form four blocks of 16. In the first three blocks, offsets 0..11 map to
    // consecutive numbers; in the last block, offsets 0..10 do. For example, 16 -> 12, 33 -> 25
    // and 58 -> 46. Every other slot stays 0.
    indexMap = new int[64];
    indexMap[1] = 1;
    indexMap[2] = 2;
    indexMap[3] = 3;
    indexMap[4] = 4;
    indexMap[5] = 5;
    indexMap[6] = 6;
    indexMap[7] = 7;
    indexMap[8] = 8;
    indexMap[9] = 9;
    indexMap[10] = 10;
    indexMap[11] = 11;
    indexMap[16] = 12;
    indexMap[17] = 13;
    indexMap[18] = 14;
    indexMap[19] = 15;
    indexMap[20] = 16;
    indexMap[21] = 17;
    indexMap[22] = 18;
    indexMap[23] = 19;
    indexMap[24] = 20;
    indexMap[25] = 21;
    indexMap[26] = 22;
    indexMap[27] = 23;
    indexMap[32] = 24;
    indexMap[33] = 25;
    indexMap[34] = 26;
    indexMap[35] = 27;
    indexMap[36] = 28;
    indexMap[37] = 29;
    indexMap[38] = 30;
    indexMap[39] = 31;
    indexMap[40] = 32;
    indexMap[41] = 33;
    indexMap[42] = 34;
    indexMap[43] = 35;
    indexMap[48] = 36;
    indexMap[49] = 37;
    indexMap[50] = 38;
    indexMap[51] = 39;
    indexMap[52] = 40;
    indexMap[53] = 41;
    indexMap[54] = 42;
    indexMap[55] = 43;
    indexMap[56] = 44;
    indexMap[57] = 45;
    indexMap[58] = 46;
    // Reads the registry's default block at class load, so BlockRegistry.defaultBlock must already
    // be set by then.
    DEFAULT_STATE = BlockRegistry.defaultBlock.defaultState();
    cachedFilter = null;
  }

  /**
   * Synchronized because cachedFor creates and fills the shared IdentityHashMaps. A face with no
   * sprite is returned as is. If resolution settles on the same sprite the face already has, the
   * original config object comes back with the primary flag clear, so callers can compare by
   * identity.
   */
  public static synchronized Config2 transform(WorldAccess2 ctx, BlockState state, BlockPos pos, Config2 config, Flags2 flags) {
    boolean f = Flags5.primaryFlag() != 0;
    Sprite fm = config.cell();
    if (fm == null)
      return config;
    WorldBlock block = state.block();
    Direction2 face = config.face();
    // An overlay face counts either when the primary flag is set or when its sprite name starts
    // with the prefix at decodedStrings[36].
    boolean overlay = block instanceof OverlayBlock && (f || fm.getSpriteName().startsWith(decodedStrings[36]));
    // The state comparison is by reference, so only the identical state object on the far side of
    // the face selects cachedFilter.
    if (!f && overlay && ctx.getState(pos.offset(config.face())) == state)
      return cachedFor(cachedFilter, block, state, config);
    // The face direction taken from the config drives both the face-mask test and the neighbour
    // choice in the selectors.
    Sprite filtered = resolveFilter(ctx, state, pos, face, fm, flags);
    // A changed sprite goes through cachedFor, so repeated faces with the same config and target
    // share one rebuilt Config2.
    return !f && filtered == fm ? config : cachedFor(filtered, block, state, config);
  }

  /**
   * The cache slot is the target sprite's depth. cacheByType is sized in loadAll to
   * terrain.getNextIndex() + 1, and any depth at or beyond that length falls back to the untouched
   * config.
   */
  private static Config2 cachedFor(Sprite fm, WorldBlock block, BlockState state, Config2 config) {
    boolean f = Flags5.secondaryFlag() != 0;
    if (cacheByType == null)
      return config;
    int key = fm.getDepth();
    if (f && key < 0)
      return config;
    if (key < cacheByType.length) {
      Map byConfig = (cacheByType[key]);
      if (!f)
        return (Config2) (Object) byConfig;
      // The per-depth map is created lazily. It is an IdentityHashMap, so two distinct but equal
      // Config2 objects get separate cache entries.
      if (byConfig == null) {
        byConfig = new IdentityHashMap(1);
        cacheByType[key] = byConfig;
      }
      Config2 t = (Config2) (byConfig.get(config));
      // On a miss the quad is rebuilt once and stored; later calls with the same config object and
      // target sprite return that same instance.
      if (t == null) {
        t = rebuild(config, fm);
        byConfig.put(config, t);
      }
      return t;
    }
    return config;
  }

  /**
   * Clones the vertex data so the source config keeps its UVs. The copy gets the four vertices
   * remapped from the old sprite to fm, and the result keeps the original tint index and face.
   */
  private static Config2 rebuild(Config2 config, Sprite fm) {
    boolean f = Flags5.secondaryFlag() != 0;
    int[] t = config.data().clone();
    Sprite src = config.cell();
    for (int j = 0; ; j++) {
      if (j < 4)
        transformPair(t, j, src, fm);
      else if (f)
        return new Config2(t, config.tintIndex(), config.face(), fm);
    }
  }

  /**
   * The data array holds four vertices of t.length / 4 ints each, with U and V as float bits at
   * offsets 4 and 5. With 28 ints, vertex 2 starts at 14 and its UV sits at 18 and 19. Each
   * coordinate is turned into a fraction of the source sprite and then into the same fraction of
   * the destination. Raw bits are written back so the float is stored unaltered.
   */
  private static void transformPair(int[] t, int quad, Sprite src, Sprite dst) {
    int n = quad * (t.length / 4);
    float fu = Float.intBitsToFloat(t[4 + n]);
    float fv = Float.intBitsToFloat(t[4 + n + 1]);
    double u = src.fractionX(fu), v = src.fractionY(fv);
    t[4 + n] = Float.floatToRawIntBits(dst.interpolateX(u));
    t[4 + n + 1] = Float.floatToRawIntBits(dst.interpolateY(v));
  }

  /**
   * The first pass consults both indexes. When hasConflicts found a replacement sprite that is
   * also a matched sprite, and the primary flag is clear, the result is fed back in up to three
   * more times, using only the sprite index. It stops as soon as a pass returns its own input, so
   * a chain A -> B -> C resolves to C.
   */
  private static Sprite resolveFilter(WorldAccess2 ctx, BlockState state, BlockPos pos, Direction2 side, Sprite declared, Flags2 flags) {
    boolean f = Flags5.primaryFlag() != 0;
    Sprite a = resolveTarget(ctx, state, pos, side, declared, true, flags);
    if ((!cachingEnabled) || (!f && a == declared))
      return a;
    for (int i = 0; ; i++) {
      if (i < 3) {
        Sprite view = resolveTarget(ctx, state, pos, side, a, false, flags);
        if (!f && view == a)
          return view;
        a = view;
      } else if (!f)
        return a;
    }
  }

    /**
     * Only AbstractRecord states are looked up; anything else keeps its cell. Within a slot,
     * entries are tried in list order and the first non-null candidate wins. That order comes from
     * the pack order and the sorted file names used during loading. If no entry yields a sprite,
     * the input cell is returned.
     */
    public static Sprite resolveTarget(WorldAccess2 ctx, BlockState state,
                                        BlockPos pos, Direction2 dir,
                                        Sprite cell, boolean checkFlags,
                                        Flags2 flags) {
        state.getBlock();
        BlockState state2 = state;
        if (state2 instanceof AbstractRecord) {
            AbstractRecord entry = (AbstractRecord) state2;
            // Sprite-indexed entries are filtered by the state's hash before the full candidate
            // checks.
            if (chunks != null) {
                int cellDepth = cell.getDepth();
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
            // Block-id entries are filtered by whether they accept the current cell, and they are
            // skipped on the repeat passes of resolveFilter, where checkFlags is false.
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
     * Converts a direction to 0..5 in the order down, up, north, south, west, east, via the
     * ordinal switch map. A null or unmapped direction gives -1, which makes resolveCandidate skip
     * the face-mask test.
     */
    public static int directionIndex(Direction2 dir) {
        if (dir == null) return -1;
        switch (DirectionSwitchMap.switchMap[dir.ordinal()]) {
            case 1: return 0;
            case 2: return 1;
            case 3: return 2;
            case 4: return 3;
            case 5: return 4;
            case 6: return 5;
            default: return -1;
        }
    }

    /**
     * Inverse of directionIndex for 0..5; any other index falls back to UP.
     */
    private static Direction2 directionFromIndex(int index) {
        switch (index) {
            case 0: return Direction2.DOWN;
            case 1: return Direction2.UP;
            case 2: return Direction2.NORTH;
            case 3: return Direction2.SOUTH;
            case 4: return Direction2.WEST;
            case 5: return Direction2.EAST;
            default: return Direction2.UP;
        }
    }

    /**
     * Runs the checks in order: hash with a limited weight, allowed faces, height range, biome,
     * and finally the kind-specific selector. The first failing check returns null so
     * resolveTarget moves on to the next entry.
     */
    private static Sprite resolveCandidate(Block3 srcBlock,
                                             WorldAccess2 ctx,
                                             AbstractRecord entry,
                                             BlockPos pos, int faceIndex,
                                             Sprite info,
                                             Flags2 flags) {
        // The weight acts as the block metadata. For BaseBlock2, bits 2-3 give the orientation,
        // and the low two bits are used for matching when the entry allows at most three
        // rotations. Weight 6 gives orientation 2 and limit 2.
        int weight = entry.getWeight();
        int orient = 0;
        int limit = weight;
        WorldBlock data = entry.getBlock();
        if (data instanceof BaseBlock2) {
            orient = extractOrientation(faceIndex, weight);
            if (srcBlock.getRotationCount() <= 3) {
                limit = weight & 3;
            }
        }
        if (data instanceof QuartzBlock) {
            // For QuartzBlock, metadata 3 gives orientation 2 and 4 gives orientation 1, and the
            // limit is capped at 2 when the entry allows at most two rotations.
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
            // The face is rotated by the orientation before the mask test. With orientation 1,
            // face 0 becomes 2, so bit 1 << 2 must be set in allowedMask.
            int face = faceIndex;
            if (orient != 0) {
                face = rotateFace(faceIndex, orient);
            }
            if ((1 << face & srcBlock.allowedMask) == 0) return null;
        }
        // minLevel and maxLevel bound the block's Y coordinate inclusively.
        int depth = pos.getY();
        if (depth < srcBlock.minLevel
                || depth > srcBlock.maxLevel)
            return null;
        Block3 block = srcBlock;
        // The biome is fetched only when the entry has a biome filter.
        if (block.biomeFilter != null) {
            Biome biome = ctx.getBiome(pos);
            if (!block.acceptsBiome(biome))
                return null;
        }
        // Kinds 1 and 8 use selectResult, 2 uses selectOutcome, 4 uses pickSlot, 5 uses locateSlot
        // and 7 uses getFirst; any other kind yields null and the entry is passed over.
        int mode = block.kind;
        Sprite result = null;
        switch (mode) {
            case 1: {
                result = selectResult(block, ctx, entry, pos, orient,
                        faceIndex, info, weight);
                break;
            }
            case 2: {
                result = selectOutcome(block, ctx, entry, pos, orient,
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
            case 7: {
                result = getFirst(block);
                break;
            }
            case 8: {
                result = selectResult(block, ctx, entry, pos, orient,
                        faceIndex, info, weight);
                break;
            }
        }
        return result;
    }

    // Maps a face index through the given orientation (0 leaves it unchanged).
    private static int rotateFace(int face, int rotation) {
        // Orientation 1 swaps the vertical faces with north/south (0->2, 1->3, 2->1, 3->0) and
        // leaves east/west alone. Orientation 2 does the same with west/east (0->4, 1->5, 4->1,
        // 5->0). An unknown rotation returns the face unchanged.
        switch (rotation) {
            case 0:
                return face;
            case 1:
                switch (face) {
                    case 0: return 2;
                    case 1: return 3;
                    case 2: return 1;
                    case 3: return 0;
                }
                break;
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

    /**
     * Takes bits 2-3 of the metadata; their value 1 gives orientation 2, value 2 gives orientation
     * 1, and anything else gives 0. Metadata 8 has bits value 2, so the result is 1. The face
     * argument is not used.
     */
    private static int extractOrientation(int face, int metadata) {
        int value = (metadata & 0xC) >> 2;
        switch (value) {
            case 1: return 2;
            case 2: return 1;
        }
        return 0;
    }

    /**
     * Only the exact metadata values 3 and 4 give an orientation (2 and 1); every other value
     * gives 0.
     */
    private static int decodeFlag(int face, int metadata) {
        switch (metadata) {
            case 3: return 2;
            case 4: return 1;
        }
        return 0;
    }

    /**
     * A neighbour with the identical state object always connects. Otherwise kind 2 connects when
     * the neighbour's model shows the same sprite on that side (compared by reference), kind 3
     * connects when the map colours are equal, and every other kind does not connect.
     */
    private static boolean matchesAt(Block3 block, WorldAccess2 world, BlockState state, BlockPos pos, int side, Sprite sprite, int depth) {
        BlockState neighbour = world.getState(pos);
        if (state == neighbour) {
            return true;
        }
        if (block.kind == 2) {
            if (neighbour == null || neighbour == DEFAULT_STATE) {
                return false;
            }
            return findCandidate(world, pos, neighbour, side) == sprite;
        }
        if (block.kind == 3) {
            if (neighbour == null || neighbour == DEFAULT_STATE) {
                return false;
            }
            return neighbour.getBlock().getMapColor() == state.getBlock().getMapColor();
        }
        return false;
    }

    /**
     * Resolves the neighbour's actual state and model. It returns the sprite of the first region
     * registered for that side, then falls back to any loaded region whose source is the side. It
     * returns null when the model or both lookups come up empty.
     */
    private static Sprite findCandidate(WorldAccess2 world, BlockPos pos, BlockState state, int side) {
        BlockState resolved = state.getBlock().getActualState(state, world, pos);
        WorldAccess model = Minecraft2.getInstance().getBlockRenderer().getModelShapes().resolve(resolved);
        if (model == null) return null;

        Direction2 dir = directionFromIndex(side);
        List<RegionData2> regions = model.findEntities(dir);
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
     * The outcome is the orientation from resolveCandidate. Faces lying along that axis return
     * null, and every other face tests two opposite neighbours along the face's horizontal
     * direction; the pair of results picks one of four slots.
     */
    private static Sprite selectOutcome(Block3 block, WorldAccess2 world, BlockState state, BlockPos pos, int outcome, int face, Sprite sprite, int depth) {
        boolean opChecksA, opCheckB;
        opChecksA = false;
        opCheckB = false;

        // Example: orientation 0 and face 2 with a matching north neighbour and a non-matching
        // south neighbour give first-only, so slots[2] is returned.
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

    
    // Picks the sprite for a face; faces lying along the given axis (0, 1 or 2) get none.
    private static Sprite selectResult(Block3 block, WorldAccess2 context, BlockState state, BlockPos pos, int direction, int metadata, Sprite filter, int index)
    {
		
        // Called with the orientation as direction and the face index as metadata. Only one
        // neighbour is tested: up for orientation 0, south for 1, east for 2. For example,
        // direction 0 and face 3 look at pos.getUp() and return tiles[0] on a match.
        switch (direction)
        {
            case 0:
            {
                if (metadata == 1)
                {
                    return null;
                }
                else if (metadata == 0)
                {
                    return null;
                }
                else
                {
                    return matchesAt(block, context, state, pos.getUp(), metadata, filter, index) ? block.tiles[0] : null;
                }
            }

            case 1:
            {
                if (metadata == 3)
                {
                    return null;
                }
                else if (metadata == 2)
                {
                    return null;
                }
                else
                {
                    return matchesAt(block, context, state, pos.getSouth(), metadata, filter, index) ? block.tiles[0] : null;
                }
            }

            case 2:
            {
                if (metadata == 5)
                {
                    return null;
                }
                else if (metadata == 4)
                {
                    return null;
                }
                else
                {
                    return matchesAt(block, context, state, pos.getEast(), metadata, filter, index) ? block.tiles[0] : null;
                }
            }

            default:
                return null;
        }
        
    }
    
    /**
    * Initialize and load block styles.
    */
    public static void loadAll(TextureAtlas terrain)
    {
		
		// Clearing everything first means the pack loop below starts from empty slot lists rather
		// than appending to a previous load.
		primaryGroups = null; chunks = null; cacheByType = null;
		
		// load styles found in the resource packs, last pack first, then the default pack
		
		if (Log.hasResourcePacks())
		{
			final ResourceLoader3[] packs = Log.getResourcePacks();
			
			// Packs are visited from the last one to the first, then the default pack, and each
			// call appends. Within a slot, the last pack's entries come first and the default
			// pack's come last; since resolveTarget takes the first match, the last pack wins.
			for (int i = packs.length - 1; i >= 0; --i)
                loadFromSource(terrain, packs[i]);
			
			loadFromSource(terrain, Log.getDefaultResourcePack());
			
			cachedFilter = terrain.getOrCreateSprite(new ResourceKey2(FaceResolver.decodedStrings[8]));
			
			// One cache slot per sprite depth from 0 through getNextIndex().
			cacheByType = new Map[terrain.getNextIndex() + 1];
			
			// Empty indexes become null so resolveTarget skips them outright. With no resource
			// packs, both indexes stay null and nothing is replaced.
			if (primaryGroups.length <= 0)
				primaryGroups = null;
			
			if (chunks.length <= 0)
				chunks = null;
		}
		
	}
    
    private static void init(TextureAtlas terrain)
	{
		
	}
    
    /**
    * Load styles from a resource pack.
    */
    public static void loadFromSource(TextureAtlas terrain, ResourceLoader3 pack)
    {
		
        // The scan takes two fixed strings plus the extra names built by loadRockTextureMap.
        final String[] resources = ResourceScanner.scanSource(pack, FaceResolver.decodedStrings[6], FaceResolver.decodedStrings[23], loadRockTextureMap());
		
		// Sorting fixes the order in which one pack's entries are registered, and therefore their
		// match priority.
		Arrays.sort(resources);
		
        // The current arrays are turned back into mutable lists so this pack's entries land after
        // those of packs already loaded.
        final List<List<Block3>> blocks = toLists(chunks);
		final List<List<Block3>> filters = toLists(primaryGroups);
        
		for (String s : resources)
		{
			String referenceFound = s;
			
            Log.dbg(FaceResolver.decodedStrings[20] + referenceFound);
			
            try
            {
                final InputStream stream = pack.openStream(new ResourceKey2(referenceFound));
				
                // A pack that cannot open the resource is logged and skipped.
                if (stream == null)
					Log.warn(FaceResolver.decodedStrings[1] + referenceFound);
				else {
					final Properties properties = new Properties();
					
				    properties.load(stream);
				    stream.close();
                    
				    final Block3 block = new Block3(properties, referenceFound);
                    
				    // Invalid entries are dropped before their icons are updated or any index sees
				    // them.
				    if (block.isValid(referenceFound) == false) continue;
					
					block.updateIcons(terrain);
					
					registerEntries(block, blocks);
					
					registerIndexed(block, filters);
					
				}
            }
            catch (final FileNotFoundException fnfe)
            {
                Log.warn(FaceResolver.decodedStrings[21] + referenceFound);
            }
            catch (final Exception fnfe)
            {
                fnfe.printStackTrace();
            }
		}
		
		// convert the slot lists back to arrays
		
		primaryGroups = toArrays(filters);
		chunks = toArrays(blocks);
		
		// Recomputed after every pack over all entries loaded so far, so the final value reflects
		// the full set.
		cachingEnabled = hasConflicts();
		Log.dbg(FaceResolver.decodedStrings[34] + cachingEnabled);
		
	}
    
    
    /**
     * Copies each slot into a fresh ArrayList and keeps null slots, so indices stay aligned with
     * sprite depth or block id. A null input gives an empty list.
     */
    private static List toLists(Block3[][] input)
    {
		
		final List<List<Block3>> lists = new ArrayList<List<Block3>>();
		
		if (input != null) //style data available
		{
	        for (int i = 0; i < input.length; ++i)
	        {
	            Block3[] style = input[i];
				
				lists.add(style == null ? null : new ArrayList<Block3>(Arrays.asList(style)));
	        }
        }
        
		return lists;
		
	}
    
    /**
     * Collects every entry from both indexes; an entry listed in several slots is added several
     * times, which the sets absorb. Both arrays are read without null checks, which holds because
     * loadFromSource assigns them from toArrays just before calling this.
     */
    private static boolean hasConflicts()
    {
		// true when some replacement sprite is also a matched sprite
		
        final List<Block3> list = new ArrayList<Block3>();
		
        for (int i = 0; i < chunks.length; ++i)
        {
            Block3[] krst2 = chunks[i];
            if (krst2 != null)
                list.addAll(Arrays.asList(krst2));
        }
        for (int i = 0; i < primaryGroups.length; ++i)
        {
            final Block3[] krst = primaryGroups[i];
            if (krst != null)
                list.addAll(Arrays.asList(krst));
        } 
		
        final Block3[]  filters = (Block3[])list.toArray(new Block3[list.size()]);
		
        final Set<Sprite> styleTextures = new HashSet<Sprite>();
        final Set<Sprite> namedTextures = new HashSet<Sprite>();
		
        for (Block3 f : filters)
        {
            if (f.matchTiles != null)
                styleTextures.addAll(Arrays.asList(f.matchTiles));
            if (f.tiles != null)
                namedTextures.addAll(Arrays.asList(f.tiles));
        }
        
		// After the intersection, only sprites that are both matched by some entry and produced by
		// some entry remain.
		styleTextures.retainAll(namedTextures);
		
		return !styleTextures.isEmpty();

	}
    
    
    /**
     * Inverse of toLists: null slots stay null and every other slot becomes an array in list
     * order.
     */
    private static Block3[][] toArrays(List<List<Block3>> lists)
    {
		final Block3[][] arrays = new Block3[lists.size()][];
		
		for (int i = 0; i < lists.size(); ++i)
		{
			final List<Block3> style = lists.get(i);
			
			arrays[i] = (style == null ? null : (Block3[])style.toArray(new Block3[style.size()]));
		}
		
		return arrays;
		
	}
	
    
    /**
    * Register style entries by matched sprite index.
    */
    private static void registerEntries(Block3 block, List<List<Block3>> map)
    {
		
		// Each matched sprite's depth is the slot index, so an entry matching three sprites lands
		// in three slots. Negative depths are logged and skipped.
		if (block.matchTiles != null)
			for (int i = 0; i < block.matchTiles.length; ++i)
		    {
                Sprite textureSprite = block.matchTiles[i];
		
			    if (textureSprite instanceof Sprite == false)
                {
	                Log.warn(FaceResolver.decodedStrings[3] + textureSprite + FaceResolver.decodedStrings[39] + textureSprite.getSpriteName());
                    
					continue;
                }
		
				final int index = textureSprite.getDepth();
		
                if (index < 0)
                {
	                Log.warn(FaceResolver.decodedStrings[30] + index + FaceResolver.decodedStrings[25] + textureSprite.getSpriteName());
                    
					continue;
                }
		
				putToList3a(block, map, index);
		    }
		
	}
	
	
    // add index to slot lookup
    private static void registerIndexed(Block3 block, List<List<Block3>> map)
    {
		
        // Indexes the entry by the id of each matched block; negative ids are logged and skipped.
        for (int i = 0; block.matchBlocks != null && i < block.matchBlocks.length; ++i)
        {
            int index = block.matchBlocks[i].getId();
		
            if (index < 0)
            {
	            Log.warn(FaceResolver.decodedStrings[11] + index);
							
                continue;
            }
            
			putToList3a(block, map, index);
        }
		
	}

    /**
     * Pads the outer list with nulls until index i exists, creates the slot list on first use and
     * appends the block. With size 3 and i = 5, nulls are added at 3, 4 and 5 before slot 5 is
     * created.
     */
    private static void putToList3a(Block3 block, List list, int i) {
        int flow = FlowFlags.primary();
        if (flow != 0) {
            list.add(null);
        }
        while (true) {
            // pad the outer list up to the requested slot
            while (i >= list.size()) {
                list.add(null);
            }
            List slot = (List) list.get(i);
            if (flow == 0) {
                if (slot == null) {
                    slot = new ArrayList();
                    list.set(i, slot);
                }
                slot.add(block);
                return;
            }
            slot.add(null);
        }
    }

    /**
     * Builds extra resource names for the scan. Some names are added only when a probed resource
     * exists; then, for each of 16 keys whose probed resource exists, two names are added that
     * carry the key's position and the key itself.
     */
    private static String[] loadRockTextureMap() {
        int flow = FlowFlags.secondary();
        List<String> names = new ArrayList<String>();
        String prefix = decodedStrings[33];
        int count = Log.hasResource(new ResourceKey2(decodedStrings[31])) ? 1 : 0;

        if (flow != 0) {
            if (count != 0) {
                names.add(prefix + decodedStrings[2]);
                names.add(prefix + decodedStrings[40]);
            }

            if (Log.hasResource(new ResourceKey2(decodedStrings[32]))) {
                names.add(prefix + decodedStrings[18]);
            }

            if (Log.hasResource(new ResourceKey2(decodedStrings[28]))) {
                names.add(prefix + decodedStrings[22]);
            }

            count = 16;
        }

        // without the flow flag the array is too short and filling it fails
        String[] keys = new String[count];
        keys[0] = decodedStrings[16];
        keys[1] = decodedStrings[0];
        keys[2] = decodedStrings[41];
        keys[3] = decodedStrings[14];
        keys[4] = decodedStrings[13];
        keys[5] = decodedStrings[37];
        keys[6] = decodedStrings[24];
        keys[7] = decodedStrings[5];
        keys[8] = decodedStrings[43];
        keys[9] = decodedStrings[26];
        keys[10] = decodedStrings[35];
        keys[11] = decodedStrings[19];
        keys[12] = decodedStrings[17];
        keys[13] = decodedStrings[38];
        keys[14] = decodedStrings[12];
        keys[15] = decodedStrings[9];

        // The position i goes into both names, so a key's names stay distinct from another key's
        // even when the two keys have the same text.
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            if (Log.hasResource(new ResourceKey2(decodedStrings[29] + key + decodedStrings[42]))) {
                names.add(prefix + i + decodedStrings[7] + key + decodedStrings[4] + key + decodedStrings[27]);
                names.add(prefix + i + decodedStrings[10] + key + decodedStrings[15] + key + decodedStrings[27]);
            }
        }

        return names.toArray(new String[names.size()]);
    }

    /**
     * Example: lowFirst true, lowSecond false, highFirst true and highSecond true give 1 + 32 =
     * 33. Results fall in 0..51, at offsets 0..3 of the four blocks of 16. With the primary flow
     * flag set, only lowSecond counts, as 1 or 0.
     */
    public static int encodeFlags(boolean lowFirst, boolean lowSecond, boolean highFirst, boolean highSecond) {
        int flow = FlowFlags.primary();
        if (flow != 0) {
            return lowSecond ? 1 : 0;
        }

        // low part from the first pair, high part (16/32/48) from the second pair
        int rv;
        if (lowSecond) {
            rv = lowFirst ? 2 : 3;
        } else {
            rv = lowFirst ? 1 : 0;
        }

        if (highFirst) {
            rv += highSecond ? 32 : 48;
        } else {
            rv += highSecond ? 16 : 0;
        }

        return rv;
    }

    /**
     * Swaps offsets 1 and 3 within each block of 16 and leaves others unchanged, so 17 -> 19 and
     * 35 -> 33. A negative i has a negative remainder, for example -15 % 16 is -15, so it is
     * returned as is.
     */
    public static int adjustIndex(int i) {
        int flow = FlowFlags.primary();
        int f = i % 16;
        if (flow != 0) {
            return f - 1;
        }

        if (f == 1) {
            return i + 2;
        }

        if (f == 3) {
            return i - 2;
        }
        return i;
    }

    /**
     * Without the secondary flow flag, the block's mode indexes cells directly. With it, only mode
     * 1 and j in 0..63 are mapped through indexMap; for example, 33 -> 25 returns cells[25] if
     * that exists. Every other case returns the passed-in sprite.
     */
    public static Sprite getNeighbor(Block3 block, int j, Sprite viewingDirection) {
        int flow = FlowFlags.secondary();
        if (flow == 0) {
            int index = block.mode;
            Sprite[] neighbors = block.cells;
            return index < neighbors.length ? neighbors[index] : viewingDirection;
        }

        if (block.mode != 1 || j < 0 || j >= indexMap.length) {
            return viewingDirection;
        }

        j = indexMap[j];

        Sprite[] neighbors = block.cells;

        return j >= 0 && j < neighbors.length ? neighbors[j] : viewingDirection;
    }

    // Returns the given throwable unchanged.
    private static Throwable passThrough(Throwable e) {
        return e;
    }

    /**
     * Picks a tile pseudo-randomly from the position and side, optionally weighted.
     *
     * @param block
     * @param position - the position the choice is derived from
     * @param side - the side index, grouped by the block's symmetry
     *
     * @return Sprite
     */
    private static Sprite pickSlot(final Block3 block, final BlockPos position, final int side) {
        //Return the only tile if there's just one
        final int count;
        // count rounds the side down to its symmetry group: with symmetry 2, sides 4 and 5 both
        // give 4 and so get the same pick at a given position. The random value is masked to be
        // non-negative, so the remainders below are in range.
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
            index = random % block.tiles.length;
        }

        //With weights find the first cumulative bound above the random value
        else {
            // Example: bounds {3, 5, 10} with weightSum 10 and a weighted value of 4 choose index
            // 1. If no bound is above the value, the index stays 0.
            final int weighted = random % block.weightSum;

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
     * @return Sprite
     */
    private static Sprite getFirst(final Block3 block) {
        return block.tiles[0];
    }

    /**
     * Picks a tile from a repeating width x height grid laid over the side.
     *
     * @param block
     * @param position - the position to look up
     * @param side - the side index selecting the grid axes
     *
     * @return Sprite
     */
    private static Sprite locateSlot(final Block3 block, final BlockPos position, final int side) {
        //Return the only tile if there's just one
        if (block.tiles.length == 1) {
            return block.tiles[0];
        }

        // The choice depends only on the coordinates and the side, so the same block position
        // always shows the same tile.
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
                // Opposite faces use negated coordinates, with -x - 1 for side 2 and -z - 1 for
                // side 5. This makes the grid run left to right as seen from each face.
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

        // Java's remainder keeps the sign, hence the correction below. Example: width 3, height 2,
        // side 3, x = -1, y = 4 gives column -1 -> 2 and row 0, so the index is 0 * 3 + 2 = 2.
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
