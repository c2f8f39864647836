/*
 * Each entry registers itself on construction in a static list, an id index and a set of keys.
 * retain raises the reference count of the entry indexed under an id, and setEnabled sets its
 * flag; both ignore id 0. resetAll clears every entry's count and flag. rebuildIndex remakes the
 * index after setId changes ids. Ordering compares translated keys.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RegistryEntry implements Comparable {
    private static final List instances = Lists.newArrayList();
    private static final IntHashMap idIndex = new IntHashMap();
    private static final Set names = Sets.newHashSet();
    private final String name;
    private final int originalId;
    private final String key;
    /**
     * Changed by setId. The index follows only after rebuildIndex, while originalId keeps the
     * value from the constructor.
     */
    private int id;
    public boolean enabled;
    private int refCount;

    public static void retain(int id) {
        String[] strings = GameOptions.getFlowKeys();
        if(id != 0) {
            RegistryEntry m = (RegistryEntry)idIndex.get(id);
            // With flow keys present, an id that has no indexed entry is ignored.
            if(strings != null && m == null) {
                return;
            }

            ++m.refCount;
        }
    }

    public static void setEnabled(int id, boolean enabled) {
        String[] strings = GameOptions.getFlowKeys();
        if(id != 0) {
            RegistryEntry m = (RegistryEntry)idIndex.get(id);
            if(strings != null && m == null) {
                return;
            }

            m.enabled = enabled;
        }
    }

    public static void resetAll() {
        String[] strings = GameOptions.getFlowKeys();
        boolean flag = strings != null;
        Iterator iterator = instances.iterator();

        while(true) {
            if(flag) {
                if(!iterator.hasNext()) {
                    break;
                }

                flag = false;
            }

            ((RegistryEntry)iterator.next()).reset();
            flag = true;
        }

    }

    public static void rebuildIndex() {
        String[] strings = GameOptions.getFlowKeys();
        // Clearing first drops ids that no entry holds any more.
        idIndex.clear();
        boolean flag = strings != null;
        Iterator iterator = instances.iterator();

        while(true) {
            if(flag) {
                if(!iterator.hasNext()) {
                    break;
                }

                flag = false;
            }

            RegistryEntry m = (RegistryEntry)iterator.next();
            idIndex.put(m.id, m);
            flag = true;
        }

    }

    public static Set getNames() {
        return names;
    }

    public RegistryEntry(String name, int id, String key) {
        this.name = name;
        this.id = id;
        this.originalId = id;
        this.key = key;
        instances.add(this);
        idIndex.put(id, this);
        // The key set stores each key once, however many entries share it.
        names.add(key);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getKey() {
        return this.key;
    }

    public boolean release() {
        String[] strings = GameOptions.getFlowKeys();
        int count = this.refCount;
        if(strings == null) {
            return (count & 1) != 0;
        }

        // With flow keys present, release fails at zero and otherwise takes one reference; for
        // example, a count of 2 returns true and leaves 1.
        if(count == 0) {
            return false;
        }

        --this.refCount;
        return true;
    }

    private void reset() {
        this.refCount = 0;
        this.enabled = false;
    }

    public String getName() {
        return this.name;
    }

    public int getOriginalId() {
        return this.originalId;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int compareEntries(RegistryEntry m) {
        String[] strings = GameOptions.getFlowKeys();
        // With flow keys present, a tie on translated keys falls back to translated names, so
        // equal keys with names translating to apple and pear put apple first.
        int compare = TranslationHolder.translate(this.key, new Object[0]).compareTo(TranslationHolder.translate(m.key, new Object[0]));
        if(strings != null) {
            if(compare != 0) {
                return compare;
            }

            compare = TranslationHolder.translate(this.name, new Object[0]).compareTo(TranslationHolder.translate(m.name, new Object[0]));
        }

        return compare;
    }

    @Override
    public int compareTo(Object o) {
        return this.compareEntries((RegistryEntry)o);
    }
}
