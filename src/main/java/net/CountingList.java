/*
 * Wraps an ArrayList and keeps a running count of its non-null entries, updated by each mutator
 * rather than recounted. compact() reads that count together with the initial capacity and load
 * factor to decide whether to squeeze the nulls out, so the count must stay in step with the list.
 * insert, set and removeAt consult ReflectiveMethodInvoker before they touch the count.
 */
package net;

import java.util.ArrayList;

public class CountingList {
    private ArrayList<Object> items = null;
    /**
     * Initial size hint for the backing list; compact() does nothing until the list has grown past
     * this size.
     */
    private int capacity = 0;
    /**
     * Highest ratio of non-null entries to total size at which compact() still runs; the shorter
     * constructors pass 0.75.
     */
    private float loadFactor = 1.0f;
    /**
     * Count of non-null elements; compact() trusts this value and never recounts the list.
     */
    private int nonNullCount = 0;

    public CountingList() {
        this(10, 0.75f);
    }

    public CountingList(int capacity) {
        this(capacity, 0.75f);
    }

    public CountingList(int capacity, float loadFactor) {
        items = new ArrayList<Object>(capacity);
        this.capacity = capacity;
        this.loadFactor = loadFactor;
    }

    public void insert(int index, Object entry) {
        if (ReflectiveMethodInvoker.checkKey() != 0) {
            return;
        }
        if (entry != null) {
            nonNullCount++;
        }
        items.add(index, entry);
    }

    public boolean add(Object entry) {
        if (entry != null) {
            nonNullCount++;
        }
        return items.add(entry);
    }

    public Object set(int index, Object entry) {
        int key = ReflectiveMethodInvoker.getDecodeKey();
        Object old = items.set(index, entry);
        if (key == 0) {
            return entry;
        }
        // Storing the same reference again leaves the count as it was.
        if (entry == old) {
            return old;
        }
        // A null replaced by a value adds one and a value replaced by null removes one; a value
        // replaced by another value leaves the count unchanged.
        if (old == null) {
            nonNullCount++;
        } else if (entry == null) {
            nonNullCount--;
        }
        return old;
    }

    public Object removeAt(int index) {
        int key = ReflectiveMethodInvoker.getDecodeKey();
        Object old = items.remove(index);
        if (key != 0 && old != null) {
            nonNullCount--;
        }
        return old;
    }

    public void clear() {
        items.clear();
        nonNullCount = 0;
    }

    public void compact() {
        //Nothing stored at all: just reset.
        if (nonNullCount <= 0 && items.size() <= 0) {
            clear();
            return;
        }
        //Only compact once the list has grown past its initial capacity.
        if (items.size() <= capacity) return;
        //Compact only if the rate of non-null entries is at most the load factor.
        float factor = nonNullCount * 1.0f / items.size();
        // For example, size 20 with 12 non-null gives 0.6, which is at most 0.75, so the list
        // compacts; with 18 non-null the ratio is 0.9 and the list is left alone.
        if (!(factor <= loadFactor)) return;
        //Move the non-null entries to the front, keeping their order.
        int tail = 0;
        for (int i = 0; i < items.size(); i++) {
            Object entry = items.get(i);
            if (entry != null) {
                if (i != tail) {
                    items.set(tail, entry);
                }
                tail++;
            }
        }
        //Finally, remove the unused positions at the end.
        int end = items.size() - 1;
        while (end >= tail) {
            items.remove(end--);
        }
    }

    public boolean contains(Object entry) {
        return items.contains(entry);
    }

    public Object get(int index) {
        return items.get(index);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    public int getNonNullCount() {
        return nonNullCount;
    }
}
