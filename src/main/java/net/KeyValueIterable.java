/*
 * Declares an iterable container that stores values and looks them up by key.
 */
package net;

public interface KeyValueIterable extends Iterable
{
    void put(final Object p0, final Object p1);
    
    Object get(final Object p0);
}
