/*
 * A base block state that lazily caches four values derived from its block, cycles a property to
 * its next allowed value, and renders itself as a registry key followed by joined property
 * entries. Each cache starts at a sentinel set in the constructor and is filled on first access,
 * after which later calls return that first result.
 */
package net;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractRecord implements BlockState
{
    private int cachedHash;
    private int cachedDepth;
    private int cachedWeight;
    private ResourceKey2 cachedSpec;
    private static final Joiner joiner;
    private static final Function formatter;
    private static final String token;
    
    public AbstractRecord() {
        // -1 and null mark a value as not yet computed; the getters test < 0 and == null against
        // these.
        this.cachedHash = -1;
        this.cachedDepth = -1;
        this.cachedWeight = -1;
        this.cachedSpec = null;
    }
    
    public int getHashValue() {
        if (this.cachedHash < 0) {
            this.cachedHash = WorldBlock.getIdFromBlock(this.getBlock());
        }
        return this.cachedHash;
    }
    
    public int getDepthValue() {
        if (this.cachedDepth < 0) {
            this.cachedDepth = WorldBlock.getStateId(this);
        }
        return this.cachedDepth;
    }
    
    public int getWeight() {
        if (this.cachedWeight < 0) {
            this.cachedWeight = this.getBlock().getMetaFromState(this);
        }
        return this.cachedWeight;
    }
    
    public ResourceKey2 getSpec() {
        if (this.cachedSpec == null) {
            this.cachedSpec = (ResourceKey2)WorldBlock.REGISTRY.getKey(this.getBlock());
        }
        return this.cachedSpec;
    }
    
    @Override
    public BlockState lookup(final Property2 property2) {
        // Swaps the property's current value for the next one in getAllowedValues, wrapping
        // around: with allowed values a, b, c and current value c, the result holds a.
        return this.withProperty(property2, (Comparable)firstOrMatch(property2.getAllowedValues(), this.getValue(property2)));
    }
    
    // Returns the element following the given one, wrapping around to the first element
    protected static Object firstOrMatch(final Collection collection, final Object object) {
        final Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(object)) {
                if (iterator.hasNext()) {
                    return iterator.next();
                }
                // A fresh iterator is needed here because the current one is already at the end.
                return collection.iterator().next();
            }
        }
        // If no element matches, the loop leaves the iterator exhausted and this next() throws
        // NoSuchElementException, so callers must pass a value that is in the collection.
        return iterator.next();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(WorldBlock.REGISTRY.getKey(this.getBlock()));
        // Property entries are formatted by formatter and joined with commas; a state with no
        // properties prints only its registry key.
        if (!this.getProperties().isEmpty()) {
            sb.append("");
            AbstractRecord.joiner.appendTo(sb, Iterables.transform(this.getProperties().entrySet(), AbstractRecord.formatter));
            sb.append("");
        }
        return sb.toString();
    }
    
    public ImmutableTable getTable() {
        return null;
    }
    
    static {
        // Each character is XORed with a constant chosen by its position modulo 7, and the result
        // is interned as token.
        final char[] charArray = "".toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            switch (i % 7) {
                case 0: {
                    charArray[i] ^= (char)(0x55 ^ 0x5A);
                    break;
                }
                case 1: {
                    charArray[i] ^= (char)(0x55 ^ 0x51);
                    break;
                }
                case 2: {
                    charArray[i] ^= (char)(0x55 ^ 0x42);
                    break;
                }
                case 3: {
                    charArray[i] ^= (char)(0x55 ^ 0x60);
                    break;
                }
                case 4: {
                    charArray[i] ^= (char)(0x55 ^ 0x4E);
                    break;
                }
                case 5: {
                    charArray[i] ^= (char)(0x55 ^ 0x53);
                    break;
                }
                default: {
                    charArray[i] ^= (char)(0x55 ^ 0xD);
                    break;
                }
            }
        }
        token = new String(charArray).intern();
        // These two are used together by toString to render the property map.
        joiner = Joiner.on(',');
        formatter = new EntryFormatter2();
    }
}
