/*
 * Writes a text dump of a WorldAccess to Log and makes deep copies of one. dump prints a header
 * with the world's flags and border, then the entries found for each Direction2 value in VALUES
 * order, then the loaded entities; each RegionData2 goes through dumpEntry, which prints its int
 * data as four vertices via dumpVertices. copy follows the same traversal, wrapping entries cloned
 * by copyList and copyEntry into a SimpleWorldAccess. The loops share one shape: a checkNext flag
 * alternates between a bound test and a body step, and the key fetched on entry decides which runs
 * first.
 */
package net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StateDumper
{
    private static final String[] strings;

    // Decodes the string table, which is stored in two packed parts with different seeds
    static {
        // After each chunk the next char gives the next length. When the first part runs out, the
        // state is reset to the second packed string with a starting length of '\n' and seed 28,
        // and the loop ends when that part runs out too, filling the 18 slots.
        final String[] decoded = new String[18];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\b';
        int index = -1;
        int seed = 67;
        boolean secondPart = false;
        while (true) {
            index++;
            final char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 101;
                        break;
                    case 1:
                        mask = 69;
                        break;
                    case 2:
                        mask = 112;
                        break;
                    case 3:
                        mask = 17;
                        break;
                    case 4:
                        mask = 74;
                        break;
                    case 5:
                        mask = 96;
                        break;
                    default:
                        mask = 112;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (seed ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\n';
            index = -1;
            seed = 28;
            secondPart = true;
        }
        strings = decoded;
    }

    public static void dump(WorldAccess world) {
        final int key = ReflectiveMethodInvoker.checkKey();
        // With a zero key a null world returns before anything is printed and otherwise the header
        // line is logged; a non-zero key skips this block entirely.
        header: {
            try {
                if (key != 0) {
                    break header;
                }
                if (world == null) {
                    return;
                }
            }
            catch (WrappedReportException ex) {
                throw rethrow(ex);
            }
            try {
                Log.print(new StringBuilder(StateDumper.strings[4]).append(world).append(StateDumper.strings[10]).append(world.isEmpty()).append(StateDumper.strings[15]).append(world.isLoaded()).append(StateDumper.strings[13]).append(world.isClosed()).append(StateDumper.strings[14]).append(world.getBorder()).toString());
            }
            catch (WrappedReportException ex) {
                throw rethrow(ex);
            }
        }
        final Direction2[] values = Direction2.VALUES;
        int i = 0;
        int checkNext;
        // A zero key starts with the bound test, so an empty VALUES array goes straight to the
        // loaded entities; a non-zero key runs the body for values[0] first.
        if (key != 0) {
            checkNext = 0;
        }
        else {
            checkNext = 1;
        }
        while (true) {
            if (checkNext != 0) {
                if (i >= values.length) {
                    // Loaded entities are printed last, after every direction, with labels from
                    // the string table.
                    final List loadedEntities = world.getLoadedEntities();
                    dumpList(StateDumper.strings[6], loadedEntities, StateDumper.strings[8]);
                    break;
                }
                checkNext = 0;
            }
            else {
                final Direction2 direction = values[i];
                final List list = world.findEntities(direction);
                dumpList(direction.getName(), list, StateDumper.strings[1]);
                ++i;
                checkNext = 1;
            }
        }
    }
    
    /**
     * Logs each element in iteration order; every element must be a RegionData2 or the cast throws
     * ClassCastException.
     */
    private static void dumpList(final String label, final List entries, final String prefix) {
        final int key = ReflectiveMethodInvoker.checkKey();
        final Iterator iterator = entries.iterator();
        int checkNext;
        if (key != 0) {
            checkNext = 0;
        }
        else {
            checkNext = 1;
        }
        while (true) {
            if (checkNext != 0) {
                if (!iterator.hasNext()) {
                    return;
                }
                checkNext = 0;
            }
            else {
                dumpEntry(label, (RegionData2) iterator.next(), prefix);
                checkNext = 1;
            }
        }
    }
    
    public static void dumpEntry(final String label, final RegionData2 entry, final String prefix) {
        Log.print(new StringBuilder(String.valueOf(prefix)).append(StateDumper.strings[12]).append(entry.getClass().getName()).append(StateDumper.strings[0]).append(label).append(StateDumper.strings[17]).append(entry.getSource()).append(StateDumper.strings[5]).append(entry.getIndex()).append(StateDumper.strings[16]).append(entry.getRegion()).toString());
        // The vertex lines use a longer prefix: a table string followed by the caller's prefix.
        dumpVertices(entry.getData(), new StringBuilder(StateDumper.strings[8]).append(prefix).toString());
    }
    
    public static void dumpVertices(final int[] data, final String prefix) {
        final int key = ReflectiveMethodInvoker.checkKey();
        // The array is read as four equal vertex records; for 28 ints the stride is 7, and vertex
        // 2 reads offsets 14 through 19. At least 3 * stride + 6 ints are needed, else the last
        // vertex throws ArrayIndexOutOfBoundsException, as with 20 ints, where vertex 3 would read
        // offset 20.
        final int stride = data.length / 4;
        Log.print(new StringBuilder(String.valueOf(prefix)).append(StateDumper.strings[7]).append(data.length).append(StateDumper.strings[3]).append(stride).toString());
        int vertex = 0;
        int checkNext;
        if (key != 0) {
            checkNext = 0;
        }
        else {
            checkNext = 1;
        }
        while (true) {
            if (checkNext != 0) {
                if (vertex >= 4) {
                    return;
                }
                checkNext = 0;
            }
            else {
                final int offset = vertex * stride;
                // Positions and texture coordinates are held as float bit patterns in the int
                // array, while the colour at offset 3 stays a raw int.
                final float x = Float.intBitsToFloat(data[offset + 0]);
                final float y = Float.intBitsToFloat(data[offset + 1]);
                final float z = Float.intBitsToFloat(data[offset + 2]);
                final int color = data[offset + 3];
                final float u = Float.intBitsToFloat(data[offset + 4]);
                final float v = Float.intBitsToFloat(data[offset + 5]);
                Log.print(new StringBuilder(String.valueOf(prefix)).append(vertex).append(StateDumper.strings[9]).append(x).append("").append(y).append("").append(z).append(StateDumper.strings[11]).append(color).append(StateDumper.strings[2]).append(u).append("").append(v).toString());
                ++vertex;
                checkNext = 1;
            }
        }
    }
    
    public static WorldAccess copy(final WorldAccess worldAccess) {
        // The loaded entities are copied before the direction lists, and directionLists gets one
        // list per Direction2 value in VALUES order.
        final List copiedEntities = copyList(worldAccess.getLoadedEntities());
        final Direction2[] values = Direction2.VALUES;
        final List directionLists = new ArrayList();
        final int key = ReflectiveMethodInvoker.getDecodeKey();
        int i = 0;
        int checkNext;
        // The test is reversed from the other loops: a zero key runs the body for values[0] first,
        // and a non-zero key checks the bound first.
        if (key == 0) {
            checkNext = 0;
        }
        else {
            checkNext = 1;
        }
        while (true) {
            if (checkNext != 0) {
                if (i >= values.length) {
                    // The flags, border and spawn point are passed as the source's getters return
                    // them; only the entry lists are rebuilt.
                    return new SimpleWorldAccess(copiedEntities, directionLists, worldAccess.isEmpty(), worldAccess.isLoaded(), worldAccess.getBorder(), worldAccess.getSpawnPoint());
                }
                checkNext = 0;
            }
            else {
                directionLists.add(copyList(worldAccess.findEntities(values[i])));
                ++i;
                checkNext = 1;
            }
        }
    }
    
    public static List copyList(final List list) {
        final int key = ReflectiveMethodInvoker.checkKey();
        final List copies = new ArrayList();
        final Iterator iterator = list.iterator();
        int checkNext;
        // With a zero key the loop tests hasNext, copies the next element, and returns the new
        // list once the iterator is exhausted, keeping element order.
        if (key == 0) {
            checkNext = 1;
        }
        else {
            checkNext = 0;
        }
        while (true) {
            Object next;
            if (checkNext != 0) {
                if (iterator.hasNext()) {
                    checkNext = 0;
                    continue;
                }
                next = copies;
                if (key == 0) {
                    return copies;
                }
            }
            else {
                try {
                    next = iterator.next();
                }
                catch (WrappedReportException ex) {
                    throw rethrow(ex);
                }
            }
            copies.add(copyEntry((RegionData2) next));
            checkNext = 1;
        }
    }
    
    public static RegionData2 copyEntry(final RegionData2 regionData2) {
        // Only the int data array is cloned, so edits to the copy's vertex data do not reach the
        // source; index, source and region are passed as the getters return them.
        return new RegionData2((int[])regionData2.getData().clone(), regionData2.getIndex(), regionData2.getSource(), regionData2.getRegion());
    }
    
    /**
     * Returns the same exception so call sites can throw it in one expression.
     */
    private static WrappedReportException rethrow(final WrappedReportException ex) {
        return ex;
    }
}
