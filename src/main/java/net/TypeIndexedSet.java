/*
 * A set that also keeps one list per type, so elements can be fetched by any registered supertype.
 * The base-type list doubles as the main element list, which backs iteration and size. Types
 * registered by any instance go into a static set shared by all instances, so each new set starts
 * with them already indexed. A new subtype seen by resolveType is registered and its existing
 * elements are copied into its list.
 */
package net;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TypeIndexedSet extends AbstractSet {

    private final Map listsByType = Maps.newHashMap();
    /**
     * These are the types whose lists add and remove keep current, compared by identity.
     */
    private final Set knownTypes = Sets.newIdentityHashSet();
    private final Class baseType;
    private static final String errorPrefix;
    private final List items = Lists.newArrayList();

    private static final Set registeredTypes = Sets.newHashSet();

    public TypeIndexedSet(Class baseClass) {
        this.baseType = baseClass;
        // Because the base type is always known, every added instance of it lands in items.
        this.knownTypes.add(baseClass);
        this.listsByType.put(baseClass, this.items);
        Iterator iterator = registeredTypes.iterator();

        while (iterator.hasNext()) {
            Class type = (Class) iterator.next();
            this.registerType(type);
        }
    }

    protected void registerType(Class type) {
        registeredTypes.add(type);

        // Existing elements of the new type are copied into its list. No empty list is made when
        // none match, so listsByType may lack the key.
        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            Object object = iterator.next();

            if (type.isAssignableFrom(object.getClass())) {
                this.addToTypeList(object, type);
            }
        }

        this.knownTypes.add(type);
    }

    /**
     * A subtype's first call registers it and fills its list, and later calls return at once.
     * Types outside the base hierarchy are rejected.
     */
    protected Class resolveType(Class type) {
        boolean flag = this.baseType.isAssignableFrom(type);
        if (!flag) {
            throw new IllegalArgumentException(errorPrefix + type);
        } else if (this.knownTypes.contains(type)) {
            return type;
        } else {
            this.registerType(type);
            return type;
        }
    }

    @Override
    public boolean add(Object object) {
        Iterator iterator = this.knownTypes.iterator();

        while (iterator.hasNext()) {
            Class type = (Class) iterator.next();

            // An object matching several known types is added to each of their lists. Adding it
            // twice stores it twice, and the result is always true.
            if (type.isAssignableFrom(object.getClass())) {
                this.addToTypeList(object, type);
            }
        }

        return true;
    }

    private void addToTypeList(Object item, Class type) {
        List list = (List)this.listsByType.get(type);
        if (list == null) {
            this.listsByType.put(type, Lists.newArrayList(item));
        } else {
            list.add(item);
        }
    }

    @Override
    public boolean remove(Object object) {
        boolean flag = false;
        Iterator iterator = this.knownTypes.iterator();

        while (iterator.hasNext()) {
            Class type = (Class) iterator.next();

            if (type.isAssignableFrom(object.getClass())) {
                List list = (List) this.listsByType.get(type);

                // Only one occurrence is removed from each list, and the result is true if any
                // list held the object.
                if (list != null && list.remove(object)) {
                    flag = true;
                }
            }
        }

        return flag;
    }

    @Override
    public boolean contains(Object object) {
        // Scans the iterable that viewOf returns for the object's own runtime class.
        return Iterators.contains(viewOf(object.getClass()).iterator(), object);
    }

    public Iterable viewOf(Class type) {
        return new TypedIterable(this, type);
    }

    @Override
    public Iterator iterator() {
        // Callers cannot remove elements through this iterator.
        return !this.items.isEmpty() ? Iterators.unmodifiableIterator(this.items.iterator()) : Iterators.emptyIterator();
    }

    @Override
    public int size() {
        return this.items.size();
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect this set.
     */
    static Map getTypeMap(TypeIndexedSet in) {
        return in.listsByType;
    }

    // decodes the message prefix for rejected types
    static {
        char[] chars = "".toCharArray();

        for (int index = 0; index < chars.length; index++) {
            int key;

            switch (index % 7) {
            case 0:
                key = 90;
                break;
            case 1:
                key = 20;
                break;
            case 2:
                key = 8;
                break;
            case 3:
                key = 46;
                break;
            case 4:
                key = 38;
                break;
            case 5:
                key = 26;
                break;
            default:
                key = 57;
                break;
            }

            chars[index] = (char)(chars[index] ^ (112 ^ key));
        }

        errorPrefix = (new String(chars)).intern();
    }
}
