/*
 * Holds one fixed set of property values for a block definition and answers reads and
 * single-property changes against it. After buildTable has been given a map from every full value
 * combination to its state, the instance keeps a table from each property and each other allowed
 * value to the matching state. withValue then answers a change by lookup instead of building a new
 * state. buildTable must run before withValue is asked for a changed value.
 */
package net;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

class PropertyTable2 extends AbstractRecord {
    private final WorldBlock definition;
    /**
     * Keys are the properties, and each maps to its current value; the keys are the only
     * properties this state accepts.
     */
    private final ImmutableMap values;
    /**
     * Stays null until buildTable fills it once; it then holds every state that differs from this
     * one in exactly one property.
     */
    private ImmutableTable table;
    /**
     * Filled by the static block and used only as fragments of exception messages.
     */
    private static final String[] strings;

    private PropertyTable2(final WorldBlock worldBlock, final ImmutableMap immutableMap) {
        super();

        this.definition = worldBlock;
        this.values = immutableMap;
    }

    @Override
    public Collection getKeys() {
        return Collections.unmodifiableCollection(this.values.keySet());
    }

    @Override
    public Comparable getValue(final Property2 property) {
        if (!this.values.containsKey(property)) {
            // A property outside this state's keys is rejected with a message naming the property
            // and the definition's state.
            throw new IllegalArgumentException(PropertyTable2.strings[6] + property + PropertyTable2.strings[7] + this.definition.getBlockState());
        }
        return (Comparable) property.getValueType().cast(this.values.get(property));
    }

    @Override
    public BlockState withValue(final Property2 property, final Comparable comparable) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException(PropertyTable2.strings[2] + property + PropertyTable2.strings[4] + this.definition.getBlockState());
        }
        // The value must be one of the property's allowed values, so an out-of-range value fails
        // here rather than returning null from the table.
        if (!property.getAllowedValues().contains(comparable)) {
            throw new IllegalArgumentException(PropertyTable2.strings[1] + property + PropertyTable2.strings[5] + comparable + PropertyTable2.strings[3] + WorldBlock.REGISTRY.getName(this.definition) + PropertyTable2.strings[0]);
        }
        // The identity check returns this when nothing changes; any other value is read from the
        // table, which needs buildTable to have run first.
        return (this.values.get(property) == comparable) ? this : (BlockState) this.table.get(property, comparable);
    }

    @Override
    public ImmutableMap getProperties() {
        return this.values;
    }

    @Override
    public WorldBlock getDefinition() {
        return this.definition;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity is enough because each combination is meant to map to a single shared state
        // object, and hashCode stays consistent since one object always has the same values.
        return this == o;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    public void buildTable(final Map map) {
        // A second call throws, so the table is built exactly once.
        if (this.table != null) {
            throw new IllegalStateException();
        }
        final Table create = HashBasedTable.create();
        for (final Object key : this.values.keySet()) {
            final Property2 property2 = (Property2) key;
            final Iterator iterator2 = property2.getAllowedValues().iterator();
            while (iterator2.hasNext()) {
                final Comparable comparable = (Comparable) iterator2.next();
                // Only other values are stored, so the rows hold neighbours; with allowed values
                // {a, b, c} and current a, cells (p, b) and (p, c) are filled.
                if (comparable != this.values.get(property2)) {
                    // Each neighbour is found by its full value map, so the passed map must use
                    // the same key shape that withEntry builds.
                    create.put(property2, comparable, (BlockState) map.get(this.withEntry(property2, comparable)));
                }
            }
        }
        this.table = ImmutableTable.copyOf(create);
    }

    private Map withEntry(final Property2 property2, final Comparable comparable) {
        // Copying keeps this state's own values untouched while one entry is replaced.
        final Map newHashMap = Maps.newHashMap(this.values);
        newHashMap.put(property2, comparable);
        return newHashMap;
    }

    PropertyTable2(final WorldBlock worldBlock, final ImmutableMap immutableMap,  final PropertyTable2 propertyTable2) {
        this(worldBlock, immutableMap);
    }

    // Decodes the length-prefixed, XOR-masked message strings.
    static {
        final String[] parts = new String[8];
        int count = 0;
        String packed = "";
        int length = packed.length();
        char chunkLength = '\u001c';
        int offset = -1;
        int key = 82;
        boolean secondBlock = false;
        while (true) {
            offset++;
            final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                char mask;
                switch (pos % 7) {
                    case 0: {
                        mask = 'F';
                        break;
                    }
                    case 1: {
                        mask = 'h';
                        break;
                    }
                    case 2: {
                        mask = 'f';
                        break;
                    }
                    case 3: {
                        mask = '[';
                        break;
                    }
                    case 4: {
                        mask = '\u007f';
                        break;
                    }
                    case 5: {
                        mask = 'G';
                        break;
                    }
                    default: {
                        mask = 'C';
                        break;
                    }
                }
                // Each character is XORed with the block key combined with one of seven masks
                // chosen by its position modulo seven.
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
            }
            parts[count++] = new String(chars).intern();
            if ((offset += chunkLength) < length) {
                // The character after each piece gives the length of the next piece.
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (secondBlock) {
                break;
            }
            // After the first block runs out, a second block is read with its own key and first
            // length, and then the loop stops.
            packed = "";
            length = packed.length();
            chunkLength = '\u0014';
            offset = -1;
            key = 77;
            secondBlock = true;
        }
        strings = parts;
    }
}
