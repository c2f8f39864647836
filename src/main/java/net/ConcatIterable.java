package net;

import java.util.Collections;
import java.util.Iterator;

/**
 * Iterable over a fixed array of iterables with an element type, yielding either combinations
 * through CartesianIterator or one array.
 */
class ConcatIterable implements Iterable {
   private final Class type;
   private final Iterable[] iterables;

   private ConcatIterable(Class type, Iterable[] iterables) {
      this.type = type;
      this.iterables = iterables;
   }

   @Override
   public Iterator iterator() {
      String[] flags = IterationFlags.getFlags();
      Object[] values = this.iterables;
      // With flags present and at least one iterable, iteration goes to CartesianIterator; with no
      // iterables it yields one empty array of the element type.
      if (flags != null) {
         if (values.length > 0) {
            return new CartesianIterator(this.type, this.iterables, (ConcatIterable)null);
         }

         values = (Object[])IterableConverter.createArray(this.type, 0);
      }

      // Without flags, the iterables array itself is the single element yielded.
      return Collections.singletonList(values).iterator();
   }

   /**
    * Package constructor; the third argument is ignored.
    */
   ConcatIterable(Class type, Iterable[] iterables, ConcatIterable unused) {
      this(type, iterables);
   }
}
