package net;
import java.util.ArrayList;
import java.util.List;

public class FaceResolver {
    private static Block3[][] blockGroups;
    private static final int RANGE_START = 2;
    private static final int RANGE_END = 5;
    private static final int STEP_SMALL = 1;
    private static final int STEP_LARGE = 2;
    private static final int[] indexMap;
    public static final ViewOptions DEFAULT_OPTIONS;
    private static final String[] decodedStrings;

    /**
     * Appends block to the sub-list at index i, padding the outer list with nulls and creating the
     * sub-list on first use. Other indices are left as they are.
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
            // Padded entries are null, so the sub-list is created lazily before the add.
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

    private static String[] loadRockTextureMap() {
        int flow = FlowFlags.secondary();
        List<String> names = new ArrayList<String>();
        String prefix = decodedStrings[33];
        // This is 0 or 1 from the existence check, and it is also reused as the array length.
        int count = ArrayUtils2.exists(new ResourcePath(decodedStrings[31])) ? 1 : 0;

        if (flow != 0) {
            if (count != 0) {
                names.add(prefix + decodedStrings[2]);
                names.add(prefix + decodedStrings[40]);
            }

            if (ArrayUtils2.exists(new ResourcePath(decodedStrings[32]))) {
                names.add(prefix + decodedStrings[18]);
            }

            if (ArrayUtils2.exists(new ResourcePath(decodedStrings[28]))) {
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

        // Each key's position i is written into its names, so reordering keys changes the output.
        // Keys whose resource is absent add nothing.
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            if (ArrayUtils2.exists(new ResourcePath(decodedStrings[29] + key + decodedStrings[42]))) {
                names.add(prefix + i + decodedStrings[7] + key + decodedStrings[4] + key + decodedStrings[27]);
                names.add(prefix + i + decodedStrings[10] + key + decodedStrings[15] + key + decodedStrings[27]);
            }
        }

        // Names keep insertion order: the optional extras first, then a pair for each present key
        // in index order.
        return names.toArray(new String[names.size()]);
    }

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

        // Results span 0 to 51. For example, lowFirst only plus highFirst only gives 1 + 48 = 49.
        if (highFirst) {
            rv += highSecond ? 32 : 48;
        } else {
            rv += highSecond ? 16 : 0;
        }

        return rv;
    }

    public static int adjustIndex(int i) {
        int flow = FlowFlags.primary();
        // Java's % keeps the sign, so negative i (e.g. -15) is returned unchanged.
        int f = i % 16;
        if (flow != 0) {
            return f - 1;
        }

        // This swaps positions 1 and 3 within each block of 16, e.g. 17 becomes 19 and 19 becomes
        // 17.
        if (f == 1) {
            return i + 2;
        }

        if (f == 3) {
            return i - 2;
        }
        return i;
    }

    public static Cell getNeighbor(Block3 block, int j, Cell viewingDirection) {
        int flow = FlowFlags.secondary();
        if (flow == 0) {
            // This branch indexes by block.mode and ignores j.
            int index = block.mode;
            Cell[] neighbors = block.cells;
            return index < neighbors.length ? neighbors[index] : viewingDirection;
        }

        // Only mode 1 uses j, after remapping it through indexMap. Any index out of range yields
        // viewingDirection.
        if (block.mode != 1 || j < 0 || j >= indexMap.length) {
            return viewingDirection;
        }

        j = indexMap[j];

        Cell[] neighbors = block.cells;

        return j >= 0 && j < neighbors.length ? neighbors[j] : viewingDirection;
    }

    // Returns the given throwable unchanged.
    private static Throwable passThrough(Throwable e) {
        return e;
    }
}
