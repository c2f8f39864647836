/*
 * A store whose map is a Guava HashBiMap, so values can be mapped back to keys, plus an IndexList
 * of components. putIndexed writes to both. indexOf and getByIndex read only the index list, and
 * iteration follows that list rather than the map.
 */
package net;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;

public class IndexedBiMap extends ObjectStore implements IndexedMap {
    protected final IndexList indexList = new IndexList();
    protected final Map inverseMap;

    public IndexedBiMap() {
        // Guava's inverse() is a live view, so values put later still resolve back to their keys
        // in getInverse.
        inverseMap = ((BiMap) map).inverse();
    }

    public void putIndexed(int index, Object key, Object component) {
        indexList.add(component, index);
        put(key, component);
    }

    @Override
    protected Map createMap() {
        return HashBiMap.create();
    }

    @Override
    public Object get(Object key) {
        return super.get(key);
    }

    public Object getInverse(Object key) {
        return inverseMap.get(key);
    }

    @Override
    public boolean contains(Object key) {
        return super.contains(key);
    }

    public int indexOf(Object key) {
        return indexList.getIndex(key);
    }

    public Object getByIndex(int index) {
        return indexList.get(index);
    }

    @Override
    public Iterator iterator() {
        return indexList.iterator();
    }
}
