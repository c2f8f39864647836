/*
 * Builds a three-dimensional grid of predicates from layers of equally sized text rows, where each
 * character stands for a predicate. addRows adds a layer and records every new character.
 * addPredicate binds a character to a predicate. build checks that every recorded character is
 * bound, then fills the grid and wraps it in a PredicateMatcher. Space starts bound to an
 * always-true predicate, and the first layer fixes the height and width that every later layer
 * must match.
 */
package net;

import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class PatternBuilder {
    private static final Joiner JOINER;
    /**
     * Each element is one String[] layer, in the order added; its position becomes the first index
     * of the grid.
     */
    private final List rows = Lists.newArrayList();
   /**
    * A null value marks a character that was seen in a layer but is not yet bound to a predicate.
    */
   private final Map charPredicates = Maps.newHashMap();
   private int height;
   private int width;
   private static final String[] messages;

    private PatternBuilder() {
      this.charPredicates.put(' ', Predicates.alwaysTrue());
   }

    public PatternBuilder addRows(String[] pattern) {
      boolean enabled = PredicateMatcher.isEnabled();
      // A null or empty array, or an empty first line, is rejected before any state changes.
      if (!ArrayUtils.isEmpty(pattern) && !StringUtils.isEmpty(pattern[0])) {
         // Only the first layer sets the sizes: {"ab","cd","ef"} gives height 3 and width 2.
         if (this.rows.isEmpty()) {
            this.height = pattern.length;
            this.width = pattern[0].length();
         }

         if (pattern.length != this.height) {
             throw new IllegalArgumentException(new StringBuilder(messages[4]).append(this.height).append(messages[3]).append(pattern.length).append("").toString());
         } else {
             String[] lines = pattern;
            int lineCount = pattern.length;
            int lineIndex = 0;

            while(lineCount > lineIndex) {
               String line = lines[lineIndex];
               if (line.length() != this.width) {
                   throw new IllegalArgumentException(new StringBuilder(messages[5]).append(this.width).append(messages[6]).append(line.length()).append("").toString());
               }

               char[] chars = line.toCharArray();
               int charCount = chars.length;
               int charIndex = 0;

               while(charCount > charIndex) {
                  char symbol = chars[charIndex];
                  // The containsKey check keeps a predicate that is already bound, including the
                  // space default, from being replaced by the null placeholder.
                  if (!this.charPredicates.containsKey(symbol)) {
                     this.charPredicates.put(symbol, (Object)null);
                  }

                  ++charIndex;
               }

               ++lineIndex;
            }

            this.rows.add(pattern);
            if (CullFacing.getCurrent() == null) {
               PredicateMatcher.setEnabled(!enabled);
            }

            return this;
         }
      } else {
          throw new IllegalArgumentException(messages[0]);
      }
   }

    public static PatternBuilder create() {
        return new PatternBuilder();
   }

    /**
     * Overwrites any earlier binding for the character, so it may be called before or after the
     * rows that use it.
     */
    public PatternBuilder addPredicate(char symbol, Predicate predicate) {
      this.charPredicates.put(symbol, predicate);
      return this;
   }

    public PredicateMatcher build() {
        return new PredicateMatcher(this.buildArray());
   }

    private Predicate[][][] buildArray() {
      this.validateChars();
      // Sized [layers][height][width]; two 3-by-2 layers give 2 x 3 x 2 cells.
      Predicate[][][] result = (Predicate[][][])Array.newInstance(Predicate.class, this.rows.size(), this.height, this.width);

      for(int row = 0; row < this.rows.size(); ++row) {
         for(int line = 0; line < this.height; ++line) {
            for(int column = 0; column < this.width; ++column) {
               result[row][line][column] = (Predicate)this.charPredicates.get(((String[])this.rows.get(row))[line].charAt(column));
            }
         }
      }

      return result;
   }

    /**
     * Collects every character whose binding is still null and throws if any remain, so build
     * never returns a grid that holds null cells.
     */
    private void validateChars() {
      List missing = Lists.newArrayList();
      Iterator iterator = this.charPredicates.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         if (entry.getValue() == null) {
            missing.add((Character)entry.getKey());
         }
      }

      if (!missing.isEmpty()) {
          throw new IllegalStateException(new StringBuilder(messages[2]).append(JOINER.join(missing)).append(messages[1]).toString());
      }
   }

   // Decodes the messages from two packed strings; each chunk after the first is prefixed by its length.
   static {
      String[] decoded = new String[7];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\u0017';
      int pos = -1;
      int seed = 85;
      boolean secondPart = false;

      while(true) {
         ++pos;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
         int index = 0;

         while(chars.length > index) {
            char current = chars[index];
            char mask;
            switch(index % 7) {
            case 0:
               mask = 28;
               break;
            case 1:
               mask = 19;
               break;
            case 2:
               mask = 127;
               break;
            case 3:
               mask = 101;
               break;
            case 4:
               mask = 70;
               break;
            case 5:
               mask = 35;
               break;
            default:
               mask = 74;
            }

            // Each character is XORed with the current seed and with a mask chosen by its index
            // modulo 7.
            chars[index] = (char)(current ^ seed ^ mask);
            ++index;
         }

         decoded[count++] = (new String(chars)).intern();
         pos += chunkLength;
         if (pos < packedLength) {
            chunkLength = packed.charAt(pos);
         } else if (!secondPart) {
            secondPart = true;
            packed = "";
            packedLength = packed.length();
            chunkLength = '@';
            pos = -1;
            seed = 10;
         } else {
            break;
         }
      }

      messages = decoded;
      JOINER = Joiner.on("");
   }
}
