/*
 * Flattens an Iterable of Iterables into one chained Iterable through ConcatIterable, and can map
 * each element through ArrayListFunction with Guava's transform. The outer sequence is first
 * copied into an Iterable array, and the typed-array helpers build the arrays used for that copy.
 */
package net;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

public class IterableConverter
{
    public static Iterable toTypedIterable(Class desiredClass, Iterable entryIt)
    {
        return new ConcatIterable(desiredClass, (Iterable[])toTypedArray(Iterable.class, entryIt), null);
    }

    public static Iterable toObjectIterable(Iterable iterable)
    {
        return transformIterable(toTypedIterable(Object.class, iterable));
    }

    private static Iterable transformIterable(Iterable iterable)
    {
        return Iterables.transform(iterable, new ArrayListFunction(null));
    }

    /**
     * Copies the elements of iterable into an array whose runtime component type is desiredClass.
     * When the string table is present, hasNext is checked before each read, and the filled array
     * is returned once the iterator is exhausted.
     */
    private static Object[] toTypedArray(Class desiredClass, Iterable iterable)
    {
        String[] table = StringTable.getTable();
        List list = Lists.newArrayList();
        Iterator iterator = iterable.iterator();
        boolean checkNext = table != null;

        while (true)
        {
            Object object;

            if (checkNext && !iterator.hasNext())
            {
                object = list.toArray(newTypedArray(desiredClass, list.size()));

                if (table != null)
                {
                    return (Object[])object;
                }
            }
            else
            {
                object = iterator.next();
            }

            list.add(object);
            checkNext = true;
        }
    }

    private static Object[] newTypedArray(Class desiredClass, int size)
    {
        return (Object[])Array.newInstance(desiredClass, size);
    }

    static Object[] createArray(Class desiredClass, int size)
    {
        return newTypedArray(desiredClass, size);
    }
}
