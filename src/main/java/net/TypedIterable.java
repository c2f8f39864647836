/*
 * Iterates the owner's entries for one type: the owner resolves the type, its list is read from
 * the owner's type map, and the iterator keeps only instances of the type.
 */
package net;

import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.List;

class TypedIterable implements Iterable {
    private final Class type;
    final TypeIndexedSet owner;

    TypedIterable(TypeIndexedSet owner, Class type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public Iterator iterator() {
        String[] table = StringTable.getStrings();
        List entries = (List) TypeIndexedSet.getTypeMap(this.owner).get(this.owner.resolveType(this.type));
        // When the string table is non-null, a type with no stored list yields an empty iterator.
        if (table != null && entries == null) {
            return Iterators.emptyIterator();
        }
        return Iterators.filter(entries.iterator(), this.type);
    }
}
