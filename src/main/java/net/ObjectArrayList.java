/*
 * Keeps list elements in an array sized exactly to the list, and appending or removing builds a
 * new array rather than leaving spare slots. Most methods read a mode or state from ControlFlags
 * and branch on it; in the branch that checks bounds before each step, they walk every element in
 * order. forEach, indexOf and lastIndexOf walk a clone of the array, so the list may change while
 * they run. removeIf goes through removeElement, and removeElement through removeAt, which does
 * the copying.
 */
package net;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

// List backed by a plain array that is replaced by a resized copy on every change.
public class ObjectArrayList extends AbstractList {
   /**
    * Has no spare capacity, so its length is the list size; starts empty.
    */
   private Object[] elements = new Object[0];

   public int size() {
      return this.elements.length;
   }

   public boolean removeIf(Predicate predicate) {
      int mode = ControlFlags.getMode();
      int index = 0;
      boolean checkBounds = mode != 0;
      boolean removed = false;

      while(true) {
         if(checkBounds) {
            if(index >= this.elements.length) {
               return removed;
            }

            checkBounds = false;
            continue;
         }

         Object element = this.elements[index];
         if(predicate.test(element)) {
            this.removeElement(element);
            removed = true;
            // With a nonzero mode, removeElement shifts later elements down, so the index steps
            // back and the element now in this slot is tested next.
            --index;
         }

         ++index;
         checkBounds = true;
      }
   }

   public void replaceAll(UnaryOperator operator) {
   }

   public void sort(Comparator comparator) {
      // Sorts the backing array in place; a null comparator makes Arrays.sort use the elements'
      // natural ordering.
      Arrays.sort(this.elements, comparator);
   }

   public boolean add(Object element) {
      this.appendElement(element);
      return true;
   }

   public ObjectArrayList appendElement(Object element) {
      int mode = ControlFlags.getMode();
      Object[] grown = new Object[this.elements.length + 1];
      Object[] target = this.elements;
      if(mode != 0) {
         if(target.length == 0) {
            grown[0] = element;
            this.elements = grown;
            return this;
         }

         // With a nonzero mode the old elements are copied into the longer array and the new
         // element takes its last slot, e.g. size 2 gives length 3 with the element at index 2.
         System.arraycopy(this.elements, 0, grown, 0, this.elements.length);
         target = grown;
      }

      target[grown.length - 1] = element;
      this.elements = grown;
      if(mode == 0) {
         Entity2.setNames(new String[2]);
      }

      return this;
   }

   public Object get(int index) {
      return this.elements[index];
   }

   public void forEach(Consumer consumer) {
      // The consumer gets the elements held at the start, even if it adds or removes elements
      // meanwhile.
      Object[] snapshot = (Object[])this.elements.clone();
      int state = ControlFlags.getState();
      int index = 0;
      boolean checkBounds = state == 0;

      while(true) {
         if(checkBounds) {
            if(index < snapshot.length) {
               checkBounds = false;
               continue;
            }

            if(state == 0) {
               return;
            }
         } else {
            consumer.accept(snapshot[index]);
         }

         ++index;
         checkBounds = true;
      }
   }

   public Spliterator spliterator() {
      return null;
   }

   public Stream stream() {
      return null;
   }

   public Stream parallelStream() {
      return null;
   }

   public void removeElement(Object element) {
      int mode = ControlFlags.getMode();
      int index = 0;
      boolean checkBounds = mode != 0;

      while(true) {
         if(checkBounds) {
            if(index < this.elements.length) {
               checkBounds = false;
               continue;
            }

            if(mode != 0) {
               return;
            }
         } else if(mode == 0 || this.elements[index].equals(element)) {
            this.removeAt(index);
         }

         ++index;
         checkBounds = true;
      }
   }

   public void removeAt(int index) {
      int state = ControlFlags.getState();
      if(this.elements == null) {
         return;
      }

      int newLength;
      if(state == 0) {
         // With state zero an index outside 0 to size-1 leaves the list unchanged instead of
         // throwing.
         if(index < 0 || index >= this.elements.length) {
            return;
         }

         newLength = this.elements.length - 1;
      } else {
         newLength = index - this.elements.length;
      }

      Object[] shrunk = new Object[newLength];
      System.arraycopy(this.elements, 0, shrunk, 0, index);
      // Copies the part before index, then the part after it shifted left by one; removing index 1
      // from four elements copies one, then two.
      System.arraycopy(this.elements, index + 1, shrunk, index, this.elements.length - index - 1);
      this.elements = shrunk;
   }

   public int indexOf(Object element) {
      Object[] snapshot = (Object[])this.elements.clone();
      int mode = ControlFlags.getMode();
      int index = 0;
      boolean checkBounds = mode != 0;

      while(true) {
         int result;
         if(checkBounds) {
            if(index < snapshot.length) {
               checkBounds = false;
               continue;
            }

            result = -1;
            if(mode != 0) {
               return result;
            }
         } else {
            result = snapshot[index].equals(element) ? 1 : 0;
         }

         if(mode == 0) {
            return result;
         }

         // With a nonzero mode the first index whose stored element equals the argument is
         // returned, or -1 once the scan ends.
         if(result != 0) {
            return index;
         }

         ++index;
         checkBounds = true;
      }
   }

   public int lastIndexOf(Object element) {
      int state = ControlFlags.getState();
      Object[] snapshot = (Object[])this.elements.clone();
      // Scans from the last index down, so with state zero the highest matching index is returned,
      // or -1 if none.
      int index = snapshot.length - 1;
      boolean checkBounds = state == 0;

      while(true) {
         int result;
         if(checkBounds) {
            if(index >= 0) {
               checkBounds = false;
               continue;
            }

            result = -1;
            if(state == 0) {
               return result;
            }
         } else {
            result = snapshot[index].equals(element) ? 1 : 0;
         }

         if(state != 0) {
            return result;
         }

         if(result != 0) {
            return index;
         }

         --index;
         checkBounds = true;
      }
   }

   public ListIterator listIterator() {
      return null;
   }

   public Iterator iterator() {
      // Streams over the array held now; appends and removals install new arrays it will not see.
      return Arrays.stream(this.elements).iterator();
   }

   protected Object clone() throws CloneNotSupportedException {
      return super.clone();
   }
}
