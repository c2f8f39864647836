/*
 * Builds and holds every state of one WorldBlock from its Property2 entries. The constructor sorts
 * the entries, makes one PropertyTable2 for each value combination, records it in an ordered map
 * keyed by its entry-to-value map, and then gives that whole map to every table through
 * buildTable. The tables, in creation order, become the groups, and the first of them is the base
 * state. A static string table, filled once when the class loads, supplies the joiner separator
 * and the labels used by toString.
 */
package net;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EntryGroup
{
    private static final Joiner joiner;
    private static final Function<Property2, String> describer;
    private final WorldBlock owner;
    private final ImmutableList<Property2> entries;
    private ImmutableList<BlockState> groups;
    private static String key;
    private static final String[] strings;
    
    public EntryGroup(final WorldBlock owner, final Property2[] array) {
        // The key is read once here; while it is null, as the static block leaves it, the loops
        // below run to the end, and a non-null key stops each loop after its first pass.
        final String key = key();
        this.owner = owner;
        // Sorting changes the caller's array in place before it is copied, so entries, and the
        // value lists built from them, follow PropertyComparator order.
        Arrays.sort(array, new PropertyComparator(this));
        this.entries = ImmutableList.copyOf(array);
        // Insertion order is kept, so the map lists tables in the same order as the list below.
        final Map<Object, Object> newLinkedHashMap = (Map<Object, Object>)Maps.newLinkedHashMap();
        final List<PropertyTable2> list = Lists.newArrayList();
        final Iterator iterator = IterableConverter.toObjectIterable(this.collectEntryValues()).iterator();
        if (key != null) {
            FlowKeys.setKeys(new String[4]);
        }
        // One table per combination of entry values
        while (iterator.hasNext()) {
            final List list2 = (List)iterator.next();
            // zip pairs entries with values by position, so entries [a, b] with values [x, y] give
            // the map {a=x, b=y}.
            final Map zip = MapBuilder.zip(this.entries, list2);
            final PropertyTable2 propertyTable2 = new PropertyTable2(owner, ImmutableMap.copyOf((Map)zip), null);
            newLinkedHashMap.put(zip, propertyTable2);
            list.add(propertyTable2);
            if (key != null) {
                break;
            }
        }
        // This second pass runs only after every table exists, because each buildTable call is
        // given the complete map of combinations.
        for (final PropertyTable2 entry : list) {
            entry.buildTable((Map)newLinkedHashMap);
            if (key != null) {
                break;
            }
        }
        // getBaseState reads index 0 of this list, so ImmutableList.get throws
        // IndexOutOfBoundsException if no table was built.
        this.groups = ImmutableList.copyOf((Collection)list);
    }
    
    public ImmutableList<BlockState> getGroups() {
        return this.groups;
    }
    
    /**
     * Gathers getValues of each entry in sorted order, giving one value list per entry for the
     * combination iterator.
     */
    private List<List<?>> collectEntryValues() {
        final String key = key();
        final List newArrayList = Lists.newArrayList();
        int i = 0;
        while (i < this.entries.size()) {
            newArrayList.add(((Property2)this.entries.get(i)).getValues());
            ++i;
            if (key != null) {
                break;
            }
        }
        return (List<List<?>>)newArrayList;
    }
    
    public BlockState getBaseState() {
        return this.groups.get(0);
    }
    
    public WorldBlock getOwner() {
        return this.owner;
    }
    
    public Collection<Property2> getEntries() {
        return (Collection<Property2>)this.entries;
    }
    
    @Override
    public String toString() {
        // Labels come from strings[1] and strings[2]; the owner appears as its REGISTRY name and
        // each entry as the describer's output.
        return Objects.toStringHelper((Object)this).add(EntryGroup.strings[1], (Object)WorldBlock.REGISTRY.nameOf(this.owner)).add(EntryGroup.strings[2], Iterables.transform((Iterable)this.entries, (Function)describer)).toString();
    }
    
    /**
     * The key is static, so one call changes the behaviour of every later EntryGroup constructed.
     */
    public static void setKey(final String key) {
        EntryGroup.key = key;
    }
    
    public static String key() {
        return EntryGroup.key;
    }
    
    // Decodes the length-prefixed string table
    static {
        final String[] decoded = new String[3];
        int index = 0;
        final String str = "";
        final int length = str.length();
        // The first segment is two chars long; after that, the length of each segment is read from
        // the char that follows the previous one.
        char n = 2;
        int n2 = -1;
        // The key is reset to null before any constructor can read it.
        setKey(null);
        while (true) {
            ++n2;
            final char[] array = str.substring(n2, n2 + n).toCharArray();
            for (int length2 = array.length, i = 0; i < length2; ++i) {
                final int n3 = 32;
                final char c = array[i];
                char c2 = '\0';
                // The key char depends on the position within the segment modulo 7, so the keys
                // repeat every seven chars.
                switch (i % 7) {
                    case 0: {
                        c2 = 'D';
                        break;
                    }
                    case 1: {
                        c2 = 'E';
                        break;
                    }
                    case 2: {
                        c2 = 'f';
                        break;
                    }
                    case 3: {
                        c2 = 'T';
                        break;
                    }
                    case 4: {
                        c2 = 'u';
                        break;
                    }
                    case 5: {
                        c2 = '\u0019';
                        break;
                    }
                    default: {
                        c2 = ';';
                        break;
                    }
                }
                // XOR with 32 and the key char is its own inverse, so applying it again gives the
                // input char back.
                array[i] = (char)(c ^ (n3 ^ c2));
            }
            decoded[index++] = new String(array).intern();
            // n2 moves past the segment; if there is still input, the char there becomes the next
            // length, and the pre-increment at the top of the loop then skips it.
            if ((n2 += n) < length) {
                n = str.charAt(n2);
            }
            else {
                break;
            }
        }
        strings = decoded;
        // strings must be assigned before this line, since the joiner is built from its first
        // entry.
        joiner = Joiner.on(EntryGroup.strings[0]);
        describer = (Function<Property2, String>)new NameFunction4();
    }
    
    private static WrappedReportException predicate(final WrappedReportException ex) {
        return ex;
    }
}
