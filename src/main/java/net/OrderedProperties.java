/*
 * Properties that also records the order in which keys are first put, so keySet and keys return
 * keys in that order rather than in hash order.
 */
package net;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

public class OrderedProperties extends Properties
{
    /*
     * Fields
     */
    private Set insertionOrderedKeys = new LinkedHashSet();

    /*
     * (non-Javadoc)
     *
     * @see java.util.Hashtable#put(java.lang.Object, java.lang.Object)
     */
    @Override
    public synchronized Object put(Object key, Object value)
    {
        // Putting a key again leaves it at its first position, because the LinkedHashSet ignores
        // the duplicate add.
        this.insertionOrderedKeys.add(key);
        return super.put(key, value);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.util.Properties#keySet()
     */
    @Override
    public Set keySet()
    {
        Set mappings = super.keySet();
        // Keys removed from the table are not removed from the order set, so this drops them here
        // before the set is returned.
        this.insertionOrderedKeys.retainAll(mappings);
        return Collections.unmodifiableSet(this.insertionOrderedKeys);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.util.Hashtable#keys()
     */
    @Override
    public synchronized Enumeration keys()
    {
        return Collections.enumeration(this.keySet());
    }
}
