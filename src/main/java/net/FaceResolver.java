package net;
import java.util.IdentityHashMap;
import java.util.Map;

public class FaceResolver {
  /** Rebuilt configs per cell index, keyed by the identity of the source {@link Config2}. */
  private static Map[] cacheByType;
  private static Block3[][] primaryGroups;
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
  private static final int[] indexMap;
  public static final BlockState DEFAULT_STATE;
  private static Cell cachedFilter;
  private static int[] directionMap;

  private static final String[] decodedStrings;

  static {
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
    cacheByType = null;
    primaryGroups = null;
    chunks = null;
    cachingEnabled = false;
    names = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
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
    DEFAULT_STATE = BlockRegistry.defaultBlock.defaultState();
    cachedFilter = null;
  }

  public static synchronized Config2 transform(Context3 ctx, BlockState state, BlockPos pos, Config2 config, Flags2 flags) {
    boolean f = Flags5.primaryFlag() != 0;
    Cell fm = config.cell();
    if (fm == null)
      return config;
    Block2 block = state.block();
    Direction2 face = config.face();
    boolean overlay = block instanceof OverlayBlock && (f || fm.name().startsWith(decodedStrings[36]));
    if (!f && overlay && ctx.stateAt(pos.offset(config.face())) == state)
      return cachedFor(cachedFilter, block, state, config);
    Cell filtered = resolveFilter(ctx, state, pos, face, fm, flags);
    return !f && filtered == fm ? config : cachedFor(filtered, block, state, config);
  }

  private static Config2 cachedFor(Cell fm, Block2 block, BlockState state, Config2 config) {
    boolean f = Flags5.secondaryFlag() != 0;
    if (cacheByType == null)
      return config;
    int key = fm.index();
    if (f && key < 0)
      return config;
    if (key < cacheByType.length) {
      Map byConfig = (cacheByType[key]);
      if (!f)
        return (Config2) (Object) byConfig;
      if (byConfig == null) {
        byConfig = new IdentityHashMap(1);
        cacheByType[key] = byConfig;
      }
      Config2 t = (Config2) (byConfig.get(config));
      if (t == null) {
        t = rebuild(config, fm);
        byConfig.put(config, t);
      }
      return t;
    }
    return config;
  }

  private static Config2 rebuild(Config2 config, Cell fm) {
    boolean f = Flags5.secondaryFlag() != 0;
    int[] t = config.data().clone();
    Cell src = config.cell();
    for (int j = 0; ; j++) {
      if (j < 4)
        transformPair(t, j, src, fm);
      else if (f)
        return new Config2(t, config.tintIndex(), config.face(), fm);
    }
  }

  private static void transformPair(int[] t, int quad, Cell src, Cell dst) {
    int n = quad * (t.length / 4);
    float fu = Float.intBitsToFloat(t[4 + n]);
    float fv = Float.intBitsToFloat(t[4 + n + 1]);
    double u = src.relativeU(fu), v = src.relativeV(fv);
    t[4 + n] = Float.floatToRawIntBits(dst.absoluteU(u));
    t[4 + n + 1] = Float.floatToRawIntBits(dst.absoluteV(v));
  }

  private static Cell resolveFilter(Context3 ctx, BlockState state, BlockPos pos, Direction2 side, Cell declared, Flags2 flags) {
    boolean f = Flags5.primaryFlag() != 0;
    Cell a = resolveWith(ctx, state, pos, side, declared, true, flags);
    if ((!cachingEnabled) || (!f && a == declared))
      return a;
    for (int i = 0; ; i++) {
      if (i < 3) {
        Cell view = resolveWith(ctx, state, pos, side, a, false, flags);
        if (!f && view == a)
          return view;
        a = view;
      } else if (!f)
        return a;
    }
  }

}
