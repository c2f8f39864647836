/*
 * Matches block states against one block and a set of per-property predicates. forState takes the
 * state definition from a world block. where registers a predicate for a property, after checking
 * the property against that definition, and returns the builder so calls can chain. matches then
 * accepts a state only if its block is the definition's owner and every registered predicate
 * accepts the state's value for its property.
 */
package net;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class StatePredicateBuilder
implements Predicate {
   private static final String separator;
   private final EntryGroup definition;
   /**
    * Keyed by property, so registering the same property again replaces its earlier predicate.
    */
   private final Map predicates = Maps.newHashMap();

   private StatePredicateBuilder(EntryGroup definition) {
      this.definition = definition;
   }

   public static StatePredicateBuilder forState(WorldBlock block) {
      return new StatePredicateBuilder(block.getBlockState());
   }

   public boolean matches(BlockState state) {
      if (state == null) return false;
      if (!state.getBlock().equals(this.definition.getOwner())) {
         return false;
      }
      // With no predicates registered, any non-null state of the owning block matches.
      Iterator iterator = this.predicates.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Comparable value = state.getValue((Property2)entry.getKey());
         if (!((Predicate)entry.getValue()).apply(value)) {
            return false;
         }
      }
      return true;
   }

   public StatePredicateBuilder where(Property2 property, Predicate predicate) {
      if (!this.definition.getEntries().contains((Object)property)) {
         // Rejects properties the definition does not list; the message joins the definition, the
         // separator decoded at class load and the property.
         throw new IllegalArgumentException(String.valueOf((Object)this.definition) + separator + property);
      }
      this.predicates.put(property, predicate);
      return this;
   }

   @Override
   public boolean apply(Object input) {
      return this.matches((BlockState)input);
   }

   static {
      char[] chars = "".toCharArray();
      for (int pos = 0; pos < chars.length; pos++) {
         int mask;
         switch (pos % 7) {
            case 0:
               mask = 6;
               break;
            case 1:
               mask = 103;
               break;
            case 2:
               mask = 32;
               break;
            case 3:
               mask = 72;
               break;
            case 4:
               mask = 29;
               break;
            case 5:
               mask = 22;
               break;
            default:
               mask = 50;
               break;
         }
         chars[pos] = (char)(chars[pos] ^ (36 ^ mask));
      }
      separator = new String(chars).intern();
   }
}
