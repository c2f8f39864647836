/*
 * Describes a vertex layout as an ordered list of Placement2 elements, each starting at a running
 * offset so that the total size is the sum of the element sizes. addElement grows the layout; it
 * records each element's offset and remembers where the normal, colour and numbered UV elements
 * start. The copy constructor replays addElement over another format, and equals, hashCode and
 * toString read the same element and offset lists.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VertexFormat {
   private static final Logger LOGGER;
   /**
    * Elements in insertion order; offsets holds, at the same index, where each element begins.
    */
   private final List elements = Lists.newArrayList();
   private final List offsets = Lists.newArrayList();
   /**
    * Running total of element sizes, which is also the offset the next added element receives.
    */
   private int size = 0;
   /**
    * -1 means no colour element has been added; otherwise it holds the offset of the latest one.
    */
   private int colorOffset = -1;
   /**
    * Offsets of UV elements, positioned by each element's getIndex value.
    */
   private List uvOffsets = Lists.newArrayList();
   private int normalOffset = -1;
   /**
    * Text table filled by the static initializer; entries 0 and 1 frame the toString output and
    * entry 2 is the warning logged by addElement.
    */
   private static final String[] STRINGS0;

   /**
    * When getCache returns null, each of other's elements is added in order through addElement,
    * then other's size is copied directly, so the sizes match even if addElement turned an element
    * away.
    */
   public VertexFormat(VertexFormat other) {
      this();
      Entity2[] state = VertexFormats3.getCache();
      int index = 0;
      boolean check = state == null;

      while(true) {
         if (check) {
            if (index < other.getElementCount()) {
               check = false;
               continue;
            }

            this.size = other.getSize();
            if (state == null) {
               return;
            }
         } else {
            this.addElement(other.getElement(index));
         }

         ++index;
         check = true;
      }
   }

   public VertexFormat() {
   }

   /**
    * Resets to the same state as a new instance, including the -1 markers for no normal and no
    * colour.
    */
   public void clear() {
      this.elements.clear();
      this.offsets.clear();
      this.normalOffset = -1;
      this.uvOffsets.clear();
      this.colorOffset = -1;
      this.size = 0;
   }

   /**
    * Rejects a position-mode element when one is already present, logging a warning and leaving
    * the format unchanged. Otherwise the element's offset is the current size, e.g. a 12-unit
    * position element followed by a 4-unit colour element get offsets 0 and 12, colorOffset
    * becomes 12 and size 16.
    */
   public VertexFormat addElement(Placement2 element) {
      if (element.isPositionMode() && this.hasRepeatingElement()) {
         LOGGER.warn(STRINGS0[2]);
         return this;
      }

      this.elements.add(element);
      this.offsets.add(this.size);
      switch(element.getMode()) {
      case NORMAL:
         this.normalOffset = this.size;
         break;
      case COLOR:
         this.colorOffset = this.size;
         break;
      case UV:
         // List.add(index, value) inserts rather than replaces and throws
         // IndexOutOfBoundsException when the index exceeds the current count, so a UV index may
         // not skip ahead of the UV entries already added.
         this.uvOffsets.add(element.getIndex(), this.size);
      }

      this.size += element.getTotalSize();
      return this;
   }

   /**
    * With a null cache this is true exactly when a normal element has set normalOffset to 0 or
    * more.
    */
   public boolean hasNormal() {
      Entity2[] state = VertexFormats3.getCache();
      int offset = this.normalOffset;
      if (state != null) {
         return (offset & 1) != 0;
      }

      return offset >= 0;
   }

   public int getNormalOffset() {
      return this.normalOffset;
   }

   public boolean hasColor() {
      Entity2[] state = VertexFormats3.getCache();
      int offset = this.colorOffset;
      if (state != null) {
         return (offset & 1) != 0;
      }

      return offset >= 0;
   }

   public int getColorOffset() {
      return this.colorOffset;
   }

   /**
    * With a null cache, true when i is no greater than the last UV position, e.g. two UV entries
    * make i of 0 and 1 true.
    */
   public boolean hasUvOffset(int i) {
      Entity2[] state = VertexFormats3.getCache();
      int last = this.uvOffsets.size() - 1;
      if (state != null) {
         return (last & 1) != 0;
      }

      return last >= i;
   }

   /**
    * Throws IndexOutOfBoundsException, as ArrayList.get does, for any position that hasUvOffset
    * reports as false.
    */
   public int getUvOffset(int i) {
      return (Integer)this.uvOffsets.get(i);
   }

   @Override
   public String toString() {
      Entity2[] state = VertexFormats3.getCache();
      String[] strings = STRINGS0;
      String text = strings[0] + this.elements.size() + strings[1];
      int index = 0;
      boolean check = state == null;

      while(true) {
         String next;
         if (check) {
            if (index < this.elements.size()) {
               check = false;
               continue;
            }

            next = text;
            if (state == null) {
               if (Entity2.peekState() == null) {
                  VertexFormats3.setCache(new Entity2[5]);
               }

               return next;
            }
         } else {
            next = text + ((Placement2)this.elements.get(index)).toString();
         }

         text = next;
         if (state == null && index != this.elements.size() - 1) {
            text = text + " ";
         }

         ++index;
         check = true;
      }
   }

   /**
    * True if any existing element is in position mode, not only on repeats; addElement uses it to
    * allow at most one position element.
    */
   private boolean hasRepeatingElement() {
      int i = 0;

      for(int j = this.elements.size(); i < j; ++i) {
         Placement2 placement = (Placement2)this.elements.get(i);
         if (placement.isPositionMode()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Integer division by four, e.g. a size of 28 gives 7 and so does 30.
    */
   public int getSizeInInts() {
      return this.getSize() / 4;
   }

   public int getSize() {
      return this.size;
   }

   /**
    * Returns the live list, so changes made through it bypass the offset bookkeeping in
    * addElement.
    */
   public List getElements() {
      return this.elements;
   }

   public int getElementCount() {
      return this.elements.size();
   }

   public Placement2 getElement(int idx) {
      return (Placement2)this.elements.get(idx);
   }

   public int getOffset(int idx) {
      return (Integer)this.offsets.get(idx);
   }

   @Override
   public boolean equals(Object obj) {
      Entity2[] state = VertexFormats3.getCache();
      Object target = this;
      if (state == null) {
         if (target == obj) {
            return true;
         }

         target = obj;
      }

      if (target == null) {
         return false;
      }

      Object candidate = this.getClass();
      if (state == null) {
         if (candidate != obj.getClass()) {
            return false;
         }

         candidate = obj;
      }

      VertexFormat other = (VertexFormat)candidate;
      if (state != null) {
         if (this.size == 0) {
            return false;
         }

         return this.offsets.equals(other.offsets);
      }

      if (this.size != other.size) {
         return false;
      }

      if (!this.elements.equals(other.elements)) {
         return false;
      }

      return this.offsets.equals(other.offsets);
   }

   @Override
   public int hashCode() {
      int i = this.elements.hashCode();
      i = 31 * i + this.offsets.hashCode();
      i = 31 * i + this.size;
      return i;
   }

   static {
      // Decodes the packed string table; each segment is preceded by its length
      String[] decoded = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char segmentLength = '\b';
      int pos = -1;

      outer:
      while(true) {
         // Takes the next segment of the current length; after it is transformed, the character
         // just past it gives the length of the following segment.
         char[] chars = packed.substring(++pos, pos + segmentLength).toCharArray();
         int charCount = chars.length;
         int index = 0;

         while(true) {
            if (charCount <= index) {
               decoded[count++] = (new String(chars)).intern();
               if ((pos += segmentLength) >= packedLength) {
                  STRINGS0 = decoded;
                  // The logger is created only after the whole table has been filled.
                  LOGGER = LogManager.getLogger();
                  break outer;
               }

               segmentLength = packed.charAt(pos);
               continue outer;
            }

            int value = chars[index];
            // Each character is XORed with one of seven constants chosen by its position modulo 7.
            switch(index % 7) {
            case 0:
               chars[index] = (char)(value ^ (18 ^ 118));
               break;
            case 1:
               chars[index] = (char)(value ^ (18 ^ 47));
               break;
            case 2:
               chars[index] = (char)(value ^ (18 ^ 124));
               break;
            case 3:
               chars[index] = (char)(value ^ (18 ^ 79));
               break;
            case 4:
               chars[index] = (char)(value ^ (18 ^ 50));
               break;
            case 5:
               chars[index] = (char)(value ^ (18 ^ 72));
               break;
            default:
               chars[index] = (char)(value ^ (18 ^ 10));
            }

            ++index;
         }
      }
   }
}
