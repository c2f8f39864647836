/*
 * Keeps an integer count for one item type inside a TagRegistry container and reports changes of
 * that count back to the container. addCount, subtractCount, increment and refresh all lead into
 * setCount, which stores the new value and then calls onLinkAdded on the container. When
 * AbstractElement has no registry, the add, subtract and increment paths reject item types whose
 * definition is optional. In that same mode, setCount skips the container call if the count is
 * unchanged and the slot is no longer dirty. Because dirty starts true, the first setCount always
 * reaches the container.
 */
package net;

import java.util.Comparator;
import java.util.List;

public class CountedSlot
{
    public static final Comparator comparator;
    private final TagRegistry container;
    private final Setting itemType;
    private final String label;
    private int count;
    private boolean locked;
    /**
     * Cleared by the first setCount made without a registry; once false, unchanged counts are no
     * longer reported in that mode.
     */
    private boolean dirty;
    private static final String[] strings;

    /**
     * The optional-type check runs before the count changes, so a rejected call leaves the count
     * as it was; otherwise count 3 with addCount(2) becomes setCount(5).
     */
    public void addCount(final int count) {
        final boolean hasRegistry = AbstractElement.getRegistry() != null;
        try {
            if (!hasRegistry && this.itemType.getDefinition().isOptional()) {
                throw new IllegalStateException(CountedSlot.strings[0]);
            }
        }
        catch (IllegalStateException ex) {
            // rethrow returns the same exception object, so the original is propagated as is.
            throw rethrow(ex);
        }
        this.setCount(this.getCount() + count);
    }
    
    /**
     * There is no lower bound, so a count of 1 minus 3 gives -2.
     */
    public void subtractCount(final int n) {
        final boolean hasRegistry = AbstractElement.getRegistry() != null;
        try {
            if (!hasRegistry && this.itemType.getDefinition().isOptional()) {
                throw new IllegalStateException(CountedSlot.strings[0]);
            }
        }
        catch (IllegalStateException ex) {
            throw rethrow(ex);
        }
        this.setCount(this.getCount() - n);
    }
    
    /**
     * The check here repeats the one inside addCount, which this method then calls with 1.
     */
    public void increment() {
        final boolean hasRegistry = AbstractElement.getRegistry() != null;
        try {
            if (!hasRegistry && this.itemType.getDefinition().isOptional()) {
                throw new IllegalStateException(CountedSlot.strings[1]);
            }
        }
        catch (IllegalStateException ex) {
            throw rethrow(ex);
        }
        this.addCount(1);
    }
    
    /**
     * The count starts at zero and locked at false; dirty is set so that even a first setCount(0)
     * is reported.
     */
    public CountedSlot(final TagRegistry container, final Setting itemType, final String label) {
        this.container = container;
        this.itemType = itemType;
        this.label = label;
        this.dirty = true;
    }
    
    public int getCount() {
        return this.count;
    }
    
    public void setCount(final int count) {
        // The old value is captured before the overwrite so the unchanged-count test can compare
        // against it.
        final int previous = this.count;
        final boolean hasRegistry = AbstractElement.getRegistry() != null;
        // The new value is stored before the early return, so it is kept even when the container
        // is not told.
        this.count = count;
        try {
            // Without a registry an unchanged count is only reported while still dirty
            if (!hasRegistry) {
                if (previous == count && !this.dirty) {
                    return;
                }
                this.dirty = false;
            }
        }
        catch (IllegalStateException ex) {
            throw rethrow(ex);
        }
        // With a registry every call reaches here, including calls that leave the value unchanged.
        this.getContainer().onLinkAdded(this);
    }
    
    public Setting getItemType() {
        return this.itemType;
    }
    
    public String getLabel() {
        return this.label;
    }
    
    public TagRegistry getContainer() {
        return this.container;
    }
    
    public boolean isLocked() {
        return this.locked;
    }
    
    /**
     * This class only stores and returns locked; none of its own methods read it.
     */
    public void setLocked(final boolean locked) {
        this.locked = locked;
    }
    
    /**
     * The count is recomputed from the item type definition's evaluation of the list and passed
     * through setCount, so the same reporting rules apply.
     */
    public void refresh(final List list) {
        this.setCount(this.itemType.getDefinition().evaluate(list));
    }

    private static IllegalStateException rethrow(final IllegalStateException ex) {
        return ex;
    }
    
    static {
        // Decodes the length-prefixed, XOR-encoded string table
        final String[] decoded = new String[2];
        int next = 0;
        final String packed = "";
        final int packedLength = packed.length();
        int chunkLength = 29;
        int index = -1;
        while (true) {
            ++index;
            final char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 56;
                        break;
                    case 1:
                        key = 110;
                        break;
                    case 2:
                        key = 53;
                        break;
                    case 3:
                        key = 95;
                        break;
                    case 4:
                        key = 94;
                        break;
                    case 5:
                        key = 115;
                        break;
                    default:
                        key = 55;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (122 ^ key));
            }
            decoded[next++] = new String(chars).intern();
            // The index moves past the chunk just read; if data remains, the character at that
            // position gives the next chunk length, and the increment at the top of the loop steps
            // over it.
            if ((index += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(index);
        }
        strings = decoded;
        // The comparator is created after the string table is filled.
        comparator = new IndexNameComparator();
    }
}
