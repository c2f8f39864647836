// Stand-in for the host game engine's registry of objects by key and by id (not rebuilt here).
package net;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NamespacedRegistry implements Iterable {
    private final Map byKey = Maps.newLinkedHashMap();
    private final List byId = new ArrayList();

    public void register(final Object key, final Object value) {
        this.byKey.put(key, value);
        this.byId.add(value);
    }

    public Object getObject(final Object key) {
        return this.byKey.get(key);
    }

    public Object getKey(final Object value) {
        for (final Object entry : this.byKey.entrySet()) {
            if (((Map.Entry) entry).getValue() == value) {
                return ((Map.Entry) entry).getKey();
            }
        }
        return null;
    }

    public Object getNameForObject(final Object value) {
        return this.getKey(value);
    }

    public Object getValue(final Object value) {
        return this.getKey(value);
    }

    public Object nameOf(final Object value) {
        return this.getKey(value);
    }

    public Object getName(final Object value) {
        return this.getKey(value);
    }

    public Object get(final Object value) {
        return this.getKey(value);
    }

    public boolean containsKey(final Object key) {
        return this.byKey.containsKey(key);
    }

    public Set getAll() {
        return this.getKeys();
    }

    public Set getKeys() {
        return this.byKey.keySet();
    }

    public String[] getNames() {
        final String[] names = new String[this.byKey.size()];
        int index = 0;
        for (final Object key : this.byKey.keySet()) {
            names[index++] = String.valueOf(key);
        }
        return names;
    }

    public int getId(final Object value) {
        return this.byId.indexOf(value);
    }

    public Object byId(final int id) {
        return id >= 0 && id < this.byId.size() ? this.byId.get(id) : null;
    }

    @Override
    public Iterator iterator() {
        return this.byId.iterator();
    }
}
