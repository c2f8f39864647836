/*
 * Keeps a fixed list of two entries, a PlayerSelector followed by a ComponentGroup, and exposes a
 * root element named by a static key. The static initializer builds that key once by XOR-ing each
 * character with a seed and a seven-entry mask cycle.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class HandlerRegistry implements EntryList {
   private final List items;
   private static final String key;

   public HandlerRegistry() {
      int[] shared = SlotHistory.getSharedArray();
      this.items = Lists.newArrayList();
      this.items.add(new PlayerSelector());
      int[] sharedCopy = shared;
      this.items.add(new ComponentGroup());
      // When no Entity2 is active, SlotHistory gets a fresh one-element shared array.
      if (Entity2.getActive() == null) {
         SlotHistory.setSharedArray(new int[1]);
      }

   }

   @Override
   public List getEntries() {
      // Returns the live list itself, so changes made by callers change this registry.
      return this.items;
   }

   @Override
   public Element getRoot() {
      // A new ResourceName is built on each call from the same key.
      return new ResourceName(key);
   }

   static {
      char[] chars = "".toCharArray();
      int seed = 105;

      for(int i = 0; i < chars.length; ++i) {
         int mask;
         switch(i % 7) {
         case 0:
            mask = 9;
            break;
         case 1:
            mask = 68;
            break;
         case 2:
            mask = 26;
            break;
         case 3:
            mask = 30;
            break;
         case 4:
            mask = 69;
            break;
         case 5:
            mask = 5;
            break;
         default:
            mask = 59;
         }

         // The mask is picked by position mod 7; for example, index 9 uses mask 26 together with
         // seed 105.
         chars[i] = (char)(chars[i] ^ seed ^ mask);
      }

      key = (new String(chars)).intern();
   }
}
